/*
 * Butter Knife binding that fills the fragment's webView and pbNotification fields from the
 * inflated view and sets them back to null on unbind.
 */
package app.talvelor.bike.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppNotificationFragment_ViewBinding implements Unbinder {
	public AppNotificationFragment target;

	public AppNotificationFragment_ViewBinding(AppNotificationFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or has another type, and the quoted
		// field name appears in that error.
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
		target.pbNotification = Utils.findRequiredViewAsType(source, R.id.pbNotification, "field 'pbNotification'", ProgressBar.class);
	}

	@Override
	public final void unbind() {
		AppNotificationFragment target = this.target;
		// target is set to null on the first unbind, so a second call throws here and does not
		// clear the fields twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.webView = null;
		target.pbNotification = null;
	}
}
