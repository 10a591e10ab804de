/*
 * One listener class covers the consent screen's buttons and links; the kind fixed at construction
 * picks the action on each click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import arrow.spaces.act.PrivacyPolicyActivity;
import arrow.spaces.act.SPLActivity;

/**
 * Clicks of the consent screen; kind selects which. 0: accept, stores TERMS_ACCEPT and opens the
 * splash. 1: leave without accepting. 2 and 3: the links show the privacy policy or the terms tab.
 */
public final class PolicyClickListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;
    public final int kind;

    public PolicyClickListener(PrivacyPolicyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The flag is written before the splash is started.
                Prefs.getInstance().putBoolean("TERMS_ACCEPT", true);
                activity.startActivity(new Intent(activity, SPLActivity.class));
                // Finishing after startActivity takes the consent screen off the back stack, so
                // Back does not return to it.
                activity.finish();
                return;
            case 1:
                activity.finish();
                return;
            // Kinds 0 and 1 return early; every other kind lands here.
            default:
                // The tab index is kind minus 2, so kind 2 selects tab 0 and kind 3 selects tab 1.
                activity.getBinding().tabLayout.getTabAt(kind - 2).select();
        }
    }
}
