/*
 * Keeps the config, inflater and message it is given, and leaves inflation and view lookup to
 * subclasses. inflateCard takes the listener map and the dismiss listener and returns a global
 * layout listener. The static helpers apply a CardText or a hex colour to a view.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

/** Holds an in-app message's views; subclasses inflate and bind one layout. */
public abstract class CardViewHolderBase {
    /**
     * These fields are typed Object, so subclasses must cast them; getConfig gives the config with
     * its proper type.
     */
    public final Object config;
    public final Object inflater;
    public final Object inAppMessage;

    public CardViewHolderBase(CardViewConfig config, Object inflater, InAppMessage inAppMessage) {
        this.config = config;
        this.inflater = inflater;
        this.inAppMessage = inAppMessage;
    }

    public abstract CardViewConfig getConfig();

    public abstract ViewGroup getRootView();

    public abstract ImageView getImageView();

    public abstract View.OnClickListener getClickListener();

    public abstract ViewTreeObserver.OnGlobalLayoutListener inflateCard(HashMap listeners, DismissListener listener);

    /** Shows a button's text in its colour. */
    public static void bindButton(Button button, CardText text) {
        button.setText(text.text);
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB. A null or unparseable
        // colour string throws instead of falling back to a default.
        button.setTextColor(Color.parseColor(text.textColor));
    }

    /** Paints the content's background with a hex colour. */
    public static void bindContent(View content, String hexColor) {
        // Follows the same parsing rules as bindButton; for example, #FF0000 paints the content
        // red.
        content.setBackgroundColor(Color.parseColor(hexColor));
    }
}
