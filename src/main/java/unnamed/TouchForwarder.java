/*
 * Forwards touch events, triggers a click, and exposes two JSON objects for the ad view.
 */
package unnamed;

import android.view.MotionEvent;

import org.json.JSONObject;

/** Forwards touches and clicks to a native ad view. */
public interface TouchForwarder {
    void dispatchTouch(MotionEvent event);

    void clickIfMapped();

    JSONObject getPrimaryJson();

    JSONObject getSecondaryJson();
}
