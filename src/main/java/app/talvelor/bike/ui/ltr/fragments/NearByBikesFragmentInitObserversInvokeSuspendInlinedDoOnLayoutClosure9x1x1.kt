/*
 * One-shot layout listener that unregisters itself on the first layout and publishes
 * chipLayoutOne's measured height under the fragment class name plus ONRIDE. The height is read
 * from chipLayoutOne, not from the triggering view.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

class NearByBikesFragmentInitObserversInvokeSuspendInlinedDoOnLayoutClosure9x1x1(private val fragment: NearByBikesFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        fragment.ltrJourneyViewModel.publishMessage(fragment.binding.chipLayoutOne.measuredHeight, NearByBikesFragment::class.java.name + "ONRIDE")
    }
}
