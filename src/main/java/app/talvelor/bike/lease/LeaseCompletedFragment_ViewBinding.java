/*
 * Butter Knife binding for LeaseCompletedFragment. The constructor looks up each required view in
 * the given root, assigns it to the fragment's fields and attaches debounced click listeners that
 * call the fragment's handlers. unbind() clears the fragment's fields and detaches those
 * listeners. Views that carry a listener are also kept in this class's own fields, so unbind can
 * reach btnReceived and iv_back, which have no field on the fragment. Construction throws if any
 * id is missing or of the wrong type.
 */
package app.talvelor.bike.lease;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeaseCompletedFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to tell whether the bindings were already cleared.
     */
    public LeaseCompletedFragment target;

    public View ivSupportView;

    public View btnExtendView;

    public View btnReceivedView;

    public View backView;

    public LeaseCompletedFragment_ViewBinding(final LeaseCompletedFragment target, View source) {
        this.target = target;

        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code,
            "field 'iv_qr_code'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
            "field 'tvTitle'", AppCompatTextView.class);
        View view;
        // One lookup serves both the field and the listener; the description string only appears
        // in the error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.ivSupport, "field 'ivSupport' and method 'onSupportClick'");
        target.ivSupport = Utils.castView(view, R.id.ivSupport,
            "field 'ivSupport'", AppCompatImageView.class);
        ivSupportView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSupportClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnExtend, "field 'btnExtend' and method 'onBtnExtendPrive'");
        target.btnExtend = Utils.castView(view, R.id.btnExtend,
            "field 'btnExtend'", AppCompatButton.class);
        btnExtendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnExtendPrive();
            }
        });
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id,
            "field 'tvOrderId'", AppCompatTextView.class);
        // btnReceived has a click handler but no fragment field, so this class keeps the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.btnReceived, "method 'onBtnReceivedClick'");
        btnReceivedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnReceivedClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPress'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPress();
            }
        });
    }

    @Override
    public final void unbind() {
        LeaseCompletedFragment target = this.target;
        // A second unbind call fails here instead of dereferencing views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_qr_code = null;
        target.tvTitle = null;
        target.ivSupport = null;
        target.btnExtend = null;
        target.tvOrderId = null;

        // Listeners are removed so the views no longer hold references to the fragment through
        // these anonymous classes.
        ivSupportView.setOnClickListener(null);
        ivSupportView = null;
        btnExtendView.setOnClickListener(null);
        btnExtendView = null;
        btnReceivedView.setOnClickListener(null);
        btnReceivedView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
