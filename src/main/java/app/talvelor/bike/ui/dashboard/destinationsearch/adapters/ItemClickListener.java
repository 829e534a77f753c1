package app.talvelor.bike.ui.dashboard.destinationsearch.adapters;

import android.view.View;

import app.talvelor.bike.models.nps.ActionData;
import app.talvelor.bike.ui.nps.NpsRatingAdapter;

/**
 * Click listener shared by list adapters; action picks the adapter it belongs to. Action 3 is the NPS
 * rating row: the tapped row becomes the selected one, the list redraws, and the adapter's listener
 * is told the rating and its position. (The other actions' adapters now set their own listeners.)
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final int action;
    public final Object holder;
    public final Object adapter;

    public ItemClickListener(Object item, int action, Object holder, Object adapter) {
        this.item = item;
        this.action = action;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 3: {
                NpsRatingAdapter ratingAdapter = (NpsRatingAdapter) adapter;
                NpsRatingAdapter.NpsRatingViewHolder ratingHolder = (NpsRatingAdapter.NpsRatingViewHolder) holder;
                ratingAdapter.selectedPosition = ratingHolder.getBindingAdapterPosition();
                ratingAdapter.notifyDataSetChanged();
                ratingAdapter.clickListener.onRatingClickListener((ActionData) item, ratingAdapter.selectedPosition);
                break;
            }
            default:
                break;
        }
    }
}
