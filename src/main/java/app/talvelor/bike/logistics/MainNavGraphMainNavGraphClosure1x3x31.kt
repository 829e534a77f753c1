/*
 * Supplies the enter transition for a navigation destination: a 700 ms fade-in, held in one shared
 * singleton object.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x3x31 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Alpha rises from 0 to fully opaque over 700 ms with tween's default easing, whichever
        // back stack entries are involved.
        return fadeIn(animationSpec = tween(durationMillis = 700))
    }
}
