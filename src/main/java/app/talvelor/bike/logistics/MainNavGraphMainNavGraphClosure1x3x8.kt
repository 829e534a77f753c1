/*
 * Returns a 700 ms fade-in for a destination's entry, as a single shared object rather than a
 * fresh function per use.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x8 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
     // The transition scope does not change the result: the arriving screen always fades up from
     // alpha 0 across 700 ms.
     return fadeIn(animationSpec = tween(durationMillis = 700))
    }
}
