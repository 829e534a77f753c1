/*
 * Gives a navigation destination a 700 ms fade-out exit transition through a singleton object, so
 * no new instance is created per navigation.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x34 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The same animation is returned on every call, taking alpha from 1 to 0 in 700 ms
        // whatever the transition scope holds.
        return fadeOut(animationSpec = tween(durationMillis = 700))
    }
}
