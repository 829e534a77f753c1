/*
 * When the slide-up animation ends, the view is made visible and fully opaque.
 */
package app.talvelor.bike.ui.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class OnBoardingFragmentSlideUpNowClosure(view: View) : AnimatorListenerAdapter() {

    val view: View = view

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.VISIBLE
        view.alpha = 1.0f
    }
}
