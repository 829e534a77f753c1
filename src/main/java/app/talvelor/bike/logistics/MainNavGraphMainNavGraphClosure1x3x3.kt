package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

/**
 * Returns the enter transition for a destination, fading the new screen in from transparent over
 * 700 ms.
 */
internal object MainNavGraphMainNavGraphClosure1x3x3 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): EnterTransition {
            // The scope is ignored, so repeated calls give equivalent fades for every route.
            return fadeIn(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
