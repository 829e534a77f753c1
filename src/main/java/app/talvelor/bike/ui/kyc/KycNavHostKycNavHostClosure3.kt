/*
 * Builds the KYC navigation graph as a function object that registers six destinations on a
 * NavGraphBuilder: landing, choose government ID, upload image, upload profile image, in review
 * and company list. Most destinations hand their content to separate closure objects and give each
 * one only the dependencies it needs from those captured here. The upload-profile-image
 * destination is built inline. It resolves its group, reads the group's first document, starts an
 * effect and wires the screen's callbacks. Every destination shares the same view model, nav
 * controller and KycDetails instances.
 */
package app.talvelor.bike.ui.kyc

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.kyc.screens.UploadUserProfileScreen
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel

/**
 * Holds the captured dependencies so the graph setup can be passed anywhere a (NavGraphBuilder) ->
 * Unit is expected.
 */
internal class KycNavHostKycNavHostClosure3(
    private val kycDetails: KycDetails,
    private val modifier: Modifier,
    private val viewModel: KycViewModel,
    private val navController: NavHostController,
    private val kycDocumentCallbacks: KycDocumentCallbacks,
    private val startDestination: String,
    private val uploadImageClicked: (String, Document?, KycGroup?) -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The landing route has no placeholders, so it declares no arguments and gets the document
        // callbacks together with the view model.
        builder.composable(
            route = KycNavigationItem.Landing.route,
            content = { KycNavHostKycNavHostClosure3x1(
                kycDetails = kycDetails,
                modifier = modifier,
                viewModel = viewModel,
                navController = navController,
                kycDocumentCallbacks = kycDocumentCallbacks
            ).invoke(this, it) }
        )
        // The placeholder text in the route must match the name given to navArgument, or the
        // argument will not be read from the path.
        builder.composable(
            route = "${KycNavigationItem.ChooseGovtID.route}/{groupItemId}",
            arguments = listOf(
                navArgument("groupItemId", KycNavHostKycNavHostClosure3x2)
            ),
            content = { KycNavHostKycNavHostClosure3x3(
                kycDetails,
                modifier,
                navController
            ).invoke(this, it) }
        )
        // All three placeholders are path segments, so navigating here needs a route string that
        // supplies groupItemId, documentId and showSkip in that order.
        builder.composable(
            route = "${KycNavigationItem.UploadImage.route}/{groupItemId}/{documentId}/{showSkip}",
            arguments = listOf(
                navArgument("groupItemId", KycNavHostKycNavHostClosure3x4),
                navArgument("documentId", KycNavHostKycNavHostClosure3x5),
                navArgument("showSkip", KycNavHostKycNavHostClosure3x6)
            ),
            content = { KycNavHostKycNavHostClosure3x7(
                startDestination,
                kycDetails,
                modifier,
                viewModel,
                navController,
                uploadImageClicked
            ).invoke(this, it) }
        )
        // Matches the group by groupItemId and shows an empty KycGroup() when none matches. Uses
        // the group's first document as the one to upload. The effect is keyed on that document's
        // nationalIdentityCardId, so it runs again only when that id changes. If arguments is
        // null, the value is null rather than -1, which skips the fallback below.
        builder.composable(
            route = "${KycNavigationItem.UploadProfileImage.route}/{groupItemId}",
            arguments = listOf(
                navArgument("groupItemId", KycNavHostKycNavHostClosure3x8)
            ),
            content = { navBackStackEntry ->
                val groupItemIdArgument =
                    navBackStackEntry.arguments?.getInt("groupItemId", -1)
                var groupItemId = groupItemIdArgument
                // No group id in the route: take it from the start destination instead
                if (groupItemIdArgument == -1) {
                    // For example, a startDestination of "route/5" splits into ["route", "5"].
                    val startDestinationItems = startDestination.split("/")
                    // If startDestination has no "/" segment after the route, groupItemId stays
                    // -1.
                    if (startDestinationItems.size > 1) {
                        // This throws NumberFormatException if the second segment is not an
                        // integer.
                        groupItemId = startDestinationItems[1].toInt()
                    }
                }
                val group = kycDetails.kycGroup.firstOrNull { groupItemId == it.groupId }
                val documentId =
                    group?.groupDocuments?.get(0)?.nationalIdentityCardId
                LaunchedEffect(
                    key1 = "profileScreen${group?.groupDocuments?.get(0)?.nationalIdentityCardId}",
                    block = KycNavHostKycNavHostClosure3x9x1(
                        viewModel,
                        kycDetails,
                        group?.groupDocuments?.get(0)
                    )
                )
                UploadUserProfileScreen(
                    modifier = modifier,
                    groupItem = group ?: KycGroup(),
                    onFrontImageSelected = KycNavHostKycNavHostClosure3x9x2(
                        document = group?.groupDocuments?.get(0),
                        documentId = documentId,
                        viewModel = viewModel,
                        group = group
                    ),
                    onSubmitClicked = KycNavHostKycNavHostClosure3x9x3(
                        document = group?.groupDocuments?.get(0),
                        navController = navController,
                        viewModel = viewModel,
                        group = group
                    ),
                    onBackClicked = KycNavHostKycNavHostClosure3x9x4(navController)
                )
            }
        )
        // The in-review screen takes no route arguments and needs only the modifier and the nav
        // controller.
        builder.composable(
            route = KycNavigationItem.InReview.route,
            content = { KycNavHostKycNavHostClosure3x10(modifier, navController).invoke(this, it) }
        )
        // The company list also gets startDestination, so it can tell which flow it was entered
        // from, along with the document callbacks for reporting its result.
        builder.composable(
            route = "${KycNavigationItem.CompanyList.route}/{groupItemId}/{documentId}",
            arguments = listOf(
                navArgument("groupItemId", KycNavHostKycNavHostClosure3x11),
                navArgument("documentId", KycNavHostKycNavHostClosure3x12)
            ),
            content = { KycNavHostKycNavHostClosure3x13(
                startDestination,
                kycDocumentCallbacks,
                navController
            ).invoke(this, it) }
        )
    }
}
