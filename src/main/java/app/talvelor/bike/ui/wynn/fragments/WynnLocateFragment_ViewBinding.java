/*
 * A ButterKnife binder for WynnLocateFragment. Its constructor finds views in the source view,
 * fills the fragment's fields and attaches four click listeners, keeping each clicked view so
 * unbind can detach it later. unbind clears the fields and listeners and may run once; a second
 * call throws.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class WynnLocateFragment_ViewBinding implements Unbinder {
    public WynnLocateFragment fragment;

    public View supportView;

    public View backView;

    public View relocateView;

    public View beepView;

    public WynnLocateFragment_ViewBinding(final WynnLocateFragment target, View source) {
        fragment = target;

        // Optional lookup: when the id is absent, the field becomes null instead of throwing.
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        // Required lookup: a missing iv_support throws IllegalStateException with this
        // description. The same view is both cast into ivSupport and wired for clicks.
        View view = Utils.findRequiredView(source, R.id.iv_support, "method 'onSupportClick'");
        target.ivSupport = Utils.castView(view, R.id.iv_support, "field 'ivSupport'", AppCompatImageView.class);
        supportView = view;
        view.setOnClickListener(new WynnLocateFragment_ViewBinding$1(target));
        target.cl_parent = Utils.findOptionalViewAsType(source, R.id.cl_parent, "field 'cl_parent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPress'");
        backView = view;
        view.setOnClickListener(new WynnLocateFragment_ViewBinding$2(target));
        view = Utils.findRequiredView(source, R.id.imgRelocate, "method 'recenterClick'");
        relocateView = view;
        view.setOnClickListener(new WynnLocateFragment_ViewBinding$3(target));
        view = Utils.findRequiredView(source, R.id.btnBeep, "method 'onBtnBeepClick'");
        beepView = view;
        view.setOnClickListener(new WynnLocateFragment_ViewBinding$4(target));
    }

    @Override
    public final void unbind() {
        WynnLocateFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that a second unbind call fails the check above.
        this.fragment = null;

        fragment.tvTitle = null;
        fragment.ivSupport = null;
        fragment.cl_parent = null;

        // Detaching each listener removes the view's reference to the fragment through the
        // listener object.
        supportView.setOnClickListener(null);
        supportView = null;
        backView.setOnClickListener(null);
        backView = null;
        relocateView.setOnClickListener(null);
        relocateView = null;
        beepView.setOnClickListener(null);
        beepView = null;
    }
}
