/*
 * Opens the destination search screen through the fragment's activity-result launcher, with a
 * rental_landing extra set to true, so the answer reaches that launcher's callback.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import android.view.View
import app.talvelor.bike.ui.dashboard.DestinationSearchActivity

internal class RentalLandingFragmentSetOnClickListenerClosure4(
    private val fragment: RentalLandingFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.activityResultLauncher.launch(
            Intent(
                fragment.requireContext(), DestinationSearchActivity::class.java
            ).putExtra("rental_landing", true), null
        )
    }
}
