/*
 * Holds the KYC page's brand label and back icon as composable lambda instances, created once on
 * first access and shared by all callers.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsKycPage {

    val brandLabelLambda = composableLambdaInstance(
        -1748715710,
        false,
        KycPageBrandLabelLambda
    )


    val backIconLambda = composableLambdaInstance(
        -2014448189,
        false,
        KycPageBackIconLambda
    )
}
