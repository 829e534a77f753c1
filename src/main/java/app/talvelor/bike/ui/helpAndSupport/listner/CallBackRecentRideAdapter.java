package app.talvelor.bike.ui.helpAndSupport.listner;

import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideDetails;

/**
 * Clicks on the recent-ride list: the ride of the tapped card.
 */
public interface CallBackRecentRideAdapter {
    void onItemClick(RecentRideDetails ride);
}
