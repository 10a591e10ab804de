/*
 * Accepts any object; the implementing owner decides what the value does.
 */
package unnamed;

/** A switch handed in by its owner; setValue sets its value. */
public interface MutableValue {
    void setValue(Object value);
}
