/*
 * One-shot layout listener for the pause view: it unregisters itself on the first layout and
 * reports the view's measured height through callback.onZoneSelected.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.view.View

import android.view.View.OnLayoutChangeListener

/**
 * Helper class for onLayoutChange in {@see OnRideBSFragment#showPauseEnabledView}
 */
class OnRideBSFragmentShowPauseEnabledViewInlinedDoOnLayoutClosure(private val fragment: OnRideBSFragment) : OnLayoutChangeListener{
    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing the listener first keeps later layouts from reporting again.
        v.removeOnLayoutChangeListener(this)
        fragment.callback?.onZoneSelected(v.measuredHeight)
    }
}
