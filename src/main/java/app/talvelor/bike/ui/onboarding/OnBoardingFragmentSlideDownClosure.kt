package app.talvelor.bike.ui.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.RelativeLayout

/**
 * Hides the view and resets its alpha and translation once the slide-down animation ends.
 */
class OnBoardingFragmentSlideDownClosure(layout: RelativeLayout) : AnimatorListenerAdapter() {

    val view: View = layout

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        view.visibility = View.GONE
        // Opacity and offset are restored after hiding, so a later show starts fully opaque at its
        // layout position.
        view.alpha = 1.0f
        view.translationY = 0F
    }
}
