package app.talvelor.bike.ui.dialog;

import android.widget.RatingBar;

import app.talvelor.bike.R;

/**
 * Sets the rating dialog's layout from the star count; the float rating is truncated to an int.
 */
public final class RateYourRideRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateYourRideDialog dialog;

    public RateYourRideRatingChangeListener(RateYourRideDialog rateYourRideDialog) {
        this.dialog = rateYourRideDialog;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        RateYourRideDialog this$0 = this.dialog;
        this$0.ratingValue = (int) f;
        // For this journey type only the submit button's enabled state follows the rating; no
        // feedback panels are shown.
        if (this$0.getArguments().containsKey("isPriveJourney")) {
            if (this$0.ratingValue >= 1) {
                this$0.btnSubmit.setEnabled(true);
                return;
            }
            this$0.btnSubmit.setEnabled(false);
            this$0.tvImprove.setVisibility(8);
            this$0.layout.setVisibility(8);
            this$0.line.setVisibility(8);
            this$0.updateSubmitState();
            return;
        }
        // ratingValue indexes ratingLabels directly, so the array needs an entry for every value
        // from 0 to the maximum star count.
        this$0.tvRatingText.setText(this$0.ratingLabels[this$0.ratingValue]);
        if (this$0.ratingValue < 1) {
            this$0.btnSubmit.setEnabled(false);
            this$0.tvImprove.setVisibility(8);
            this$0.layout.setVisibility(8);
            this$0.line.setVisibility(8);
            this$0.updateSubmitState();
            return;
        }
        this$0.llrideRatingStar.setVisibility(8);
        this$0.tvImprove.setVisibility(0);
        this$0.layout.setVisibility(0);
        this$0.line.setVisibility(0);
        // Five stars shows an optional praise field instead of the issue and feedback panels.
        if (this$0.ratingValue == 5) {
            this$0.btnSubmit.setEnabled(true);
            this$0.setOptionalText(this$0.tvImprove, this$0.getString(R.string.optional_text));
            this$0.etFeedback.setVisibility(8);
            this$0.etFiveRating.setVisibility(0);
            this$0.cycleIndicatorLayout.setVisibility(8);
            this$0.llOtherIssues.setVisibility(8);
            return;
        }
        this$0.tvImprove.setText(this$0.getString(R.string.improve).toUpperCase());
        this$0.etFeedback.setVisibility(0);
        this$0.etFiveRating.setVisibility(8);
        // EV rides show the cycle indicator but hide the improve header and the other-issues list.
        if (this$0.isEvRide) {
            this$0.tvImprove.setVisibility(8);
            this$0.cycleIndicatorLayout.setVisibility(0);
            return;
        }
        this$0.cycleIndicatorLayout.setVisibility(0);
        this$0.llOtherIssues.setVisibility(0);
        this$0.updateSubmitState();
    }
}
