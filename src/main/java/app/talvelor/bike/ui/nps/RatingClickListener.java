package app.talvelor.bike.ui.nps;

import app.talvelor.bike.models.nps.ActionData;

/**
 * The adapter's listener: told which rating (its ActionData and position) the user tapped.
 */
public interface RatingClickListener {
    void onRatingClickListener(ActionData ratingData, int position);
}
