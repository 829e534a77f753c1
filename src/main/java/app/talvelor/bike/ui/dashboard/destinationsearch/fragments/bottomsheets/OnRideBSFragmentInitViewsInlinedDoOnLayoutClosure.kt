/*
 * One-shot layout listener: on the first layout it removes itself so later layouts do not report
 * again, then passes the view's measured height to callback.onItemClicked.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.view.View

import android.view.View.OnLayoutChangeListener

class OnRideBSFragmentInitViewsInlinedDoOnLayoutClosure(private val fragment: OnRideBSFragment) : OnLayoutChangeListener{
    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        fragment.callback?.onItemClicked(v.measuredHeight)
    }
}
