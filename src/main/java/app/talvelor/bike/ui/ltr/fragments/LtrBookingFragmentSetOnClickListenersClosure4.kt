/*
 * Click handler that logs a continue-button analytics event and asks the onboarding view model for
 * a fresh estimate at the current location.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlin.jvm.internal.Lambda

internal class LtrBookingFragmentSetOnClickListenersClosure4(
    private val outer: LtrBookingFragment
) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("RENTALS-CPS_CONT_CTA-BTN")

        // The second argument is always null from this button.
        outer.onboardingViewModel.fetchEstimate(
            LocationHelper.getInstance().getLatLng(),
            null
        )
    }
}
