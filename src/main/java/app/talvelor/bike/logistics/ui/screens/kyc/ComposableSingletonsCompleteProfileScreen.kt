package app.talvelor.bike.logistics.ui.screens.kyc

import androidx.compose.runtime.internal.composableLambdaInstance

// -------------------- Composable Lambdas --------------------

object ComposableSingletonsCompleteProfileScreen {

    /**
     * Brand label.
     */
    val brandLabelLambda = composableLambdaInstance(
        395940148,
        false,
        CompleteProfileBrandLabelLambda
    )

    /**
     * Back button icon.
     */
    val backIconLambda = composableLambdaInstance(
        -766346251,
        false,
        CompleteProfileBackIconLambda
    )
}
