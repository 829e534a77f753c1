/*
 * Text view used in layouts, with no behaviour of its own beyond AppCompatTextView.
 */
package app.talvelor.bike.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view in layouts; it behaves as AppCompatTextView.
 */
public class CustomAppCompactTextView extends AppCompatTextView {

    public CustomAppCompactTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor; the three-argument one serves styled inflation.
     */
    public CustomAppCompactTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAppCompactTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
