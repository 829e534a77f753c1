package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Produces the exit animation for a destination: a 700 ms fade-out of the departing screen.
 */
internal object MainNavGraphMainNavGraphClosure1x3x29 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): ExitTransition {
            // The tween runs with its default easing and no start delay.
            return fadeOut(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
