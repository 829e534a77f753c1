/*
 * One-shot layout listener for the resume view: it unregisters itself on the first layout, then
 * reports the view's measured height through callback.onZoneSelected.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.view.View

import android.view.View.OnLayoutChangeListener

class OnRideBSFragmentShowResumeEnabledViewInlinedDoOnLayoutClosure(private val fragment: OnRideBSFragment) : OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        fragment.callback?.onZoneSelected(v.measuredHeight)
    }
}
