/*
 * Produces the enter transition for a destination, fading the new screen in over 700 ms.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x18 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): EnterTransition {
            // Being an object, one instance serves every call, and the scope argument is ignored.
            return fadeIn(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
