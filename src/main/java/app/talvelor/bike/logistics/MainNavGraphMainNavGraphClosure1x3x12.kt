/*
 * Produces an exit transition that fades the outgoing destination's alpha from 1 to 0 over 700 ms,
 * matching the 700 ms fade-ins so both screens cross-fade over the same span.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object MainNavGraphMainNavGraphClosure1x3x12 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(
            animationSpec = tween(
                durationMillis = 700
            )
        )
    }
}
