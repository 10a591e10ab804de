package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

/** Kind 2: the splash's action button, which opens the main screen asking it to connect. */
public final class ClickAction implements View.OnClickListener {
    private final int kind;
    private final Activity activity;

    public ClickAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /** Opens MainActivity (its class named, as it is not built yet) and closes the splash. */
    static void openMain(Activity activity, boolean openWithVPN) {
        Intent intent = new Intent().setComponent(new ComponentName(activity, "arrow.spaces.act.MainActivity"));
        intent.putExtra("openWithVPN", openWithVPN);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        openMain(activity, true);
    }
}
