/*
 * Fills an LTR row's holder with five text views found by id, including a sub title and an invoice
 * label, and clears them on unbind. No click handler is attached here, so any action on the
 * invoice label must be set up elsewhere.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllTransactionsAdapter$LTRViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by the first unbind, which makes a second call throw instead of clearing twice.
     */
    public AllTransactionsAdapter.LTRViewHolder ltrViewHolder;

    public AllTransactionsAdapter$LTRViewHolder_ViewBinding(AllTransactionsAdapter.LTRViewHolder lTRViewHolder, View view) {
        this.ltrViewHolder = lTRViewHolder;
        // Each required lookup throws at construction if its id is missing or is not an
        // AppCompatTextView.
        lTRViewHolder.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
        lTRViewHolder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
        lTRViewHolder.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
        lTRViewHolder.tv_sub_title = Utils.findRequiredViewAsType(view, R.id.tv_sub_title, "field 'tv_sub_title'", AppCompatTextView.class);
        lTRViewHolder.tv_view_invoice = Utils.findRequiredViewAsType(view, R.id.tv_view_invoice, "field 'tv_view_invoice'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        AllTransactionsAdapter.LTRViewHolder lTRViewHolder = this.ltrViewHolder;
        // Local copy first, so the field is cleared before the five view fields are reset.
        if (lTRViewHolder != null) {
            this.ltrViewHolder = null;
            lTRViewHolder.tv_type = null;
            lTRViewHolder.tv_date = null;
            lTRViewHolder.tv_amount = null;
            lTRViewHolder.tv_sub_title = null;
            lTRViewHolder.tv_view_invoice = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
