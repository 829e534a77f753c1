/*
 * Forwards a tap to the category callback as the row position plus a tag chosen by the action
 * code.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters;

import android.view.View;

import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter;

public final class HelpCategoryClickListener implements View.OnClickListener{
    public final int action;
    public final CallBackCatAdapter callBackCatAdapter;
    public final int position;

    public HelpCategoryClickListener(CallBackCatAdapter callBackCatAdapter, int position, int action){
        this.action=action;
        this.callBackCatAdapter=callBackCatAdapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
            // Action 0 sends ZONE_CLICK, 1 sends CHAT, 2 and 3 send the ids of the Miracle and
            // Move bike categories, and any other value sends VIEW_ALL_RIDES. The position is
            // passed through unchanged.
            switch (action) {
            case 0 -> callBackCatAdapter.onItemSelected(position, "ZONE_CLICK");
            case 1 -> callBackCatAdapter.onItemSelected(position, "CHAT");
            case 2 -> callBackCatAdapter.onItemSelected(position, AppConstants.BikeCategory.Miracle.id);
            case 3 -> callBackCatAdapter.onItemSelected(position,AppConstants.BikeCategory.Move.id);
            default -> callBackCatAdapter.onItemSelected(position, "VIEW_ALL_RIDES");
        }
    }
}
