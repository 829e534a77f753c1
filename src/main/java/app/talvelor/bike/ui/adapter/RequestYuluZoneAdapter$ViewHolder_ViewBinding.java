/*
 * Butter Knife binder that assigns a RequestYuluZoneAdapter.ViewHolder's status text, description
 * text and right-hand image from its item view, and sets them back to null on unbind; a second
 * unbind throws IllegalStateException.
 */
package app.talvelor.bike.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RequestYuluZoneAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RequestYuluZoneAdapter.ViewHolder target;

    public RequestYuluZoneAdapter$ViewHolder_ViewBinding(final RequestYuluZoneAdapter.ViewHolder target, View view) {
        this.target = target;

        // The field tvReqStatus is looked up by the view id tvStatus, matching the @BindView
        // annotation on the holder.
        target.tvReqStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvReqStatus'", AppCompatTextView.class);
        target.tvDes = Utils.findRequiredViewAsType(view, R.id.tvDes, "field 'tvDes'", AppCompatTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(view, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    }

    public void unbind() {
        RequestYuluZoneAdapter.ViewHolder holder = this.target;
        if (holder != null) {
            this.target = null;

            holder.tvReqStatus = null;
            holder.tvDes = null;
            holder.ivRight = null;
            return;
        }

        throw new IllegalStateException("Bindings already cleared.");
    }
}
