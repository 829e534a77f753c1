/*
 * ImageView that clips everything it draws to a rounded rectangle the size of the view, with
 * 18-pixel corners, by setting the canvas clip in onDraw before the image is drawn.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {
    /**
     * In canvas units, so pixels, not dp; the corners look smaller on denser screens.
     */
    public final float cornerRadius = 18.0f;
    public Path clipPath = new Path();

    public RoundRectCornerImageView(Context context) {
        super(context);
    }

    public RoundRectCornerImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RoundRectCornerImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Reset on every draw, so the path holds only the current rectangle, even after a resize.
        this.clipPath.reset();
        // The rectangle covers the full width and height, padding included.
        this.clipPath.addRoundRect(new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        // The clip must be set before super.onDraw, or the image would be drawn unclipped.
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
    }
}
