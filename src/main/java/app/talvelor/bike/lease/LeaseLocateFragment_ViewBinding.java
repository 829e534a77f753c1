/*
 * Butter Knife binding for LeaseLocateFragment. The title and parent layout are optional lookups,
 * so they may stay null when the layout lacks them. The support, back, relocate and beep views are
 * required and get debounced listeners that call the fragment's handlers. unbind() clears the
 * fields and detaches the listeners once, and a second call throws.
 */
package app.talvelor.bike.lease;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LeaseLocateFragment_ViewBinding implements Unbinder {
    public LeaseLocateFragment target;

    public View ivSupportView;

    public View backView;

    public View relocateView;

    public View beepView;

    public LeaseLocateFragment_ViewBinding(final LeaseLocateFragment target, View source) {
        this.target = target;

        // An optional lookup returns null instead of throwing when the id is absent, so fragment
        // code must handle a null tvTitle.
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        View view;
        // Required even though its description mentions only the method; the same view is also
        // cast into the ivSupport field.
        view = Utils.findRequiredView(source, R.id.iv_support, "method 'onSupportClick'");
        target.ivSupport = Utils.castView(view, R.id.iv_support, "field 'ivSupport'", AppCompatImageView.class);
        ivSupportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSupportClick();
            }
        });
        // Optional like tvTitle, so cl_parent may be null.
        target.cl_parent = Utils.findOptionalViewAsType(source, R.id.cl_parent, "field 'cl_parent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPress'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPress();
            }
        });
        // Relocate and beep have no fragment fields; only this class holds them, for listener
        // removal.
        view = Utils.findRequiredView(source, R.id.imgRelocate, "method 'recenterClick'");
        relocateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recenterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBeep, "method 'onBtnBeepClick'");
        beepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBeepClick();
            }
        });
    }

    @Override
    public final void unbind() {
        LeaseLocateFragment target = this.target;
        // Guards against clearing twice, since the stored views are nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivSupport = null;
        target.cl_parent = null;

        // Only the four views that got listeners need detaching; the optional fields had none.
        ivSupportView.setOnClickListener(null);
        ivSupportView = null;
        backView.setOnClickListener(null);
        backView = null;
        relocateView.setOnClickListener(null);
        relocateView = null;
        beepView.setOnClickListener(null);
        beepView = null;
    }
}
