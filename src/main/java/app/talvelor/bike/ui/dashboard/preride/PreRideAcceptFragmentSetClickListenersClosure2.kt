/*
 * Click handler that sends the fragment back through its goBack method, ignoring the clicked view.
 */
package app.talvelor.bike.ui.dashboard.preride

import android.view.View

internal class PreRideAcceptFragmentSetClickListenersClosure2(
    private val owner: PreRideAcceptFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.goBack()
    }
}
