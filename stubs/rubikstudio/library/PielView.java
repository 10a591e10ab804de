// Stand-in for rubikstudio.library.PielView (the lucky wheel library is not served here): draws
// one segment per item in its colour with its text, and spins to a target index. J is its
// "running" flag, V the owner told when a spin ends (through WheelAnimationListener).
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.LuckyWheelItem;
import unnamed.WheelAnimationListener;
import unnamed.WheelOwner;

public final class PielView extends View {
    public boolean J;
    public WheelOwner V;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private List<LuckyWheelItem> items = new ArrayList<>();
    private int round = 3;
    private int backgroundColor;
    private int borderColor;

    public PielView(Context context) {
        super(context);
    }

    void setData(List<LuckyWheelItem> items) {
        this.items = items;
        invalidate();
    }

    void setRound(int round) {
        this.round = round;
    }

    void setColors(int backgroundColor, int borderColor) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0 || items.isEmpty()) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, r, paint);
        arc.set(cx - r * 0.95f, cy - r * 0.95f, cx + r * 0.95f, cy + r * 0.95f);
        float sweep = 360f / items.size();
        paint.setTextSize(r / 11f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.size(); i++) {
            float start = i * sweep;
            paint.setColor(items.get(i).color);
            canvas.drawArc(arc, start, sweep, true, paint);
            double mid = Math.toRadians(start + sweep / 2);
            // Dark labels on light segments, white ones on dark segments.
            paint.setColor(ColorUtils.calculateLuminance(items.get(i).color) > 0.5 ? 0xFF1D1B20 : 0xFFFFFFFF);
            // Labels are drawn straight, centred at 60% of the radius, and items get no icons,
            // whereas the library's wheel bends each text along its segment's arc and also draws
            // item images.
            canvas.drawText(String.valueOf(items.get(i).text), cx + (float) Math.cos(mid) * r * 0.6f, cy + (float) Math.sin(mid) * r * 0.6f, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 30f);
        paint.setColor(borderColor);
        canvas.drawCircle(cx, cy, r * 0.95f, paint);
    }

    /** Spins whole rounds, then stops with the target segment under the pointer at the top. */
    void rotateTo(int index) {
        if (J || items.isEmpty()) return;
        float sweep = 360f / items.size();
        float target = 360f * round + 270f - index * sweep - sweep / 2f;
        setRotation(0f);
        animate().setInterpolator(new DecelerateInterpolator())
                .setDuration(round * 1000L + 900L)
                .setListener(new WheelAnimationListener(this, 0))
                .rotation(target)
                .start();
    }
}
