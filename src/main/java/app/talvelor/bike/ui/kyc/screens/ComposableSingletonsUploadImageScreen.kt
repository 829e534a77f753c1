/*
 * Holds one shared composable wrapper around UploadImageSubmitLabel, created when the object loads
 * and reused by every caller.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

public object ComposableSingletonsUploadImageScreen {
    @JvmField
    val lambda_2023113819: ComposableLambdaImpl = ComposableLambdaImpl(-2023113819, UploadImageSubmitLabel, false)
}
