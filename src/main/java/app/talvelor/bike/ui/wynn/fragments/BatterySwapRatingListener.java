/*
 * On each rating bar change, stores the whole-star rating on the sheet and shows or hides the
 * review field. It then picks the matching Rating group (1 to 5) from the sheet's feedback
 * response and rebuilds the issue chip group with one checkable chip per option. The sheet's
 * selectedRating, selectedFeedbackIndex, binding and feedbackResponse are all read or written
 * here. When no group or option list is found, the chips stay cleared, an error is logged and
 * selectedFeedbackIndex becomes -1.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.BatterySwapAtYmaxInfoSheetBinding;
import app.talvelor.bike.models.FeedbackResponseModel;
import app.talvelor.bike.models.responseobjects.FeedbackData;
import app.talvelor.bike.models.responseobjects.Rating;
import app.talvelor.bike.models.responseobjects.RatingOption;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Updates the battery swap feedback sheet with the options that belong to the chosen rating.
 */
public final class BatterySwapRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final WynnBatterySwapInfoSheet sheet;

    public BatterySwapRatingListener(WynnBatterySwapInfoSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        {
            WynnBatterySwapInfoSheet sheet = this.sheet;
            if (rating > 0.0F) {
                // The cast truncates toward zero, so 3.5 stores 3. A rating such as 0.5 passes the
                // check but stores 0, and then the chips are cleared, no group is found and
                // selectedFeedbackIndex is reset to -1.
                sheet.selectedRating = (int) rating;

                BatterySwapAtYmaxInfoSheetBinding binding = sheet.binding;
                binding.etUserExperienceReview.setVisibility(View.VISIBLE);

            } else {
                // -1 is stored for a zero or negative rating, and the review field is hidden.
                sheet.selectedRating = -1;

                BatterySwapAtYmaxInfoSheetBinding binding = sheet.binding;
                binding.etUserExperienceReview.setVisibility(View.GONE);
            }
            Rating ratingItem = null;
            // Truncated the same way: 4.5 selects group 4, while 0 or any value above 5 selects
            // nothing and leaves ratingItem null.
            int rating_index = (int) rating;

            // Maps index 1 to 5 onto getRating_1 to getRating_5. Each branch tolerates a null
            // response or null feed_backs by leaving ratingItem null.
            if (rating_index != 1) {
                if (rating_index != 2) {
                    if (rating_index != 3) {
                        if (rating_index != 4) {
                            if (rating_index == 5) {
                                FeedbackResponseModel feedbackResponse = sheet.feedbackResponse;
                                if (feedbackResponse != null) {
                                    FeedbackData feed_backs = feedbackResponse.getFeed_backs();
                                    if (feed_backs != null) {
                                        ratingItem = feed_backs.getRating_5();
                                    }
                                }
                            }
                        } else {
                            FeedbackResponseModel feedbackResponse = sheet.feedbackResponse;
                            if (feedbackResponse != null) {
                                FeedbackData feed_backs = feedbackResponse.getFeed_backs();
                                if (feed_backs != null) {
                                    ratingItem = feed_backs.getRating_4();
                                }
                            }
                        }
                    } else {
                        FeedbackResponseModel feedbackResponse = sheet.feedbackResponse;
                        if (feedbackResponse != null) {
                            FeedbackData feed_backs = feedbackResponse.getFeed_backs();
                            if (feed_backs != null) {
                                ratingItem = feed_backs.getRating_3();
                            }
                        }
                    }
                } else {
                    FeedbackResponseModel feedbackResponse = sheet.feedbackResponse;
                    if (feedbackResponse != null) {
                        FeedbackData feed_backs = feedbackResponse.getFeed_backs();
                        if (feed_backs != null) {
                            ratingItem = feed_backs.getRating_2();
                        }
                    }
                }
            } else {
                FeedbackResponseModel feedbackResponse = sheet.feedbackResponse;
                if (feedbackResponse != null) {
                    FeedbackData feed_backs = feedbackResponse.getFeed_backs();
                    if (feed_backs != null) {
                        ratingItem = feed_backs.getRating_1();
                    }
                }
            }

            // Always clear previous chips
            BatterySwapAtYmaxInfoSheetBinding binding = sheet.binding;

            // Old chips must go before new ones are added, otherwise switching from, say, 2 to 4
            // stars would show the options of both ratings.
            if (binding.chipGroupIssue.getChildCount() > 0) {
                sheet.binding.chipGroupIssue.removeAllViews();
            }

            // Acts as a marker: it becomes non-null only when an options list was found, even an
            // empty one, and stays null otherwise.
            Unit unit = null;
            if (ratingItem != null) {
                ArrayList<RatingOption> options = ratingItem.getOptions();
                if (options != null) {
                    int index = 0;
                    for (RatingOption ratingOption : options) {
                        int nextIndex = index + 1;
                        // The chip is inflated against the group for its layout params but not
                        // attached, because addView attaches it below. Attaching during inflate
                        // would return the group rather than the chip, and the cast would fail.
                        Chip chip = (Chip) LayoutInflater.from(sheet.requireContext())
                                .inflate(R.layout.item_chip_for_battery_swap_rating, binding.chipGroupIssue, false);
                        chip.setText(ratingOption.getFeedback_str());
                        // The chip id is the option's feedback_type_id, so the check below
                        // compares feedback type ids, not view ids.
                        chip.setId(ratingOption.getFeedback_type_id());
                        chip.setCheckable(true);
                        binding.chipGroupIssue.addView(chip);
                        // Records the list position of the option whose id is 59. For ids [12, 59,
                        // 7] this stores 1, and if several match, the last one wins. If none
                        // match, selectedFeedbackIndex keeps its earlier value.
                        if (chip.getId() == 59) sheet.selectedFeedbackIndex = index;
                        index = nextIndex;
                    }
                    unit = Unit.INSTANCE;
                }
            }

            // Reached for a missing group, a null response or null options. An empty option list
            // does not get here, so selectedFeedbackIndex is left unchanged in that case.
            if (unit == null) {
                Timber.e("Rating is null");
                sheet.selectedFeedbackIndex = -1;
            }
        }
    }
}
