/*
 * Supplies an enter transition that fades the incoming destination's alpha from 0 to 1 over 700 ms
 * using tween's default easing, so it fits an enterTransition or popEnterTransition slot.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object MainNavGraphMainNavGraphClosure1x3x1 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(
            animationSpec = tween(
                durationMillis = 700
            )
        )
    }
}
