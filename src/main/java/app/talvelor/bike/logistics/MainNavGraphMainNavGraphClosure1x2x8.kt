/*
 * Supplies a second enter transition, equal in effect to the first one: a 700 millisecond fade-in
 * with tween's default easing and no delay.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x2x8 :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Changing this duration alone would put it out of step with the paired exit fade.
        return fadeIn(animationSpec = tween(
            700,
        ))
    }
}
