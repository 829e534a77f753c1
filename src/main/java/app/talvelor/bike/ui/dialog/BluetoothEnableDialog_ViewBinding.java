/*
 * Connects the Allow and Deny views of a BluetoothEnableDialog's layout to its enable and diable
 * methods, and undoes that in unbind. The constructor looks up both views in the source view and
 * installs debouncing click listeners. unbind clears them once; a second call throws.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BluetoothEnableDialog_ViewBinding implements Unbinder {
    public BluetoothEnableDialog target;

    public View viewTvAllow;

    public View viewTvDeny;

    @UiThread
    public BluetoothEnableDialog_ViewBinding(final BluetoothEnableDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no tvAllow; the string only names the bound
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.tvAllow, "method 'enable'");
        viewTvAllow = view;
        // The debouncing listener ignores a click that comes right after another, before the main
        // thread re-enables clicks, so a fast double tap reaches enable only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enable();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDeny, "method 'diable'");
        viewTvDeny = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.diable();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners drops the anonymous classes' hold on the dialog, because those
        // classes capture target.
        viewTvAllow.setOnClickListener(null);
        viewTvAllow = null;
        viewTvDeny.setOnClickListener(null);
        viewTvDeny = null;
    }
}
