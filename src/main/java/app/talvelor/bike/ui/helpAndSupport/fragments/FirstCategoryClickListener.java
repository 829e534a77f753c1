/*
 * Handles clicks on the first help-category screen. Mode 0 logs an analytics event and starts
 * ActionsActivity with an "OPEN_FRAG" extra that names the tickets view. Any other mode goes back
 * through the fragment's callBack.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.content.Intent;
import android.view.View;

import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.ui.dashboard.ActionsActivity;

public final class FirstCategoryClickListener implements View.OnClickListener {
    // Selects which category-screen action this listener runs.
    public final int mode;
    public final FirstCategoryListFragment fragment;

    public FirstCategoryClickListener(FirstCategoryListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        FirstCategoryListFragment firstCategoryListFragment = this.fragment;
        switch (mode) {
            case 0: {
                firstCategoryListFragment.logEvent("HLP-SUPRT-HS_VIEW_TKTS_CTA-BTN");
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Intent intent = new Intent(firstCategoryListFragment.requireContext(), ActionsActivity.class);
                intent.putExtra("OPEN_FRAG", FragmentConstants.VIEW_TICKETS);
                firstCategoryListFragment.startActivity(intent);
                return;
            }
            default: {
                firstCategoryListFragment.callBack.goBack();
                return;
            }
        }
    }
}
