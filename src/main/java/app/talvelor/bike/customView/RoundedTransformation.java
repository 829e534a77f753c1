/*
 * Paints the source through a shader into a round-cornered rectangle on a new bitmap of the same
 * size; the margin and the area outside the corners stay transparent.
 */
package app.talvelor.bike.customView;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that draws the image with rounded corners, inset by a margin.
 */
public class RoundedTransformation implements Transformation {

    /** Which corners are rounded. */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public RoundedTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The rectangle is inset by margin on every side: a 200×100 source with margin 10 fills
        // (10,10)–(190,90).
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);
        // output is a new bitmap, so the source is recycled once drawn into it.
        if (source != output) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // Radius, margin and corners all go into the key, so each setting gets its own cache
        // entry.
        return "rounded(radius=" + radius + ", margin=" + margin + ", corners=" + cornerType + ")";
    }
}
