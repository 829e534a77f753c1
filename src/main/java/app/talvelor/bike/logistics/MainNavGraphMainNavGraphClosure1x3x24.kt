/*
 * Returns the exit animation for a destination: a 700 ms fade to transparent of the leaving
 * screen.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x24 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): ExitTransition {
            // The scope is not read, so every outgoing route gets this fade.
            return fadeOut(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
