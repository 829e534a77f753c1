/*
 * Picasso transformation that redraws a bitmap as a rounded rectangle of the same size. It paints
 * the source through a shader, so pixels outside the rounded corners are never drawn onto the new
 * bitmap.
 */
package app.talvelor.bike.base;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class RoundCornersTransform implements Transformation {
    public static final int $stable = 0;
    private final float radiusInPx;

    public RoundCornersTransform(float radiusInPx) {
        this.radiusInPx = radiusInPx;
    }

    @Override
    public Bitmap transform( Bitmap bitmap) {
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint(5);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rectangle matches the source exactly, so shader pixels map one to one and the clamp
        // modes never stretch edges.
        RectF rect = new RectF(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        canvas.drawRoundRect(rect, radiusInPx, radiusInPx, paint);
        // Picasso expects a transformation that returns a new bitmap to recycle its input, so the
        // source must not be used after this.
        bitmap.recycle();
        return outputBitmap;
    }

    @Override
    public String key() {
        return "round_corners";
    }
}
