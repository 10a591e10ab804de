/*
 * Wraps an existing array as a List without copying it, so get and set read and write that same
 * array and size is its length.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A fixed-size list view of an array: writes go through to the array. */
public final class ArrayListView extends AbstractList<Object> implements RandomAccess {
    private final Object[] array;

    public ArrayListView(Object[] array) {
        this.array = array;
    }

    /**
     * A bad index throws ArrayIndexOutOfBoundsException, which is a subclass of the
     * IndexOutOfBoundsException that List callers expect.
     */
    @Override public Object get(int index) { return array[index]; }

    /**
     * Returns the replaced element, as List.set requires. add and remove are not overridden, so
     * AbstractList makes them throw UnsupportedOperationException.
     */
    @Override public Object set(int index, Object value) {
        Object old = array[index];
        array[index] = value;
        return old;
    }

    @Override public int size() { return array.length; }
}
