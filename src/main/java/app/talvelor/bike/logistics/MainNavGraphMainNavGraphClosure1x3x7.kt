/*
 * Returns a 700 ms fade-out for a destination's exit, as a single shared object rather than a
 * fresh function per use.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x7 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
       // The transition scope does not change the result: the leaving screen always fades to alpha
       // 0 across 700 ms.
       return fadeOut(animationSpec = tween(durationMillis = 700))
    }
}
