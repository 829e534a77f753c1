/*
 * Produces the exit transition for a destination, fading the departing screen out over 700 ms.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x19 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): ExitTransition {
            // The scope argument is ignored, so the fade is the same in both navigation
            // directions.
            return fadeOut(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
