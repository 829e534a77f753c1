package app.talvelor.bike.interfaces;

import java.util.List;

/**
 * Told when the rider submits the ride-experience sheet: the star rating (-1 when none was
 * picked), the reasons ticked and the typed comment. Doing nothing is the default.
 */
public interface RateExperienceListener {
    default void onRateExperienceClicked(int rating, List<String> reasons, String comment) {
    }
}
