/*
 * Fades the outgoing destination out when it leaves; the object keeps no state, so its single
 * instance can serve every call.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object MainNavGraphMainNavGraphClosure1x2x49 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // tween(700) runs the fade over 700 ms with the default easing and no delay, and the
        // transition scope is not consulted.
        return fadeOut(
            animationSpec = tween(700)
        )
    }
}
