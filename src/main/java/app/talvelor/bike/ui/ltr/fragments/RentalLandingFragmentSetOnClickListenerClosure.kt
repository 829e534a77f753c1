/*
 * Closes the hosting activity on click; if the fragment has no activity, nothing happens.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

internal class RentalLandingFragmentSetOnClickListenerClosure(
    private val fragment: RentalLandingFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.activity?.finish()
    }
}
