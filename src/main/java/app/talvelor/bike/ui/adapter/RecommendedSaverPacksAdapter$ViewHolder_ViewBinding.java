/*
 * Butter Knife binder that fills the five view fields of a RecommendedSaverPacksAdapter.ViewHolder
 * from its item view and sets them back to null on unbind. Each lookup throws, naming the field,
 * if the id is missing or the view has the wrong type.
 */
package app.talvelor.bike.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendedSaverPacksAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while the views are bound; null marks that the bindings have been cleared.
     */
    public RecommendedSaverPacksAdapter.ViewHolder target;

    public RecommendedSaverPacksAdapter$ViewHolder_ViewBinding(final RecommendedSaverPacksAdapter.ViewHolder myHolder, View source) {
        this.target = myHolder;
        myHolder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        myHolder.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", AppCompatTextView.class);
        myHolder.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", AppCompatTextView.class);
        myHolder.tv_view_details = Utils.findRequiredViewAsType(source, R.id.tv_view_details, "field 'tv_view_details'", AppCompatTextView.class);
        myHolder.btn_saver_pack_pay_now = Utils.findRequiredViewAsType(source, R.id.btn_saver_pack_pay_now, "field 'btn_saver_pack_pay_now'", AppCompatButton.class);
    }

    public void unbind() {
        RecommendedSaverPacksAdapter.ViewHolder holder = this.target;
        if (holder != null) {
            // Clearing target before the fields means a second unbind reaches the throw below
            // instead of clearing the fields again.
            this.target = null;

            holder.tv_title = null;
            holder.tv_validity = null;
            holder.tv_description = null;
            holder.tv_view_details = null;
            holder.btn_saver_pack_pay_now = null;
            return;
        }

        // Reached only when unbind is called again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
