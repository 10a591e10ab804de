/*
 * Hands a recorded event to the given target object.
 */
package unnamed;

/** Delivers a recorded event to a listener. */
public interface EventDispatch {
    void deliverResult(Object target);
}
