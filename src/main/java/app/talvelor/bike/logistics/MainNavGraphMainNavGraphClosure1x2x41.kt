/*
 * Fades the incoming destination in when it is shown; the object keeps no state, so its single
 * instance can serve every call.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object MainNavGraphMainNavGraphClosure1x2x41 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // tween(700) runs the fade over 700 ms with the default easing and no delay, and the
        // transition scope is not consulted.
        return fadeIn(
            animationSpec = tween(700)
        )
    }
}
