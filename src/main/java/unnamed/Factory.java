/*
 * A single-method maker; callers call create and cast the Object it returns.
 */
package unnamed;

/** Makes one object on request; ActivityBindingFactory is one. */
public interface Factory {
    Object create();
}
