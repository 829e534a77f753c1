/*
 * Puts a ground-penalty row's four text views into its holder and clears them again. Apart from
 * its fourth view, the journey id, it follows the same steps as the other row bindings. The
 * constructor looks each view up by id and assigns it, and unbind nulls everything once.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllTransactionsAdapter$GroundPenaltyViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind. After that, any further unbind call ends in the exception
     * at the bottom of the method.
     */
    public AllTransactionsAdapter.GroundPenaltyViewHolder groundPenaltyViewHolder;

    public AllTransactionsAdapter$GroundPenaltyViewHolder_ViewBinding(AllTransactionsAdapter.GroundPenaltyViewHolder groundPenaltyViewHolder, View view) {
        this.groundPenaltyViewHolder = groundPenaltyViewHolder;
        // The lookup throws during construction when the id is absent or not an AppCompatTextView,
        // so every row layout used with this holder needs all four ids.
        groundPenaltyViewHolder.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
        groundPenaltyViewHolder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
        groundPenaltyViewHolder.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
        groundPenaltyViewHolder.tv_journey_id = Utils.findRequiredViewAsType(view, R.id.tv_journey_id, "field 'tv_journey_id'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        AllTransactionsAdapter.GroundPenaltyViewHolder groundPenaltyViewHolder = this.groundPenaltyViewHolder;
        // The holder is copied to a local first, so the field can be cleared before the holder's
        // own fields are.
        if (groundPenaltyViewHolder != null) {
            this.groundPenaltyViewHolder = null;
            groundPenaltyViewHolder.tv_type = null;
            groundPenaltyViewHolder.tv_date = null;
            groundPenaltyViewHolder.tv_amount = null;
            groundPenaltyViewHolder.tv_journey_id = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
