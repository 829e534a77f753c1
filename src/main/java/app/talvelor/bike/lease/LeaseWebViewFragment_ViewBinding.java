/*
 * Butter Knife binding that assigns the fragment's required WebView and start-lease button and
 * routes debounced clicks on the button to startLease. unbind() clears both fields and the
 * listener, and may run only once.
 */
package app.talvelor.bike.lease;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeaseWebViewFragment_ViewBinding implements Unbinder {
    public LeaseWebViewFragment target;

    public View btnStartLeaseView;

    public LeaseWebViewFragment_ViewBinding(final LeaseWebViewFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView,
            "field 'webView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_start_lease, "field 'btnStartLease' and method 'startLease'");
        target.btnStartLease = Utils.castView(view, R.id.btn_start_lease,
            "field 'btnStartLease'", AppCompatButton.class);
        btnStartLeaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startLease();
            }
        });
    }

    @Override
    public final void unbind() {
        LeaseWebViewFragment target = this.target;
        // A second unbind throws here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.btnStartLease = null;

        // Removing the listener drops its reference to the fragment.
        btnStartLeaseView.setOnClickListener(null);
        btnStartLeaseView = null;
    }
}
