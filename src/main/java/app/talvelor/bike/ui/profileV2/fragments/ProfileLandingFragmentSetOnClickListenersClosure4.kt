/*
 * Click handler that sends the click to the hosting activity's OnBackPressedDispatcher, so any
 * registered back callbacks run before the default back behaviour.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View

internal class ProfileLandingFragmentSetOnClickListenersClosure4(private val profileFragment: ProfileLandingFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        profileFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
