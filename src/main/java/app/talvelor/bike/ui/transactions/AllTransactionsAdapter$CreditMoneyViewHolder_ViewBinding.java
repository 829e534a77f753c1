/*
 * Puts a credit-money row's four text views into its holder and later clears them. The constructor
 * finds each view by resource id inside the row view and stores it on the holder. unbind nulls
 * those fields once; a second call throws.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllTransactionsAdapter$CreditMoneyViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the holder, and set to null there, which is how a repeated
     * unbind knows the bindings are already cleared.
     */
    public AllTransactionsAdapter.CreditMoneyViewHolder creditMoneyViewHolder;

    public AllTransactionsAdapter$CreditMoneyViewHolder_ViewBinding(AllTransactionsAdapter.CreditMoneyViewHolder creditMoneyViewHolder, View view) {
        this.creditMoneyViewHolder = creditMoneyViewHolder;
        // Each lookup throws during construction if the id is missing or the view has another
        // type, and the quoted field text appears in the error. So the row layout must contain all
        // four views.
        creditMoneyViewHolder.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
        creditMoneyViewHolder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
        creditMoneyViewHolder.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
        creditMoneyViewHolder.tv_yulu_point = Utils.findRequiredViewAsType(view, R.id.tv_yulu_point, "field 'tv_yulu_point'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        AllTransactionsAdapter.CreditMoneyViewHolder creditMoneyViewHolder = this.creditMoneyViewHolder;
        if (creditMoneyViewHolder != null) {
            this.creditMoneyViewHolder = null;
            creditMoneyViewHolder.tv_type = null;
            creditMoneyViewHolder.tv_date = null;
            creditMoneyViewHolder.tv_amount = null;
            creditMoneyViewHolder.tv_yulu_point = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
