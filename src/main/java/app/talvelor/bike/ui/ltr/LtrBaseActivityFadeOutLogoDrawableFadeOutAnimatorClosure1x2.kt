/*
 * Animator listener that runs the given callback when the animation ends and again on each repeat,
 * while start and cancel do nothing.
 */
package app.talvelor.bike.ui.ltr

import android.animation.Animator

class LtrBaseActivityFadeOutLogoDrawableFadeOutAnimatorClosure1x2(
    private val callback: () -> Unit
) : Animator.AnimatorListener {
    /**
     * A cancelled animator still reports onAnimationEnd afterwards, so the callback runs in that
     * case too.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        callback.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {
        callback.invoke()
    }

    override fun onAnimationStart(animation: Animator) {}
}
