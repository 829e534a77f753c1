/*
 * Wires the update button in a ForceUpdateDailog's layout to redirect through a debouncing click
 * listener. unbind removes that listener and throws if the binding was already cleared.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForceUpdateDailog_ViewBinding implements Unbinder {
    public ForceUpdateDailog target;

    public View viewTvUpdate;

    @UiThread
    public ForceUpdateDailog_ViewBinding(final ForceUpdateDailog target, View source) {
        this.target = target;

        View view;
        // No dialog field is set; the view is kept here only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tvUpdate, "method 'redirect'");
        viewTvUpdate = view;
        // Debounced, so a quick double tap starts the view intent only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.redirect();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is checked and then cleared directly; no local copy is needed, because no dialog
        // fields have to be nulled afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvUpdate.setOnClickListener(null);
        viewTvUpdate = null;
    }
}
