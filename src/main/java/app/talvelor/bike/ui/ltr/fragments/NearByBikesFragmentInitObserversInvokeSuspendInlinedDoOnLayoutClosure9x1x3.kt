/*
 * One-shot layout listener that unregisters itself on the first layout and publishes the
 * triggering view's own measured height under the fragment class name plus PEAKHEIGHT.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View

class NearByBikesFragmentInitObserversInvokeSuspendInlinedDoOnLayoutClosure9x1x3(private val fragment: NearByBikesFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        fragment.ltrJourneyViewModel.publishMessage(v.measuredHeight, NearByBikesFragment::class.java.name + "PEAKHEIGHT")
    }
}
