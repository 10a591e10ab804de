/*
 * A plain LinearLayout subclass. The two-argument constructor is the one layout inflation calls
 * for an XML tag.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The card's content column. */
public class CardContentLayout extends LinearLayout {
    public CardContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
