/*
 * Supplies a second exit transition, a 700 millisecond fade-out that matches the other three
 * transitions, so all four fades defined here run for the same length.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x2x9 :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The fade runs from full opacity down to fully transparent.
        return fadeOut(
            animationSpec = tween(
                700,
            )
        )
    }
}
