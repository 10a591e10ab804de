/*
 * Serves the main screen in three roles. It passes the caller's intent through as the VPN
 * permission request and resumes a pending connect once the permission comes back granted. It also
 * pads the root by the system bars and colours the update animation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import arrow.spaces.act.MainActivity;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.vprivnet.qp.R;

/**
 * The main screen's listener: the VPN permission screen's contract (a granted permission during a
 * connect goes on with the connect), the root's insets (system bars as padding) and the update
 * animation's colour.
 */
public final class MainActivityListener extends ActivityResultContract<Intent, Integer>
        implements OnApplyWindowInsetsListener, SimpleLottieValueCallback<Integer> {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        // The caller builds the permission intent, so it is launched unchanged.
        return input;
    }

    @Override
    public Integer parseResult(int resultCode, Intent intent) {
        // Only a granted result during a connect clicks the connect button again. The flag is
        // cleared first, so the click runs with connecting already false.
        if (activity.connecting && resultCode == Activity.RESULT_OK) {
            activity.connecting = false;
            activity.getBinding().connectButton.performClick();
        }
        // The flag is cleared on every result, so a denied or cancelled request also ends the wait
        // for permission.
        activity.connecting = false;
        // The raw result code is returned, so callers can still tell a granted request from a
        // cancelled one.
        return resultCode;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Unlike InsetsCallback, this pads the top bar too.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        // Every frame gets the same theme colour, and the frame info is not used.
        return activity.getColor(R.color.md_theme_primary);
    }
}
