/*
 * Returns a 700 ms fadeOut to alpha 0 as an ExitTransition, usable for exitTransition or
 * popExitTransition. Paired with a 700 ms fade-in, the two screens finish fading together.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object MainNavGraphMainNavGraphClosure1x3x14 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(
            animationSpec = tween(
                durationMillis = 700
            )
        )
    }
}
