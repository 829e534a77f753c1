/*
 * Supplies a 700 ms fade-out that can serve as the exit transition of a navigation destination.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x2x12 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope is ignored, so the same fade applies to every outgoing entry.
        return fadeOut(
            animationSpec = tween(durationMillis = 700)
        )
    }
}
