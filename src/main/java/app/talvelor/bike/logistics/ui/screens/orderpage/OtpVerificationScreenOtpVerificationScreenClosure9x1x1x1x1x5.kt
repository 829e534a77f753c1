/*
 * Supplies the transition spec for AnimatedContent, returning the same ContentTransform for every
 * state change, whatever the initial and target strings in the scope are.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

internal class OtpVerificationScreenOtpVerificationScreenClosure9x1x1x1x1x5(
    private val contentTransform: ContentTransform
) : (AnimatedContentTransitionScope<String>) -> ContentTransform {

    override fun invoke(scope: AnimatedContentTransitionScope<String>): ContentTransform =
        contentTransform
}
