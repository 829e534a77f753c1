/*
 * Binds a FeedbackSuccessDialog to its layout. It fills the header text, the Lottie view and the
 * close icon, and it wires the close icon's clicks to hideDialog with a debouncing listener.
 * unbind nulls those three fields, drops the listener, and throws if the binding was already
 * cleared.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class FeedbackSuccessDialog_ViewBinding implements Unbinder {
    public FeedbackSuccessDialog target;

    public View viewIvClose;

    @UiThread
    public FeedbackSuccessDialog_ViewBinding(final FeedbackSuccessDialog target, View source) {
        this.target = target;

        View view;
        // The tvTitle field is bound to the view with id tvHeader; the lookup goes by the id, not
        // by the field name.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvTitle'", AppCompatTextView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieAnimationView'", LottieAnimationView.class);
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'hideDialog'");
        // castView checks that the found view is an AppCompatImageView and throws, naming ivClose,
        // if it is not.
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
        viewIvClose = view;
        // Debouncing stops a double tap from reaching hideDialog twice at once; hideDialog's own
        // isShowing check covers later taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideDialog();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedbackSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the dialog must not touch these three fields.
        target.tvTitle = null;
        target.lottieAnimationView = null;
        target.ivClose = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
