/*
 * One-shot layout listener that sets the search layout's visibility once the watched view lays
 * out. The search layout is shown after a one-second delay when the distance tooltip flag and the
 * KM_CONSUMED preference both hold, and is hidden at once otherwise.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import app.talvelor.bike.util.LocalStorage

class NearByBikesFragmentInitObserversInvokeSuspendInlinedDoOnLayoutClosure9x1x2(private val fragment: NearByBikesFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        // The ?. chain turns a null nudgeAndInfo, distance_left or showTooltip into false.
        // KM_CONSUMED is read with true as its default value.
        if (fragment.nudgeAndInfo?.distance_left?.showTooltip == true
            && LocalStorage.getInstance(fragment.context).devicePrefs.getBoolean("KM_CONSUMED", true)) {
            // Posted on the main looper, so the visibility change runs on the UI thread about 1000
            // ms after this layout pass.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    fragment.binding.searchLayout.setVisibility(View.VISIBLE)
                }
            }, 1000)
        } else {
            fragment.binding.searchLayout.setVisibility(View.GONE)
        }
    }
}
