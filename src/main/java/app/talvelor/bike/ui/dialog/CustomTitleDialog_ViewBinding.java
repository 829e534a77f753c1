/*
 * Binds a CustomTitleDialog to its layout by filling tvHeader and wiring btnConfirm to confirm
 * through a debouncing click listener. unbind clears both and throws if it is called a second
 * time.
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

public class CustomTitleDialog_ViewBinding implements Unbinder {
    public CustomTitleDialog target;

    public View viewBtnConfirm;

    @UiThread
    public CustomTitleDialog_ViewBinding(final CustomTitleDialog target, View source) {
        this.target = target;

        View view;
        // This must run before onCreateView reads tvHeader, and it does, because the bind call
        // comes before the setText in that method.
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'confirm'");
        viewBtnConfirm = view;
        // Debounced, so a fast double tap calls confirm, and the dialog's callback, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomTitleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the dialog's header field, so the dialog must not use tvHeader after unbinding.
        target.tvHeader = null;

        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
