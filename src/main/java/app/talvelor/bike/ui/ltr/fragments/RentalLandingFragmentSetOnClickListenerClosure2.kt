/*
 * On click, logs an analytics event and opens the stories screen full-screen, tagged with the
 * rental-onboarding touch point.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.stories.StoryTouchPoint
import app.talvelor.bike.ui.stories.StoriesActivity

internal class RentalLandingFragmentSetOnClickListenerClosure2(
    private val fragment: RentalLandingFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent(
            "RTL-ONBD-HOME_PLAY-STORIES_CTA-BTN"
        )
        // requireContext throws if the fragment is not attached when the click arrives.
        fragment.startActivity(
            StoriesActivity.newIntent(
                context = fragment.requireContext(),
                touchPoint = StoryTouchPoint.TYPE_RENTAL_ONBOARDING,
                fullScreen = true
            )
        )
    }
}
