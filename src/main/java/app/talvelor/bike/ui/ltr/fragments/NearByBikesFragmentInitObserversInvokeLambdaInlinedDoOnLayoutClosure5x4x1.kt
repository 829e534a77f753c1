/*
 * One-shot layout listener that unregisters itself on the first layout and then publishes
 * rootLayout's measured height under the fragment class name plus EXPENDED. The height is read
 * from rootLayout, not from the view that fired.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

class NearByBikesFragmentInitObserversInvokeLambdaInlinedDoOnLayoutClosure5x4x1(private val fragment: NearByBikesFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        fragment.ltrJourneyViewModel.publishMessage(fragment.binding.rootLayout.measuredHeight, NearByBikesFragment::class.java.name + "EXPENDED")
    }
}
