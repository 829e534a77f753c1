/*
 * A one-shot layout listener that reports the measured height of the fragment's chip layout to the
 * view model after layout.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

class NearByBikesFragmentShowVehicleDetailsInlinedDoOnLayoutClosure(
    val ownerFragment: NearByBikesFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first so it fires only once, on the first layout change.
        view.removeOnLayoutChangeListener(this)
        // The message key is the fragment's class name with "EXPENDED" appended.
        ownerFragment.viewModel().publishMessage(
            ownerFragment.binding!!.chipLayoutOne.measuredHeight, NearByBikesFragment::class.java.name + "EXPENDED"
        )
    }

}
