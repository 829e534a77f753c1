package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Gives a destination its exit transition, fading the outgoing screen to transparent over 700 ms.
 */
internal object MainNavGraphMainNavGraphClosure1x3x27 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): ExitTransition {
            // The scope argument is never read, so every outgoing route gets this fade.
            return fadeOut(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
