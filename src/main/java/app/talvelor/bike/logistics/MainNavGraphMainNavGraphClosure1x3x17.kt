/*
 * Gives a navigation destination its exit transition: the outgoing screen fades out to transparent
 * over 700 ms.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x17 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): ExitTransition {
            // The tween uses its default easing and no start delay.
            return fadeOut(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
