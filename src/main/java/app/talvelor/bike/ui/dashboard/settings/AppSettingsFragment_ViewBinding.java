/*
 * Wires the settings fragment's logout view to a click handler and removes that wiring again on
 * unbind.
 */
package app.talvelor.bike.ui.dashboard.settings;

import android.view.View;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AppSettingsFragment_ViewBinding implements Unbinder {
    public AppSettingsFragment target;
    public View logoutView;

    public AppSettingsFragment_ViewBinding(final AppSettingsFragment appSettingsFragment, View view) {
        this.target = appSettingsFragment;
        // findRequiredView throws if tv_logout is absent; the string names the bound method in
        // that error.
        View logout = Utils.findRequiredView(view, R.id.tv_logout, "method 'performLogout'");
        this.logoutView = logout;
        // The debouncing listener filters out repeated clicks. Each accepted click builds a new
        // AppSettingsClickListener for the fragment and forwards the view to it.
        logout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                new AppSettingsClickListener(appSettingsFragment, 1).onClick(view2);
            }
        });
    }

    @Override
    public final void unbind() {
        // Bindings can be cleared only once; target is nulled on the first call, so a second call
        // throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
    }
}
