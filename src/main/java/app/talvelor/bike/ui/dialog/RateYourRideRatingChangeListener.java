/*
 * Handles star-rating changes in one of two modes, picked by the constructor. Built with a dialog,
 * it stores the whole-star rating on that dialog and reshapes its views: submit enablement, the
 * improvement label, the feedback fields and the issue sections. Built with the protected
 * no-argument constructor, it only routes the rating to one of four hooks, which do nothing unless
 * a subclass overrides them. Because onRatingChanged is final, subclasses change behaviour only
 * through those hooks.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;
import android.widget.RatingBar;

import app.talvelor.bike.R;

public class RateYourRideRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * A null dialog selects hook mode, and a non-null dialog selects dialog mode.
     */
    public final RateYourRideDialog dialog;

    public RateYourRideRatingChangeListener(RateYourRideDialog rateYourRideDialog) {
        this.dialog = rateYourRideDialog;
    }

    /**
     * For a listener that handles each star count itself (the dialog's own anonymous listener):
     * ratings go to the handle...StarRating hooks below.
     */
    protected RateYourRideRatingChangeListener() {
        this.dialog = null;
    }

    protected void handleOneStarRating(float rating, boolean fromUser) {
    }

    protected void handleThreeStarRating(float rating, boolean fromUser) {
    }

    protected void handleFourStarRating(float rating, boolean fromUser) {
    }

    protected void handleFiveStarRating(float rating, boolean fromUser) {
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (this.dialog == null) {
            // One and two stars share the one-star handling.
            switch ((int) rating) {
                case 5:
                    handleFiveStarRating(rating, fromUser);
                    return;
                case 4:
                    handleFourStarRating(rating, fromUser);
                    return;
                case 3:
                    handleThreeStarRating(rating, fromUser);
                    return;
                default:
                    handleOneStarRating(rating, fromUser);
                    return;
            }
        }
        RateYourRideDialog this$0 = this.dialog;
        // The cast truncates, so 3.5 stars stores 3; this stored value indexes ratingLabels below.
        this$0.ratingValue = (int) rating;
        // The dialog's arguments must be set, or containsKey throws NullPointerException. On the
        // private-journey path, a rating of one or more only enables submit and touches no label
        // or feedback view.
        if (this$0.getArguments().containsKey("isPriveJourney")) {
            if (this$0.ratingValue >= 1) {
                this$0.btnSubmit.setEnabled(true);
                return;
            }
            this$0.btnSubmit.setEnabled(false);
            this$0.tvImprove.setVisibility(View.GONE);
            this$0.layout.setVisibility(View.GONE);
            this$0.line.setVisibility(View.GONE);
            this$0.updateSubmitState();
            return;
        }
        // ratingLabels is indexed by the whole-star count, so it needs an entry for 0 through the
        // highest rating the bar can report.
        this$0.tvRatingText.setText(this$0.ratingLabels[this$0.ratingValue]);
        if (this$0.ratingValue < 1) {
            this$0.btnSubmit.setEnabled(false);
            this$0.tvImprove.setVisibility(View.GONE);
            this$0.layout.setVisibility(View.GONE);
            this$0.line.setVisibility(View.GONE);
            this$0.updateSubmitState();
            return;
        }
        // From one star upward, the star row is hidden and the improvement section is shown.
        this$0.llrideRatingStar.setVisibility(View.GONE);
        this$0.tvImprove.setVisibility(View.VISIBLE);
        this$0.layout.setVisibility(View.VISIBLE);
        this$0.line.setVisibility(View.VISIBLE);
        // Five stars enable submit at once, mark the input as optional, show the five-star field
        // in place of feedback, and hide both issue sections.
        if (this$0.ratingValue == 5) {
            this$0.btnSubmit.setEnabled(true);
            this$0.setOptionalText(this$0.tvImprove, this$0.getString(R.string.optional_text));
            this$0.etFeedback.setVisibility(View.GONE);
            this$0.etFiveRating.setVisibility(View.VISIBLE);
            this$0.cycleIndicatorLayout.setVisibility(View.GONE);
            this$0.llOtherIssues.setVisibility(View.GONE);
            return;
        }
        this$0.tvImprove.setText(this$0.getString(R.string.improve).toUpperCase());
        this$0.etFeedback.setVisibility(View.VISIBLE);
        this$0.etFiveRating.setVisibility(View.GONE);
        // An EV ride hides the improvement label again, shows only the cycle indicators and
        // returns without calling updateSubmitState.
        if (this$0.isEvRide) {
            this$0.tvImprove.setVisibility(View.GONE);
            this$0.cycleIndicatorLayout.setVisibility(View.VISIBLE);
            return;
        }
        this$0.cycleIndicatorLayout.setVisibility(View.VISIBLE);
        this$0.llOtherIssues.setVisibility(View.VISIBLE);
        // For ratings 1 to 4 on a non-EV ride, submit enablement is left to updateSubmitState.
        this$0.updateSubmitState();
    }
}
