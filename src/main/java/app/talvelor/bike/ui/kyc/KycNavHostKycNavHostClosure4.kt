/*
 * Wraps a call to KycNavHost in the (Composer?, Int) -> Unit shape that Compose uses to run a
 * composable again on recomposition. It stores every argument plus the original changed and
 * defaultFlags values, so each call repeats KycNavHost with the same inputs.
 */
package app.talvelor.bike.ui.kyc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel

internal class KycNavHostKycNavHostClosure4(
    private val modifier: Modifier,
    private val navController: NavHostController,
    private val viewModel: KycViewModel,
    private val startDestination: String,
    private val kycDetails: KycDetails,
    private val kycDocumentCallbacks: KycDocumentCallbacks,
    private val uploadImageClicked: (String, Document?, KycGroup?) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer?, Int) -> Unit{
    /**
     * The incoming changedFlags is not used. The stored changed value, with bit 1 set, is passed
     * through updateChangedFlags instead.
     */
    override fun invoke(composer: Composer?, changedFlags: Int) {
        // defaultFlags is forwarded unchanged, so parameters that used their defaults before still
        // use them.
        KycNavHost(
            modifier = modifier,
            navController = navController,
            kycViewModel = viewModel,
            startDestination = startDestination,
            kycDetails = kycDetails,
            kycDocumentCallbacks = kycDocumentCallbacks,
            uploadImageClicked = uploadImageClicked,
            composer = composer,
            changed = updateChangedFlags(1 or changed),
            defaultFlags = defaultFlags
        )
    }
}
