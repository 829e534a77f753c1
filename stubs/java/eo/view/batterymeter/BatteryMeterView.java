// Stands in for eo.view.batterymeter.BatteryMeterView (library eo.view:batterymeter, not served on
// Maven Central): a battery outline with a terminal, filled in proportion to the charge level;
// only what the compiled files use.
package eo.view.batterymeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BatteryMeterView extends View {

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Integer chargeLevel = null;

    public BatteryMeterView(Context context) {
        this(context, null);
    }

    public BatteryMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4f);
        outlinePaint.setColor(Color.DKGRAY);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public Integer getChargeLevel() {
        return chargeLevel;
    }

    /** The charge in percent (0 to 100); null shows an empty meter. */
    public void setChargeLevel(Integer level) {
        if (level != null) {
            level = Math.max(0, Math.min(100, level));
        }
        chargeLevel = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float terminal = w * 0.08f;
        rect.set(2f, 2f, w - terminal - 2f, h - 2f);
        canvas.drawRect(rect, outlinePaint);
        rect.set(w - terminal, h * 0.3f, w - 2f, h * 0.7f);
        canvas.drawRect(rect, outlinePaint);
        if (chargeLevel != null && chargeLevel > 0) {
            // Red when low, amber in the middle, green when well charged.
            fillPaint.setColor(chargeLevel <= 20 ? Color.RED : chargeLevel <= 50 ? Color.rgb(255, 160, 0) : Color.rgb(56, 161, 103));
            float inner = (w - terminal - 8f) * chargeLevel / 100f;
            rect.set(6f, 6f, 6f + inner, h - 6f);
            canvas.drawRect(rect, fillPaint);
        }
    }
}
