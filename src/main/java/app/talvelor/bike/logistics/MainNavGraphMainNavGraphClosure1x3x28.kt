package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

/**
 * Produces the enter animation for a destination: a 700 ms fade-in of the arriving screen.
 */
internal object MainNavGraphMainNavGraphClosure1x3x28 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): EnterTransition {
            // The scope is unused, so the fade is the same whatever route the navigation comes
            // from.
            return fadeIn(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
