/*
 * Adapts a Kotlin function to the back-press API. The callback is enabled from construction, and
 * every press invokes the function with null.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/** A back callback, always enabled, that hands the press to a function. */
public final class BackCallback extends OnBackPressedCallback {
    public final int kind;
    private final Function1<Object, ?> function;

    @SuppressWarnings("unchecked")
    public BackCallback(int kind, Function1<?, ?> function) {
        super(true);
        this.kind = kind;
        // The unchecked cast lets invoke be called with null; whatever the function returns is
        // ignored.
        this.function = (Function1<Object, ?>) function;
    }

    @Override
    public void handleOnBackPressed() {
        function.invoke(null);
    }
}
