/*
 * Subclasses the drawer arrow to expose its Paint as a public field, read once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/** The drawer icon, with the paint it draws with. */
public final class ArrowDrawable extends DrawerArrowDrawable {
    public final Paint paint;

    public ArrowDrawable(Context context) {
        super(context);
        this.paint = getPaint();
    }
}
