/*
 * Connects BikeUnavailableDialog's five view fields and three click handlers to its inflated
 * layout and undoes this in unbind. btnRetry and tvCta are stored on the dialog and also kept here
 * so their listeners can be removed; ivClose has a listener but no dialog field. Every lookup is
 * required, so the layout must contain all six ids.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BikeUnavailableDialog_ViewBinding implements Unbinder {
    public BikeUnavailableDialog target;

    public View retryButtonView;

    public View ctaButtonView;

    public View closeButtonView;

    @UiThread
    public BikeUnavailableDialog_ViewBinding(final BikeUnavailableDialog target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", AppCompatTextView.class);
        // One lookup serves both the field and the click method. castView then checks that the
        // view is an AppCompatButton and throws, using the description, if it is not.
        view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onRetryClick'");
        target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", AppCompatButton.class);
        retryButtonView = view;
        // The debouncing listener ignores repeat taps until the current click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
        target.ivMapView = Utils.findRequiredViewAsType(source, R.id.ivMapView, "field 'ivMapView'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.tvCta, "field 'tvCta' and method 'onCancelRefundRequest'");
        target.tvCta = Utils.castView(view, R.id.tvCta, "field 'tvCta'", AppCompatButton.class);
        ctaButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelRefundRequest();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCancelClick'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BikeUnavailableDialog target = this.target;
        // A second unbind throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.tvMsg = null;
        target.btnRetry = null;
        target.ivMapView = null;
        target.tvCta = null;

        // Listeners are removed through the locally kept views, because the dialog's fields were
        // already nulled above.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        ctaButtonView.setOnClickListener(null);
        ctaButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
