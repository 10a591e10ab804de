// Stand-in for rubikstudio.library.LuckyWheelView (the lucky wheel library is not served here):
// a frame holding a PielView, with the setters the app calls. I is the item-selected listener.
package rubikstudio.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.LuckyWheelItem;
import unnamed.WheelCallback;
import unnamed.WheelOwner;

public final class LuckyWheelView extends FrameLayout implements WheelOwner {
    public WheelCallback I;
    public final PielView pielView;
    private int backgroundColor;
    private int borderColor;
    private int topTextStyle;
    private boolean touchEnabled = true;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pielView = new PielView(context);
        pielView.V = this;
        addView(pielView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLuckyRoundItemSelectedListener(WheelCallback listener) {
        I = listener;
    }

    public void setLuckyWheelTopTextStyle(int style) {
        topTextStyle = style;
    }

    public void setTouchEnabled(boolean enabled) {
        // The flag is only stored, and this stub handles no touches, so it changes nothing,
        // whereas the library's view lets the wheel be spun by touch when enabled.
        touchEnabled = enabled;
    }

    public void setData(List<LuckyWheelItem> items) {
        pielView.setData(items);
    }

    public void setRound(int round) {
        pielView.setRound(round);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        pielView.setColors(backgroundColor, borderColor);
    }

    public void setLuckyWheelBackgrouldColor(int color) {
        backgroundColor = color;
        pielView.setColors(backgroundColor, borderColor);
    }

    public void startLuckyWheelWithTargetIndex(int index) {
        pielView.rotateTo(index);
    }
}
