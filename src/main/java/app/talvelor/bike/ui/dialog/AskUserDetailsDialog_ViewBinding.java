/*
 * Connects AskUserDetailsDialog's views and click handlers to its inflated layout, which is the
 * class ButterKnife.bind builds for that dialog. The constructor looks up each required id in
 * source, throws if one is missing, stores the views in the dialog's fields and puts debouncing
 * listeners on the cancel and submit buttons. unbind nulls those fields and listeners and may run
 * only once.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class AskUserDetailsDialog_ViewBinding implements Unbinder {
    public AskUserDetailsDialog target;

    /**
     * The button views are kept here so unbind can remove their listeners; the dialog has no
     * fields for them.
     */
    public View cancelButtonView;

    public View submitButtonView;

    @UiThread
    public AskUserDetailsDialog_ViewBinding(final AskUserDetailsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and its description string
        // names the field in that error.
        target.firstNameLayout = Utils.findRequiredView(source, R.id.firstNameLayout, "field 'firstNameLayout'");
        target.lastNameLayout = Utils.findRequiredView(source, R.id.lastNameLayout, "field 'lastNameLayout'");
        target.emailLayout = Utils.findRequiredView(source, R.id.emailLayout, "field 'emailLayout'");
        target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", TextInputEditText.class);
        target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", TextInputEditText.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
        cancelButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AskUserDetailsDialog target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstNameLayout = null;
        target.lastNameLayout = null;
        target.emailLayout = null;
        target.firstNameEditText = null;
        target.lastNameEditText = null;
        target.emailEditText = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
