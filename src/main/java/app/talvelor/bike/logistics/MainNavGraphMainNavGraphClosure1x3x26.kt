package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

/**
 * Gives a destination its enter transition, fading the incoming screen from transparent to opaque
 * over 700 ms.
 */
internal object MainNavGraphMainNavGraphClosure1x3x26 :
     (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
        override fun invoke(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        ): EnterTransition {
            // Being an object, one instance serves every use, and the scope is ignored.
            return fadeIn(
                animationSpec = tween(durationMillis = 700)
            )
        }
    }
