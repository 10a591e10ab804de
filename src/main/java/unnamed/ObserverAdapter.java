/*
 * Adapts a Kotlin function to a LiveData Observer: each changed value goes to the function, and
 * its result is dropped.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer handing each value to a function. */
public final class ObserverAdapter implements Observer<Object> {
    private final Function1<Object, ?> function;
    private final int kind;

    public ObserverAdapter(Function1<Object, ?> function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // LiveData calls observers on the main thread, so the function runs there.
        function.invoke(value);
    }
}
