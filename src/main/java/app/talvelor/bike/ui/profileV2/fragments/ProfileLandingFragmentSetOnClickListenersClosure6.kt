/*
 * Callback that drives the loader of the hosting ProfileActivity from a boolean: true shows it
 * with argument false, and false hides it.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.ui.profileV2.activity.ProfileActivity

internal class ProfileLandingFragmentSetOnClickListenersClosure6(private val profileFragment: ProfileLandingFragment) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        // The cast requires the host to be ProfileActivity. Any other host throws
        // ClassCastException.
        if (show) {
            (profileFragment.requireActivity() as ProfileActivity).showLoader(false)
        } else {
            (profileFragment.requireActivity() as ProfileActivity).hideLoader()
        }
    }
}
