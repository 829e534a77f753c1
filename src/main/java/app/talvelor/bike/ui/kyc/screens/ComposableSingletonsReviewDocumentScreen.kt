/*
 * Holds two shared composable wrappers, one around the empty ReviewPlaceholder and one around
 * ReviewDoneLabel, each created once when the object loads.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

public object ComposableSingletonsReviewDocumentScreen {
    @JvmField
    val lambda_330685916: ComposableLambdaImpl = ComposableLambdaImpl(-330685916, ReviewPlaceholder, false)

    @JvmField
    val lambda_1392020725: ComposableLambdaImpl = ComposableLambdaImpl(1392020725, ReviewDoneLabel, false)
}
