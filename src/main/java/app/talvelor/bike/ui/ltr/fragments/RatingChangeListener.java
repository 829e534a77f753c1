/*
 * Rating bar listener for EndSubscriptionFragment that turns a star value into feedback controls.
 * It stores the whole-star rating on the fragment and picks the matching Rating from the
 * fragment's feedbackResponse. It then shows that rating's title, rebuilds the chip group from its
 * options, and enables submit only for a rating of at least one.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.FeedbackResponseModel;
import app.talvelor.bike.models.responseobjects.FeedbackData;
import app.talvelor.bike.models.responseobjects.Rating;
import app.talvelor.bike.models.responseobjects.RatingOption;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.ChipCheckListener;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import timber.log.Timber;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final EndSubscriptionFragment fragment;

    public RatingChangeListener(EndSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float ratingValue, boolean fromUser) {
        Rating rating;
        Unit optionsAdded;
        EndSubscriptionFragment fragment = this.fragment;
        // The event is logged on every change, whether or not fromUser is set.
        YuluConsumerApplication.getInstance().logEvent("LTR-END-SUBSC_LTR-RATING");
        // The float is truncated toward zero: 3.5 stars gives 3, and 0.5 gives 0.
        fragment.selectedRating = (long) ratingValue;
        ArrayList<RatingOption> options = null;
        // Only 1 to 5 map to a Rating. A value of 0 or any other value leaves rating null, and so
        // does a missing feedbackResponse or feed_backs.
        switch ((int) fragment.selectedRating) {
            case 1:
                FeedbackResponseModel feedbackResponseModel = fragment.feedbackResponse;
                rating = (feedbackResponseModel == null || feedbackResponseModel.getFeed_backs() == null) ? null : feedbackResponseModel.getFeed_backs().getRating_1();
                break;
            case 2:
                FeedbackResponseModel feedbackResponseModel2 = fragment.feedbackResponse;
                rating = (feedbackResponseModel2 == null || feedbackResponseModel2.getFeed_backs() == null) ? null : feedbackResponseModel2.getFeed_backs().getRating_2();
                break;
            case 3:
                FeedbackResponseModel feedbackResponseModel3 = fragment.feedbackResponse;
                rating = (feedbackResponseModel3 == null || feedbackResponseModel3.getFeed_backs() == null) ? null : feedbackResponseModel3.getFeed_backs().getRating_3();
                break;
            case 4:
                FeedbackResponseModel feedbackResponseModel4 = fragment.feedbackResponse;
                rating = (feedbackResponseModel4 == null || feedbackResponseModel4.getFeed_backs() == null) ? null : feedbackResponseModel4.getFeed_backs().getRating_4();
                break;
            case 5:
                FeedbackResponseModel feedbackResponseModel5 = fragment.feedbackResponse;
                rating = (feedbackResponseModel5 == null || feedbackResponseModel5.getFeed_backs() == null) ? null : feedbackResponseModel5.getFeed_backs().getRating_5();
                break;
            default:
                rating = null;
                break;
        }
        // With no rating the title is set to null, which a TextView shows as empty, yet the title
        // is still made visible.
        fragment.binding.feedbackTitle.setText(rating != null ? rating.getFeedback_title() : null);
        fragment.binding.feedbackTitle.setVisibility(View.VISIBLE);
        // Old chips are cleared first, so changing the rating replaces the options instead of
        // adding to them.
        if (fragment.binding.feedbackChipGroup.getChildCount() > 0) {
            fragment.binding.feedbackChipGroup.removeAllViews();
        }
        if (rating != null) {
            options = rating.getOptions();
        }
        if (options != null) {
            Iterator<RatingOption> it = options.iterator();
            // The counter is incremented before use, so i - 1 is the zero-based position of the
            // option; for example, the first chip gets 0.
            int i = 0;
            while (it.hasNext()) {
                i++;
                RatingOption option = it.next();
                Chip chip = (Chip) LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_chip_for_rating, fragment.binding.feedbackChipGroup, false);
                chip.setText(option.getFeedback_str());
                // The chip's view id is the option's feedback type id, so the ids come from the
                // feedback data.
                chip.setId(option.getFeedback_type_id());
                chip.setCheckable(true);
                fragment.binding.feedbackChipGroup.addView(chip);
                chip.setOnCheckedChangeListener(new ChipCheckListener(chip, fragment, i - 1, 2));
            }
            optionsAdded = Unit.INSTANCE;
        } else {
            optionsAdded = null;
        }
        // optionsAdded is null only when there were no options, including when rating itself is
        // null. An empty list still counts as added.
        if (optionsAdded == null) {
            Timber.e("Rating is null");
        }
        fragment.binding.submitButton.setEnabled(fragment.selectedRating > 0);
        // A rating below one hides the feedback layout, and this listener never shows it again for
        // higher ratings.
        if (fragment.selectedRating < 1) {
            fragment.binding.feedbackLayout.setVisibility(View.GONE);
        }
    }
}
