/*
 * Defines a fixed 700 ms fade-out exit transition for a navigation destination as a stateless
 * singleton object.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x9 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Each call builds the same fade from opaque to alpha 0 over 700 ms, matching the duration
        // of the fade-ins used elsewhere.
        return fadeOut(animationSpec = tween(durationMillis = 700))
    }
}
