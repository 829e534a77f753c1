/*
 * Reacts to star changes on the battery swap info sheet by recording the rating on the sheet,
 * showing or hiding the review field, and rebuilding the issue chip group from the option list for
 * that star count. The option list comes from the sheet's cached feedback response. All state
 * lives on the sheet: selectedRating, selectedChipIndex, binding and feedbackResponse. The
 * listener writes straight into those fields, so the sheet's binding must be set before the first
 * rating event arrives.
 */
package app.talvelor.bike.ui.ltr.popups;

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
import java.util.Iterator;

import kotlin.Unit;

import timber.log.Timber;

public final class BatterySwapRatingListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * Host sheet whose fields this listener reads and writes on every rating event.
     */
    public final BatterySwapAtYMaxInfoSheet sheet;

    public BatterySwapRatingListener(BatterySwapAtYMaxInfoSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        BatterySwapAtYMaxInfoSheet sheet = this.sheet;
        BatterySwapAtYmaxInfoSheetBinding binding;
        Unit optionsAdded = null;
        // Any positive rating is cut to whole stars, so 3.5 stores 3. Zero means the bar was
        // cleared, so it stores -1 and hides the review field.
        if (rating > 0.0f) {
            sheet.selectedRating = (int) rating;
            binding = sheet.binding;
            binding.etUserExperienceReview.setVisibility(View.VISIBLE);
        } else {
            sheet.selectedRating = -1;
            binding = sheet.binding;
            binding.etUserExperienceReview.setVisibility(View.GONE);
        }

        // Star counts 1 to 5 select getRating_1 through getRating_5. Any other value, including 0
        // after clearing, leaves ratingFeedback null. Each branch also yields null when the
        // response or its feed_backs is missing.
        int starCount = (int) rating;
        FeedbackData feedbackData;
        Rating ratingFeedback;
        if (starCount != 1) {
            if (starCount != 2) {
                if (starCount != 3) {
                    if (starCount != 4) {
                        if (starCount != 5) {
                            ratingFeedback = null;
                        } else {
                            FeedbackResponseModel response = sheet.feedbackResponse;
                            ratingFeedback = null;
                            if (response != null) {
                                feedbackData = response.getFeed_backs();
                                if (feedbackData != null) {
                                    ratingFeedback = feedbackData.getRating_5();
                                }
                            }
                        }
                    } else {
                        FeedbackResponseModel response = sheet.feedbackResponse;
                        ratingFeedback = null;
                        if (response != null) {
                            feedbackData = response.getFeed_backs();
                            if (feedbackData != null) {
                                ratingFeedback = feedbackData.getRating_4();
                            }
                        }
                    }
                } else {
                    FeedbackResponseModel response = sheet.feedbackResponse;
                    ratingFeedback = null;
                    if (response != null) {
                        feedbackData = response.getFeed_backs();
                        if (feedbackData != null) {
                            ratingFeedback = feedbackData.getRating_3();
                        }
                    }
                }
            } else {
                FeedbackResponseModel response = sheet.feedbackResponse;
                ratingFeedback = null;
                if (response != null) {
                    feedbackData = response.getFeed_backs();
                    if (feedbackData != null) {
                        ratingFeedback = feedbackData.getRating_2();
                    }
                }
            }
        } else {
            FeedbackResponseModel response = sheet.feedbackResponse;
            ratingFeedback = null;
            if (response != null) {
                feedbackData = response.getFeed_backs();
                if (feedbackData != null) {
                    ratingFeedback = feedbackData.getRating_1();
                }
            }
        }

        // Old chips are removed before the new rating's options are added, so moving from 2 stars
        // to 4 replaces the chips rather than appending to them.
        binding = sheet.binding;
        if (binding.chipGroupIssue.getChildCount() > 0) {
            binding = sheet.binding;
            binding.chipGroupIssue.removeAllViews();
        }

        // index counts the chips added so far and is the position that gets stored in
        // selectedChipIndex.
        int index = 0;
        if (ratingFeedback != null) {
            ArrayList data = ratingFeedback.getOptions();
            if (data != null) {
                Iterator iterator = data.iterator();

                while (iterator.hasNext()) {
                    int currentIndex = index;
                    int nextIndex = index + 1;
                    Object element = iterator.next();
                    RatingOption ratingOption = (RatingOption) element;
                    // Each chip is inflated with the group as its layout parent but not attached
                    // (false). It is added explicitly once its text, ID and checkable state are
                    // set.
                    LayoutInflater inflater = LayoutInflater.from(sheet.requireContext());
                    BatterySwapAtYmaxInfoSheetBinding chipBinding = sheet.binding;

                    Chip chip = (Chip) inflater.inflate(R.layout.item_chip_for_battery_swap_rating, chipBinding.chipGroupIssue, false);
                    chip.setText(ratingOption.getFeedback_str());
                    // The chip's view ID is the option's feedback type id, which is the value the
                    // check below compares against.
                    chip.setId(ratingOption.getFeedback_type_id());
                    chip.setCheckable(true);
                    binding = sheet.binding;

                    binding.chipGroupIssue.addView(chip);
                    // Remember the position of the chip whose feedback type id is 59
                    if (chip.getId() == 59) {
                        // With options [a, b(59), c], the index is 1 when b is added. If no chip
                        // has that id, selectedChipIndex keeps whatever value it had before.
                        sheet.selectedChipIndex = currentIndex;
                    }

                    index = nextIndex;
                }

                // Marks that an option list was present, even an empty one. It stays null when
                // there was no rating entry or options list.
                optionsAdded = Unit.INSTANCE;
            }
        }

        // Reached for an unmatched star count or missing feedback data. The chip group is then
        // empty and selectedChipIndex is reset to -1.
        if (optionsAdded == null) {
            Timber.e("Rating is null");
            sheet.selectedChipIndex = -1;
        }

    }
}
