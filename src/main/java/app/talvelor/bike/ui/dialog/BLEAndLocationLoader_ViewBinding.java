/*
 * Binds BLEAndLocationLoader's single text view from the inflated layout and clears it in unbind.
 * A missing tvMessage, or one that is not an AppCompatTextView, throws at bind time. A second
 * unbind throws IllegalStateException because target is nulled on the first.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BLEAndLocationLoader_ViewBinding implements Unbinder {
    public BLEAndLocationLoader target;

    @UiThread
    public BLEAndLocationLoader_ViewBinding(BLEAndLocationLoader target, View source) {
        this.target = target;

        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BLEAndLocationLoader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
    }
}
