/*
 * Binds the promotions screen's title and help text fields to their views and wires the back icon
 * to onBackPress through a debounced click; unbind clears both fields and the listener.
 */
package app.talvelor.bike.ui.promotions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromotionsActivity_ViewBinding implements Unbinder {

    public PromotionsActivity target;
    public View backButtonView;

    @UiThread
    public PromotionsActivity_ViewBinding(final PromotionsActivity target, View source) {
        this.target = target;

        // Throws an exception naming the quoted field when either view is missing or has another
        // type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", AppCompatTextView.class);
        target.tv_view_tickets_bold = Utils.findRequiredViewAsType(source, R.id.tv_view_tickets_bold,
                "field 'tv_view_tickets_bold'", AppCompatTextView.class);

        backButtonView = Utils.findRequiredView(source, R.id.iv_back,
                "method 'onBackPress'");
        // Repeated taps in quick succession produce one onBackPress.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionsActivity target = this.target;
        // Throws on a second call, since the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tv_view_tickets_bold = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
