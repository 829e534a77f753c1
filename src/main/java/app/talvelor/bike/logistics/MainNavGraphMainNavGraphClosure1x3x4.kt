/*
 * Provides a 700 ms fade-out as an exit transition, through one singleton object that the nav
 * graph can reuse.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x4 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Alpha drops from 1 to 0 over 700 ms using tween's default easing, independent of which
        // entries are transitioning.
        return fadeOut(animationSpec = tween(durationMillis = 700))
    }
}
