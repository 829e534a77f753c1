package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition for a destination in the main navigation graph.
 *
 * @return An [ExitTransition] that fades the destination out over 700 ms.
 */
object MainNavGraphMainNavGraphClosure1x2x42 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * tween uses its default easing, so the 700 ms fade is not linear. Keep the duration equal to
     * the matching enter fade so both sides finish together.
     */
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(
            animationSpec = tween(700)
        )
    }
}
