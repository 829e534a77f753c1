/*
 * Supplies a plain 700 ms fade-in that can serve as the enter transition of a navigation
 * destination.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x2x1 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is ignored, so the fade is the same whatever the initial and target entries
        // are.
        return fadeIn(
            animationSpec = tween(durationMillis = 700)
        )
    }
}
