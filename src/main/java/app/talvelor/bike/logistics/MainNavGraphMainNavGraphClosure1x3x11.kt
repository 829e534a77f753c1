/*
 * Fades an entering destination in from alpha 0 to 1 over 700 ms. As an object, it is one shared
 * instance that any enterTransition or popEnterTransition slot can reference.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object MainNavGraphMainNavGraphClosure1x3x11 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(
            animationSpec = tween(
                durationMillis = 700
            )
        )
    }
}
