/*
 * Holds one shared composable wrapper around CompleteKycTitleText, created when the object loads
 * and reused by every caller.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

public object ComposableSingletonsKycLandingScreen {
    @JvmField
    val lambda_1150517993: ComposableLambdaImpl = ComposableLambdaImpl(-1150517993, CompleteKycTitleText, false)
}
