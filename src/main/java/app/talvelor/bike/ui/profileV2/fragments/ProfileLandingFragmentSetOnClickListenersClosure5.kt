/*
 * Click handler that turns on the loading flag in profileChangeViewModel, then asks the fragment
 * to send a verification link to the user's stored email.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View
import app.talvelor.bike.util.LocalStorage

internal class ProfileLandingFragmentSetOnClickListenersClosure5(private val profileFragment: ProfileLandingFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        with(profileFragment) {
            // postValue is used, so the flag reaches observers on the main thread.
            profileChangeViewModel.loadingLiveData.postValue(true)
            sendEmailVerificationLink(false, false, LocalStorage.getInstance(requireContext()).user.email)
        }
    }
}
