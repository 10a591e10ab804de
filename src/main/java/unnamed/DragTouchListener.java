/*
 * Moves a view with the finger. On down it records the offset between the view's position and the
 * raw touch point, and on each move it places the view at the raw point plus that offset.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Ref;

/** Lets a view be dragged: the two refs keep the touch's offset from the view's corner. */
public final class DragTouchListener implements View.OnTouchListener {
    private final Ref.FloatRef offsetX;
    private final Ref.FloatRef offsetY;

    public DragTouchListener(Ref.FloatRef offsetX, Ref.FloatRef offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay steady while the view moves under the finger.
                // Example: view x=100 and rawX=130 give an offset of -30, so a move to rawX=200
                // puts the view at x=170.
                offsetX.element = view.getX() - event.getRawX();
                offsetY.element = view.getY() - event.getRawY();
                // Consuming the down event is what makes the later move events arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX.element);
                view.setY(event.getRawY() + offsetY.element);
                return true;
            // Up, cancel and other actions are not consumed.
            default:
                return false;
        }
    }
}
