/*
 * Holds two shared composable wrappers, around RetakeLabel and UploadProfileSubmitLabel, each
 * created once when the object loads and reused by every caller.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

public object ComposableSingletonsUploadUserProfileScreen {
    @JvmField
    val lambda_1071372003: ComposableLambdaImpl = ComposableLambdaImpl(1071372003, RetakeLabel, false)

    @JvmField
    val lambda_974294946: ComposableLambdaImpl = ComposableLambdaImpl(-974294946, UploadProfileSubmitLabel, false)
}
