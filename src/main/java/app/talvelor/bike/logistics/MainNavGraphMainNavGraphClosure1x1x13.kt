/*
 * Supplies a fade-in enter transition for navigation destinations as a stateless singleton.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object MainNavGraphMainNavGraphClosure1x1x13 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Fades from transparent to opaque over 700 ms, whichever entries are transitioning.
        return fadeIn(tween(700))
    }

}
