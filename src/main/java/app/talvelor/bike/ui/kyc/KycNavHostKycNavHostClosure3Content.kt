package app.talvelor.bike.ui.kyc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.kyc.screens.ChooseGovtIdScreen
import app.talvelor.bike.ui.kyc.screens.KycLandingScreen
import app.talvelor.bike.ui.kyc.screens.ReviewDocumentScreen
import app.talvelor.bike.ui.kyc.screens.UploadImageScreen
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel
import kotlinx.coroutines.CoroutineScope

/*
 * The destinations' content and argument types of the KYC graph (KycNavHostKycNavHostClosure3).
 * A group with a selfie document goes to the profile photo screen, any other group to the
 * document choice and then to the upload screen.
 */

/** Landing: the document groups; add opens a group, submit sends everything for verification. */
internal class KycNavHostKycNavHostClosure3x1(
    private val kycDetails: KycDetails,
    private val modifier: Modifier,
    private val viewModel: KycViewModel,
    private val navController: NavHostController,
    private val kycDocumentCallbacks: KycDocumentCallbacks
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val fetched by viewModel.kycDetailsFlow.collectAsState()
        val details = fetched ?: kycDetails
        KycLandingScreen(
            modifier = modifier,
            kycDetails = details,
            kycGroups = details.kycGroup,
            onAddClicked = { group ->
                if (group.groupDocuments.firstOrNull()?.selfie == 1) {
                    navController.navigate("${KycNavigationItem.UploadProfileImage.route}/${group.groupId}")
                } else {
                    navController.navigate("${KycNavigationItem.ChooseGovtID.route}/${group.groupId}")
                }
            },
            onSubmitClicked = { activity ->
                val natId = details.kycGroup.flatMap { it.groupDocuments }
                    .firstOrNull { it.isSelected == true }?.nationalIdentityCardId ?: 0
                viewModel.sendKycDetailsForVerification(natId) { sent ->
                    if (sent) navController.navigate(KycNavigationItem.InReview.route)
                }
            },
            onBackClicked = { activity -> activity.finish() },
            onSkipClicked = { activity ->
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("REFRESH_ENTRY_PAGE", true))
                activity.finish()
            }
        )
    }
}

/** "groupItemId" is an Int. */
internal object KycNavHostKycNavHostClosure3x2 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}

/** Document choice of a group; continue opens the upload screen for the chosen document. */
internal class KycNavHostKycNavHostClosure3x3(
    private val kycDetails: KycDetails,
    private val modifier: Modifier,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val groupItemId = entry.arguments?.getInt("groupItemId", -1) ?: -1
        val group = kycDetails.kycGroup.firstOrNull { it.groupId == groupItemId } ?: return
        ChooseGovtIdScreen(
            modifier = modifier,
            groupItem = group,
            onBackClicked = { navController.popBackStack() },
            onContinueClicked = { document ->
                navController.navigate(
                    "${KycNavigationItem.UploadImage.route}/${group.groupId}/${document.nationalIdentityCardId}/false"
                )
            }
        )
    }
}

/** "groupItemId" of the upload route is an Int. */
internal object KycNavHostKycNavHostClosure3x4 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}

/** "documentId" is an Int. */
internal object KycNavHostKycNavHostClosure3x5 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}

/** "showSkip" is a Boolean. */
internal object KycNavHostKycNavHostClosure3x6 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}

/** Upload of a document's front (and back): image taps go to the photo picker. */
internal class KycNavHostKycNavHostClosure3x7(
    private val startDestination: String,
    private val kycDetails: KycDetails,
    private val modifier: Modifier,
    private val viewModel: KycViewModel,
    private val navController: NavHostController,
    private val uploadImageClicked: (String, Document?, KycGroup?) -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val fetched by viewModel.kycDetailsFlow.collectAsState()
        val details = fetched ?: kycDetails
        val groupItemId = entry.arguments?.getInt("groupItemId", -1) ?: -1
        val documentId = entry.arguments?.getInt("documentId", -1) ?: -1
        val group = details.kycGroup.firstOrNull { it.groupId == groupItemId }
        val document = group?.groupDocuments?.firstOrNull { it.nationalIdentityCardId == documentId } ?: return
        UploadImageScreen(
            modifier = modifier,
            document = document,
            title = group.groupTitle ?: "Government Id",
            showBackButton = startDestination != KycNavigationItem.UploadImage.route,
            onSubmitClick = {
                viewModel.startFilesUploadToAwsS3(document.nationalIdentityCardId) { uploaded ->
                    if (uploaded) uploadDone(navController)
                }
            },
            onImageClick = { isFront ->
                viewModel.getAwsUploadUrlForId(viewModel.serviceType, document.nationalIdentityCardId)
                uploadImageClicked(if (isFront) "front" else "back", document, group)
            },
            onRemoveImage = { removed, isFront ->
                if (isFront) removed.frontImageUri = null else removed.backImageUri = null
            },
            onBackClick = { navController.popBackStack() },
            onCloseClick = { context -> (context as? Activity)?.finish() }
        )
    }
}

/** After an upload: the landing again, with the server's state of the groups. */
private fun uploadDone(navController: NavHostController) {
    (navController.context as? KycActivity)?.checkKyc()
    navController.popBackStack(KycNavigationItem.Landing.route, false)
}

/** "groupItemId" of the profile photo route is an Int. */
internal object KycNavHostKycNavHostClosure3x8 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}

/** Profile photo screen opened: the upload address of its document is fetched. */
internal class KycNavHostKycNavHostClosure3x9x1(
    private val viewModel: KycViewModel,
    private val kycDetails: KycDetails,
    private val document: Document?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        document?.let { viewModel.getAwsUploadUrlForId(viewModel.serviceType, it.nationalIdentityCardId) }
    }
}

/** A profile photo was taken: it becomes the selfie of the group's document. */
internal class KycNavHostKycNavHostClosure3x9x2(
    private val document: Document?,
    private val documentId: Int?,
    private val viewModel: KycViewModel,
    private val group: KycGroup?
) : (String) -> Unit {
    override fun invoke(path: String) {
        if (document == null || group == null) return
        viewModel.updateDocumentFile(Uri.parse(path), "selfie", documentId ?: document.nationalIdentityCardId, document, group)
    }
}

/** Submit of the profile photo: it is uploaded, then the graph goes back to the landing. */
internal class KycNavHostKycNavHostClosure3x9x3(
    private val document: Document?,
    private val navController: NavHostController,
    private val viewModel: KycViewModel,
    private val group: KycGroup?
) : (String) -> Unit {
    override fun invoke(forWhat: String) {
        val natId = document?.nationalIdentityCardId ?: return
        viewModel.startFilesUploadToAwsS3(natId) { uploaded ->
            if (uploaded) uploadDone(navController)
        }
    }
}

/** Back from the profile photo screen. */
internal class KycNavHostKycNavHostClosure3x9x4(
    private val navController: NavHostController
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        if (!navController.popBackStack()) (context as? Activity)?.finish()
    }
}

/** In review: done or back closes the KYC screen. */
internal class KycNavHostKycNavHostClosure3x10(
    private val modifier: Modifier,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val context = androidx.compose.ui.platform.LocalContext.current
        ReviewDocumentScreen(
            modifier = modifier,
            onBackClicked = { (context as? Activity)?.finish() },
            onDoneClicked = {
                (context as? Activity)?.let {
                    it.setResult(Activity.RESULT_OK, Intent().putExtra("REFRESH_ENTRY_PAGE", true))
                    it.finish()
                }
            }
        )
    }
}

/** "groupItemId" of the company route is an Int. */
internal object KycNavHostKycNavHostClosure3x11 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}

/** "documentId" of the company route is an Int. */
internal object KycNavHostKycNavHostClosure3x12 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}

/**
 * Company list: the company sheet of the KYC activity opens over the graph; when it is done the
 * graph goes back to where it came from.
 */
internal class KycNavHostKycNavHostClosure3x13(
    private val startDestination: String,
    private val kycDocumentCallbacks: KycDocumentCallbacks,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        androidx.compose.runtime.LaunchedEffect(entry.id) {
            val activity = kycDocumentCallbacks as? KycActivity ?: return@LaunchedEffect
            activity.showAddCompanyBottomSheet(startDestination.startsWith(KycNavigationItem.CompanyList.route)) {
                navController.popBackStack()
            }
        }
    }
}
