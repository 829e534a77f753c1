package app.talvelor.bike.customView

import android.animation.ValueAnimator

/**
 * Animator update listener for Lottie views, shared by screens the way the app's click handlers
 * are: [actionCode] picks what a frame update does for [target].
 *
 * Code 4 is AppIntroFragment's intro animation. What the original did on each frame for it is not
 * known from the tree, so no code changes anything yet; a frame update only records the progress
 * in [lastFraction].
 */
class LottieUpdateListener(private val target: Any, private val actionCode: Int) :
    ValueAnimator.AnimatorUpdateListener {

    /** Animated fraction of the latest frame (0..1). */
    var lastFraction: Float = 0f
        private set

    override fun onAnimationUpdate(animation: ValueAnimator) {
        lastFraction = animation.animatedFraction
    }
}
