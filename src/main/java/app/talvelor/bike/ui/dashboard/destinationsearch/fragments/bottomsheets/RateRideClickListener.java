/*
 * Handles clicks for RateRideBSFragment, and the action code chooses what happens: code 0 submits
 * the rating, code 1 closes the sheet, and codes 2 to 5 plus any other value set a star rating
 * from 1 to 5. Submitting passes the checked chip ids, the description text and the fragment's
 * issues to its fragmentCallback. Closing logs an ER_CLOSE event and then hands off to the
 * activity's back handling.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.talvelor.bike.databinding.FragmentRatingBottomSheetBinding;
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback;
import app.talvelor.bike.util.KotlinUtility;

import java.util.List;

public final class RateRideClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int action;
    public final RateRideBSFragment fragment;

    public RateRideClickListener(RateRideBSFragment rateRideBSFragment, int action) {
        this.action = action;
        this.fragment = rateRideBSFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        RateRideBSFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                BottomSheetToFragmentCallback bottomSheetToFragmentCallback = this$0.fragmentCallback;
                if (bottomSheetToFragmentCallback == null) {
                    bottomSheetToFragmentCallback = null;
                }
                FragmentRatingBottomSheetBinding fragmentRatingBottomSheetBinding = this$0.binding;
                if (fragmentRatingBottomSheetBinding == null) {
                    fragmentRatingBottomSheetBinding = null;
                }
                // The ids of all checked chips in the group, or an empty list when none are
                // checked.
                List<Integer> checkedChipIds = fragmentRatingBottomSheetBinding.chipGroup.getCheckedChipIds();
                FragmentRatingBottomSheetBinding fragmentRatingBottomSheetBinding2 = this$0.binding;
                // String.valueOf turns the description's text into a String, so a null text
                // becomes the four-letter string "null".
                bottomSheetToFragmentCallback.onSuggestionsLoaded(checkedChipIds, String.valueOf((fragmentRatingBottomSheetBinding2 != null ? fragmentRatingBottomSheetBinding2 : null).etDescription.getText()), this$0.issues);
                return;
            case 1:
                RateRideBSFragment.Companion.getClass();
                KotlinUtility kotlinUtility = KotlinUtility.INSTANCE;
                RateRideBSFragmentInitEventParamsClosure4x1 eventParams = new RateRideBSFragmentInitEventParamsClosure4x1(this$0);
                kotlinUtility.getClass();
                // The close event is logged first, so it is recorded even when no activity is
                // attached and nothing else happens.
                this$0.logEventWithJson("ER_CLOSE", KotlinUtility.buildJsonObject(eventParams));
                ComponentActivity activity = this$0.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            // Codes map to stars in order: code 2 gives 1 star, code 5 gives 4, and any code not
            // listed, such as 6 or a negative, gives 5.
            case 2:
                RateRideBSFragment.Companion.getClass();
                this$0.updateStarRating(1);
                return;
            case 3:
                RateRideBSFragment.Companion.getClass();
                this$0.updateStarRating(2);
                return;
            case 4:
                RateRideBSFragment.Companion.getClass();
                this$0.updateStarRating(3);
                return;
            case 5:
                RateRideBSFragment.Companion.getClass();
                this$0.updateStarRating(4);
                return;
            default:
                RateRideBSFragment.Companion.getClass();
                this$0.updateStarRating(5);
                return;
        }
    }
}
