/*
 * Provides a 700 ms fade-in as an enter transition, through one singleton object that the nav
 * graph can reuse.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x6 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
      // Alpha climbs from 0 to 1 over 700 ms using tween's default easing, independent of which
      // entries are transitioning.
      return fadeIn(animationSpec = tween(durationMillis = 700))
    }
}
