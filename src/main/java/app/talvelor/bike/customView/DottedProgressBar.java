package app.talvelor.bike.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dotted progress view that layouts place by id and view bindings hold by type.
 */
public class DottedProgressBar extends View {

    public DottedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
