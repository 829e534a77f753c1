/*
 * Supplies a navigation enter transition that fades the incoming destination in over 700 ms.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x2x3 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // fadeIn starts from alpha 0 by default, and the scope is ignored, so every source and
        // target pair fades in the same way.
        return fadeIn(animationSpec = tween(700))
    }
}
