/*
 * Sink that receives a load's value through set.
 */
package unnamed;

/** Where a load's result goes. */
public interface LoadResult {
    void set(Object value);
}
