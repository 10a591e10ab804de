package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.vprivnet.qp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends tf2 {
    public final Paint paint = new Paint();
    public final List<fh1> keylines = Collections.unmodifiableList(new ArrayList<>());

    /**
     * The stroke width set here is replaced by the dimension resource on each draw.
     */
    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void a(Canvas canvas, kg2 parent) {
        // The width is read from resources on every call, so it follows the current configuration.
        float dimension = parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.paint.setStrokeWidth(dimension);
        for (fh1 keyline : this.keylines) {
            this.paint.setColor(cw.b(-65281, 0.0f, -16776961));
            // When L0() is true a vertical line is drawn at x = 0; otherwise a horizontal line at
            // y = 0.
            if (((CarouselLayoutManager) parent.getLayoutManager()).L0()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).q.g(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).q.c(), this.paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).q.d(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).q.e(), 0.0f, this.paint);
            }
        }
    }
}
