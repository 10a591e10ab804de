/*
 * Adapts a raw ActivityResultLauncher to the Object-typed launcher type. It passes launch,
 * unregister and getContract straight through to the wrapped instance.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** A registered activity-result launcher, as CompatActivity.registerForResult hands it out. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResultLauncher extends ActivityResultLauncher<Object> {
    private final ActivityResultLauncher launcher;

    public ResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        // The input is passed on without a cast, so the wrapped launcher's contract decides which
        // input types it accepts.
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return launcher.getContract();
    }
}
