/*
 * Sizes the progress indicator from the measured width of the view it listens to, on that view's
 * first layout change only.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.view.View
import app.talvelor.bike.util.KotlinUtility

internal class ChargerHomeLayoutListener(
    private val fragment: ChargerHomeFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first makes this a one-shot listener, so later layouts never resize the
        // indicator again.
        v.removeOnLayoutChangeListener(this)
        val finalDiameter = v.width
        fragment.binding
            ?.progressIndicator
            ?.setIndicatorSize(finalDiameter)
        // Width and height both become the diameter plus dpToPx(3), set on the existing params.
        fragment.binding
            ?.progressIndicator
            ?.layoutParams
            ?.apply { width = finalDiameter + KotlinUtility.dpToPx(3) }
        fragment.binding
            ?.progressIndicator
            ?.layoutParams
            ?.apply { height = finalDiameter + KotlinUtility.dpToPx(3) }
    }
}
