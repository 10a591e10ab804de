/*
 * Lets callers pass touches and clicks to a native ad view and read its asset views and its two
 * JSON payloads.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

import org.json.JSONObject;

/** A native ad view the touches and clicks go to. */
public interface NativeViewDelegate {
    /**
     * Returns whether the touch was consumed, as View.OnTouchListener does.
     */
    boolean onTouch(View view, MotionEvent event);

    void onClick(View view);

    /** The ad's asset views by key; null when it has none. */
    Map<String, ?> assetViews();

    JSONObject primaryJson();

    JSONObject secondaryJson();
}
