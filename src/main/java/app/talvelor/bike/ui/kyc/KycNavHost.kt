/*
 * Builds the KYC navigation graph as one NavHost. The controller and start route pick the first
 * screen. Every other input goes to the graph builder closure, so each destination works with the
 * details, view model and callbacks passed in here.
 */
package app.talvelor.bike.ui.kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel

/**
 * The KYC navigation graph: landing, government id choice, image upload, profile photo upload, in
 * review and company list (KycNavHostKycNavHostClosure3 registers them).
 */
@Composable
fun KycNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    kycViewModel: KycViewModel,
    startDestination: String,
    kycDetails: KycDetails,
    kycDocumentCallbacks: KycDocumentCallbacks,
    uploadImageClicked: (String, Document?, KycGroup?) -> Unit
) {
    // The same startDestination goes to the builder as well: the upload screen hides its back
    // button when it is the start route, and a start route beginning with the company route closes
    // the activity when the company sheet closes.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = KycNavHostKycNavHostClosure3(
            kycDetails,
            modifier,
            kycViewModel,
            navController,
            kycDocumentCallbacks,
            startDestination,
            uploadImageClicked
        )
    )
}
