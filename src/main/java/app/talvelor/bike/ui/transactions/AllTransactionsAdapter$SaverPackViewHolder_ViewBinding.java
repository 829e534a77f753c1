/*
 * Attaches the saver-pack row's five text views, including its pack status label, to the holder by
 * resource id. unbind nulls all five once. The holder reference kept here is what guards against
 * clearing twice.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllTransactionsAdapter$SaverPackViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a repeat call reaches the IllegalStateException.
     */
    public AllTransactionsAdapter.SaverPackViewHolder saverPackViewHolder;

    public AllTransactionsAdapter$SaverPackViewHolder_ViewBinding(AllTransactionsAdapter.SaverPackViewHolder saverPackViewHolder, View view) {
        this.saverPackViewHolder = saverPackViewHolder;
        // Each of the five required lookups throws during construction when its id is missing or
        // the view is not an AppCompatTextView.
        saverPackViewHolder.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
        saverPackViewHolder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
        saverPackViewHolder.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
        saverPackViewHolder.tv_sub_title = Utils.findRequiredViewAsType(view, R.id.tv_sub_title, "field 'tv_sub_title'", AppCompatTextView.class);
        saverPackViewHolder.tv_pack_status = Utils.findRequiredViewAsType(view, R.id.tv_pack_status, "field 'tv_pack_status'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        AllTransactionsAdapter.SaverPackViewHolder saverPackViewHolder = this.saverPackViewHolder;
        // The holder is read into a local before the field is nulled, so its view fields can still
        // be reset below.
        if (saverPackViewHolder != null) {
            this.saverPackViewHolder = null;
            saverPackViewHolder.tv_type = null;
            saverPackViewHolder.tv_date = null;
            saverPackViewHolder.tv_amount = null;
            saverPackViewHolder.tv_sub_title = null;
            saverPackViewHolder.tv_pack_status = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
