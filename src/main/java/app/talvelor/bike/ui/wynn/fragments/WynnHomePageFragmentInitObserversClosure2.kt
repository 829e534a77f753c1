/*
 * Handles each status response by storing it on the fragment and in LocalStorage. It then leaves
 * the home page for MapWithJourneyActivity when the response redirects elsewhere.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/* ---------------------------
   Observe status responses
   --------------------------- */
internal class WynnHomePageFragmentInitObserversClosure2(private val refs : WynnHomePageFragment): (WynnStatusResponse) -> Unit {

    override fun invoke(response: WynnStatusResponse) {
        refs.apply {
            // Responses are acted on only once statusResponse is already set, for example by the
            // cached reload in WynnHomePageFragmentInitObserversClosure4x2; while the field is
            // null they are dropped.
            if (statusResponse != null) {
                statusResponse = response
                LocalStorage.getInstance(requireContext()).saveWynnStatusResponse(response)
                lifecycleScope.launch(Dispatchers.Main) {
                    // Copying the var into a local lets the null check smart-cast it.
                    val status = statusResponse
                    // Any redirect_action other than wynn_home, including null, triggers the
                    // switch.
                    if (status != null && status.redirect_action != "wynn_home") {
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                MapWithJourneyActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        )
                        // Finishing the activity takes the home page off the back stack, so
                        // pressing back does not return to it.
                        requireActivity().finish()
                    }
                }
            }
        }
    }
}
