/*
 * Returns a 700 ms fadeIn from alpha 0 to 1 with tween's default easing. Its EnterTransition type
 * lets it fill either an enterTransition or a popEnterTransition slot.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object MainNavGraphMainNavGraphClosure1x3x13 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(
            animationSpec = tween(
                durationMillis = 700
            )
        )
    }
}
