/*
 * Binds a ChooseWalletDialog to its layout. Five views are written into the dialog's fields, and
 * the optionPaytm row and the back arrow get debouncing click listeners that call onPaytmClick and
 * onBackPress. unbind reverses all of it: it nulls the dialog's fields and the listeners, and it
 * refuses to run twice. Both steps are marked to run on the UI thread.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseWalletDialog_ViewBinding implements Unbinder {
    public ChooseWalletDialog target;

    public View viewOptionPaytm;

    public View viewIvBack;

    @UiThread
    public ChooseWalletDialog_ViewBinding(final ChooseWalletDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts; a missing id or a view of another class
        // throws an error naming the field from the string.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", AppCompatTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        // optionGPay is stored as a plain View with no listener; only optionPaytm and iv_back get
        // click handling here.
        target.optionGPay = Utils.findRequiredView(source, R.id.optionGPay, "field 'optionGPay'");
        target.tvOfferGpay = Utils.findRequiredViewAsType(source, R.id.tvOfferGpay, "field 'tvOfferGpay'", AppCompatTextView.class);
        target.tvOfferPaytm = Utils.findRequiredViewAsType(source, R.id.tvOfferPaytm, "field 'tvOfferPaytm'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.optionPaytm, "method 'onPaytmClick'");
        viewOptionPaytm = view;
        // Debounced, so a rapid double tap runs onPaytmClick, with its analytics event and payment
        // callback, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaytmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPress'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPress();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the fields below be cleared after this.target has already been set
        // to null.
        ChooseWalletDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's view fields lets the view tree be collected once the view is
        // destroyed, even while the fragment object lives on.
        target.tvBalance = null;
        target.tvTitle = null;
        target.optionGPay = null;
        target.tvOfferGpay = null;
        target.tvOfferPaytm = null;

        viewOptionPaytm.setOnClickListener(null);
        viewOptionPaytm = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
