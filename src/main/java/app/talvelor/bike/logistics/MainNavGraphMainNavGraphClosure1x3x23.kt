/*
 * Supplies the enter transition for a destination, fading the new screen in over 700 ms.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x23 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): EnterTransition {
            // The tween starts without delay and uses its default easing curve.
            return fadeIn(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
