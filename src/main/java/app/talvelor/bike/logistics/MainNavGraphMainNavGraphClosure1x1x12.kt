/*
 * Gives navigation a fade-out exit transition through a singleton object that holds no state.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object MainNavGraphMainNavGraphClosure1x1x12 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Opacity goes from opaque to fully transparent over 700 ms, the same length as the
        // fade-ins.
        return fadeOut(tween(700))
    }

}
