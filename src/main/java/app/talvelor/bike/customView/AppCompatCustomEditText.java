/*
 * Reports which compound drawable a finger lifted over, instead of passing that tap on to the text
 * field. Only ACTION_UP is checked, so the press itself still reaches the normal edit text
 * handling. The sides are tried in a fixed order, and the first hit consumes the event.
 */
package app.talvelor.bike.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that reports taps on its compound drawables (the clear icon at the right, say) to a
 * listener, with the drawable's side.
 */
public class AppCompatCustomEditText extends AppCompatEditText {

    /** Receives taps on a compound drawable. */
    public interface DrawableClickListener {

        enum DrawablePosition {
            TOP, BOTTOM, LEFT, RIGHT
        }

        /**
         * Called on release, with the side whose drawable area held the touch.
         */
        void onDrawableClick(DrawablePosition target);
    }

    private DrawableClickListener drawableClickListener;

    public AppCompatCustomEditText(Context context) {
        super(context);
    }

    public AppCompatCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        drawableClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, or on any other action, the event goes straight to the normal edit
        // text handling.
        if (event.getAction() == MotionEvent.ACTION_UP && drawableClickListener != null) {
            // Compound drawables in the order left, top, right, bottom.
            Drawable[] drawables = getCompoundDrawables();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The right side is tried first, then left, top and bottom. Width 300, right padding
            // 16 and a 24-pixel icon make any x of 260 or more a right-side tap, even if it is
            // also inside the top band.
            if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
                drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.RIGHT);
                return true;
            }
            // The left area runs from the view's edge to the padding plus the icon width; an icon
            // with unset bounds has width 0 and shrinks its area to the padding.
            if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
                drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.LEFT);
                return true;
            }
            if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
                drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.TOP);
                return true;
            }
            if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
                drawableClickListener.onDrawableClick(DrawableClickListener.DrawablePosition.BOTTOM);
                return true;
            }
        }
        // Taps outside every drawable area keep the normal cursor and focus behaviour.
        return super.onTouchEvent(event);
    }
}
