/*
 * Returns the exit animation for a destination: a 700 ms fade of the leaving screen down to full
 * transparency.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x2 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): ExitTransition {
            // The result does not depend on the scope, so repeated calls give equivalent
            // transitions.
            return fadeOut(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
