/*
 * Gives a navigation destination a 700 ms fade-in enter transition through a singleton object, so
 * no new instance is created per navigation.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x33 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The same animation is returned on every call, whatever the initial and target entries in
        // the transition scope are.
        return fadeIn(animationSpec = tween(durationMillis = 700))
    }
}
