/*
 * Supplies a navigation exit transition that fades the outgoing destination out over 700 ms, with
 * no delay and tween's default easing.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeOut
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Stateless singleton that ignores its scope, so every route pair gets the same fade.
 */
internal object MainNavGraphMainNavGraphClosure1x2x24 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // 700 ms fade-out to the default target alpha
        return fadeOut(tween(700))
    }
}
