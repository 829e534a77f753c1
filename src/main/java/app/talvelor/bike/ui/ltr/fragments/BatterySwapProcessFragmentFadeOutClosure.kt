/*
 * Hides the given view with GONE when the animation it listens to ends, so the view no longer
 * takes layout space.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class BatterySwapProcessFragmentFadeOutClosure(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
