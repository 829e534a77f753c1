/*
 * Click handler that starts ProfileLandingFragmentSelectCompanyClosure as a coroutine on the
 * fragment's lifecycleScope; the clicked view is not used.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ProfileLandingFragmentSetOnClickListenersClosure3(private val profileFragment: ProfileLandingFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        with(profileFragment) {
            // Because the job belongs to lifecycleScope, it is cancelled when the fragment's
            // lifecycle is destroyed.
            lifecycleScope.launch(block = ProfileLandingFragmentSelectCompanyClosure(profileFragment))
        }
    }
}
