/*
 * Supplies one of the activity's three view-model inputs, chosen by kind modulo 3.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** View-model lazies' producers: kind 0 (and 3) the factory, 1 (and 4) the store, 2 (and 5) the creation extras. */
public class SplViewModelProducer implements Function0<Object> {
    private final ComponentActivity activity;
    private final int kind;

    public SplViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Modulo 3 maps kinds 3, 4 and 5 onto 0, 1 and 2. Any kind that is not 0 or 1 modulo 3
        // falls to the creation extras, so 5 gives the extras and so does -1.
        switch (kind % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
