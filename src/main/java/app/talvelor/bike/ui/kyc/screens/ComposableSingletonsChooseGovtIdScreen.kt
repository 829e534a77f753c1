/*
 * Holds one shared composable wrapper around ContinueButtonLabel, created when the object loads
 * and reused by every caller.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

public object ComposableSingletonsChooseGovtIdScreen {
    @JvmField
    val lambda_688797449: ComposableLambdaImpl = ComposableLambdaImpl(-688797449, ContinueButtonLabel, false)
}
