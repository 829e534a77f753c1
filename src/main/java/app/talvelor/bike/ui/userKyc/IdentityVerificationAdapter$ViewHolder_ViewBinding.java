/*
 * Fills an IdentityVerificationAdapter.ViewHolder's row-view fields from its item view when
 * constructed, and nulls them again on unbind. The binding keeps its target until unbind clears
 * it, and that null doubles as the already-unbound marker.
 */
package app.talvelor.bike.ui.userKyc;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IdentityVerificationAdapter$ViewHolder_ViewBinding implements Unbinder {
    public IdentityVerificationAdapter.ViewHolder target;

    public IdentityVerificationAdapter$ViewHolder_ViewBinding(IdentityVerificationAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row
        // layout or has another view type. A layout change therefore fails here, at bind time,
        // rather than later when the field is used.
        target.iv_id = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'iv_id'", AppCompatImageView.class);
        target.tv_id_name = Utils.findRequiredViewAsType(source, R.id.tv_id_name, "field 'tv_id_name'", AppCompatTextView.class);
        target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", AppCompatTextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
        target.aadharLayout = Utils.findRequiredViewAsType(source, R.id.aadharLayout, "field 'aadharLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        IdentityVerificationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.iv_id = null;
        target.tv_id_name = null;
        target.tv_reward = null;
        target.tv_status = null;
        target.aadharLayout = null;
    }
}
