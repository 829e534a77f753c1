/*
 * Supplies the exit transition for a navigation destination: a 700 ms fade-out, held in one shared
 * singleton object.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x32 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Alpha falls from fully opaque to 0 over 700 ms, so the leaving screen is fully faded at
        // the same moment a matching 700 ms fade-in completes.
        return fadeOut(animationSpec = tween(durationMillis = 700))
    }
}
