/*
 * Keeps the view and the same map object taken from TransitionValues, so writes through values
 * reach the framework's map.
 */
package unnamed;

import android.view.View;

import androidx.transition.TransitionValues;

import java.util.Map;

/** A transition's captured values for one view, sharing the map of the framework's values. */
public final class TransitionValuesBase {
    public final View view;
    public final Map<String, Object> values;

    public TransitionValuesBase(TransitionValues values) {
        this.view = values.view;
        this.values = values.values;
    }

    static TransitionValuesBase of(TransitionValues values) {
        // A null input gives null instead of a wrapper, so callers must check for it.
        return values == null ? null : new TransitionValuesBase(values);
    }
}
