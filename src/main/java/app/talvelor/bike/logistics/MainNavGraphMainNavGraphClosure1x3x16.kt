/*
 * Gives a navigation destination its enter transition: the incoming screen fades in from
 * transparent over 700 ms.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x16 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): EnterTransition {
            // The scope is never read, so every route gets this same fade.
            return fadeIn(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
