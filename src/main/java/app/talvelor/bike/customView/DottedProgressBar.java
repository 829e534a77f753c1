package app.talvelor.bike.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dotted progress view that layouts place by id and view bindings hold by type: a row of
 * three dots, one of them lit in turn while the loader runs.
 */
public class DottedProgressBar extends View {

    private static final int DOTS = 3;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int activeDot = -1;
    private long stepMs = 300L;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            activeDot = (activeDot + 1) % DOTS;
            invalidate();
            postDelayed(this, stepMs);
        }
    };

    public DottedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the view and lights the dots in turn, one step every stepMs milliseconds. */
    public void startLoader(int stepMs) {
        this.stepMs = stepMs > 0 ? stepMs : 300L;
        setVisibility(VISIBLE);
        if (!running) {
            running = true;
            post(step);
        }
    }

    /** Stops the loader and shows the view with no dot lit. */
    public void show(int dot) {
        stopLoader();
        setVisibility(VISIBLE);
    }

    /** Stops the loader and hides the view. */
    public void hide(int dot) {
        stopLoader();
        setVisibility(GONE);
    }

    /** Lights the given dot (0..2); a running loader goes on stepping from it. */
    public void setActiveDot(int dot) {
        activeDot = dot;
        invalidate();
    }

    private void stopLoader() {
        running = false;
        removeCallbacks(step);
        activeDot = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getHeight() / 2f, getWidth() / (DOTS * 3f));
        if (radius <= 0) {
            return;
        }
        float gap = getWidth() / (float) DOTS;
        for (int i = 0; i < DOTS; i++) {
            dotPaint.setColor(i == activeDot ? Color.parseColor("#1565C0") : Color.parseColor("#DADDE2"));
            canvas.drawCircle(gap * i + gap / 2f, getHeight() / 2f, radius, dotPaint);
        }
    }
}
