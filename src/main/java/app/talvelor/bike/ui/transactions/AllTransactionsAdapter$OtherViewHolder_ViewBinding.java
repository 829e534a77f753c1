/*
 * Assigns the four text views of the generic row (type, date, amount, sub title) to its holder by
 * resource id, and nulls them on the first unbind. It follows the same construct-then-unbind-once
 * pattern as the sibling bindings.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllTransactionsAdapter$OtherViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is what marks the bindings as already cleared.
     */
    public AllTransactionsAdapter.OtherViewHolder otherViewHolder;

    public AllTransactionsAdapter$OtherViewHolder_ViewBinding(AllTransactionsAdapter.OtherViewHolder otherViewHolder, View view) {
        this.otherViewHolder = otherViewHolder;
        // Every lookup is required, so a layout lacking any of the four ids makes construction
        // throw.
        otherViewHolder.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
        otherViewHolder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
        otherViewHolder.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
        otherViewHolder.tv_sub_title = Utils.findRequiredViewAsType(view, R.id.tv_sub_title, "field 'tv_sub_title'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        AllTransactionsAdapter.OtherViewHolder otherViewHolder = this.otherViewHolder;
        // A second unbind finds null here and falls through to the exception.
        if (otherViewHolder != null) {
            this.otherViewHolder = null;
            otherViewHolder.tv_type = null;
            otherViewHolder.tv_date = null;
            otherViewHolder.tv_amount = null;
            otherViewHolder.tv_sub_title = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
