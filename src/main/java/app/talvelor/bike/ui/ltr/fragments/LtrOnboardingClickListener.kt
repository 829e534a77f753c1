/*
 * Handles taps on the onboarding landing buttons. The action given at construction picks the path:
 * either log a rent-now or notify-me event and advance the fragment, or log a back event and go
 * back in the activity.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.analytics.events.Events

/**
 * A common [View.OnClickListener] class for the CTA and back buttons in [LtrOnboardingLandingFragment].
 */
class LtrOnboardingClickListener(val fragment: LtrOnboardingLandingFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            NEXT_ACTION -> {
                // A null model or a disabled next button both log notify-me.
                if (fragment.rentalOnBoardingModel?.enableNextButton == true) {
                    YuluConsumerApplication.getInstance().logEvent("RENTALS-ONBD_RENT-NOW_CTA-BTN")
                } else {
                    YuluConsumerApplication.getInstance().logEvent("RENTALS-ONBD_NOTIFY-ME_CTA-BTN")
                }

                Events

                fragment.showNextStep(null)
            }

            else -> {
                // Any action other than NEXT_ACTION is handled as back.
                YuluConsumerApplication.getInstance().logEvent("RENTALS-ONBD_BACK_CTA-BTN")

                fragment.requireActivity().onBackPressed()
            }
        }
    }

    companion object {
        const val NEXT_ACTION = 0
    }
}
