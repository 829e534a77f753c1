/*
 * Returns the enter animation for a destination: a 700 ms fade of the arriving screen up from
 * transparent.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x21 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): EnterTransition {
            // The scope is not consulted, so every incoming route gets this fade.
            return fadeIn(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
