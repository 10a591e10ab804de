/*
 * Wraps the AndroidX RequestPermission contract in an untyped Object-to-Object contract. It casts
 * the input to the permission name and returns the parsed grant result as a plain Object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Activity-result contracts by kind; 29 asks for one runtime permission and gives whether it was granted. */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The input must be a String permission name; any other type fails this cast with a
        // ClassCastException.
        return permission.createIntent(context, (String) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return permission.parseResult(resultCode, intent);
    }
}
