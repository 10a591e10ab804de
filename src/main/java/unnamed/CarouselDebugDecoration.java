/*
 * Draws debug keyline markers over a carousel RecyclerView: for each entry in keylines, onDraw
 * strokes one line across the padded area, and the CarouselLayoutManager's direction decides
 * whether the line is vertical or horizontal. All lines share one Paint, so its width and colour
 * are set again on each draw pass.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.vprivnet.qp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public final List<Object> keylines = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        // Each pass takes the width from a dimension resource, replacing the 5-pixel width set in
        // the constructor.
        float dimension = parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.paint.setStrokeWidth(dimension);
        for (Object keyline : this.keylines) {
            // Blending with fraction 0 returns the first colour unchanged, so every line gets the
            // same colour as the constructor sets.
            this.paint.setColor(ColorUtils.blendARGB(-65281, -16776961, 0.0f));
            // When the carousel is horizontal a vertical line is drawn at x = 0; otherwise a horizontal line at
            // y = 0.
            if (((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).getPaddingTop(), 0.0f, parent.getHeight() - ((CarouselLayoutManager) parent.getLayoutManager()).getPaddingBottom(), this.paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).getPaddingLeft(), 0.0f, parent.getWidth() - ((CarouselLayoutManager) parent.getLayoutManager()).getPaddingRight(), 0.0f, this.paint);
            }
        }
    }
}
