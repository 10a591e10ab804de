/*
 * A base activity with three accessors: result registration wrapped in a ResultLauncher, a
 * CompatDelegate created on first use, and the back dispatcher.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/** The main screen's base: activity results, its own compat delegate (toolbar as action bar) and back dispatch. */
public abstract class CompatActivity extends AppCompatActivity {
    private CompatDelegate compatDelegate;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final ResultLauncher registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        // Register before the activity reaches STARTED, for example in a field initializer or in
        // onCreate; registering later throws IllegalStateException.
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }

    public final CompatDelegate getCompatDelegate() {
        // Created on the first call and then reused. The check is not synchronized, and the
        // delegate's constructor reads the window's callback.
        if (compatDelegate == null) compatDelegate = new CompatDelegate(this);
        return compatDelegate;
    }

    public final OnBackPressedDispatcher getBackDispatcher() {
        // Returns the activity's own dispatcher, so callbacks added to it follow that activity's
        // lifecycle.
        return getOnBackPressedDispatcher();
    }
}
