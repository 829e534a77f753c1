/*
 * Shows the KYC status screen for a given status string: a styled message and a button label
 * chosen for "rejected" or "review", with empty text for any other value. It watches the KYC view
 * model's details flow. Once details with a non-null isKycRequired arrive, it hands them to
 * KycActivity and closes the current activity. Back press and the toolbar arrow both just finish
 * the host activity. The body is delegated to a separate content closure that receives the loading
 * state, texts, context and view models.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.home.UserStateOrderInfoResponse
import app.talvelor.bike.ui.kyc.KycActivity
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel
import app.talvelor.bike.ui.theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KycPage(
    controller: NavController,
    model: LogisticsSharedViewModel,
    kycViewModel: KycViewModel = hiltViewModel(),
    response: UserStateOrderInfoResponse?=null,
    kycStatus: String?=null
) {
    // Loading state comes from a kycViewModel flow via Utility.collectFlowAsState and is only
    // passed on to the content closure, not read here.
    val isLoading = Utility.collectFlowAsState(kycViewModel.loadingFlow)
    val context = LocalContext.current
    // Null when the context is not an Activity; every start and finish call below uses a safe
    // call, so in that case they do nothing.
    val activity = context as? Activity

    // --- State for the dynamic text ---
    val spannableText = remember {
        mutableStateOf(buildAnnotatedString { })
    }
    // Remembered without keys, so unlike spannableText the label is fixed at first composition and
    // does not follow a later change of kycStatus.
    val btnText = remember {
        mutableStateOf(
            when {
                kycStatus == "rejected" -> "Continue"
                kycStatus == "review" -> "Go back to Yulu"

                else -> ""
            }
        )
    }

    val kycDetails by Utility.collectFlowAsState(kycViewModel.kycDetailsFlow)

    // Runs again each time kycDetails changes; a null value or a null isKycRequired does nothing,
    // while any non-null isKycRequired, true or false, launches KycActivity.
    LaunchedEffect(kycDetails) {
        if (kycDetails != null) {
            if (kycDetails?.isKycRequired != null) {
                val updateIntent = Intent(activity, KycActivity::class.java).apply {
                    putExtra("KEY_KYC_DETAILS", kycDetails)
                    putExtra("service_type_id", AppConstants.ServiceTypes.ONDC.id)
                }
                activity?.startActivity(updateIntent)
                // Finishing right after startActivity removes this screen, so leaving KycActivity
                // does not return here.
                activity?.finish()
            }
        }
    }

    // Recomputed on every composition from the current status
    spannableText.value = when {
        // Only the first line is drawn in the error color; the re-upload hint that follows keeps
        // the default color.
        kycStatus == "rejected" -> buildAnnotatedString {
            withStyle(style = SpanStyle(color = AppColors.errorColor)){
                append("KYC rejected.")
            }
            append("\nPlease re-upload\nto get orders.")
        }
        kycStatus == "review" -> buildAnnotatedString {
            append("Your KYC is \n in review")
        }

        else -> buildAnnotatedString {
            append("")
        }
    }

    // --- Handle Back Button logic ---

    BackHandler {
        activity?.finish()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(Strings.yulu.uppercase()) },
                navigationIcon = {
                    IconButton(onClick = {
                        activity?.finish()
                    }) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            tint = AppColors.Navy,
                            contentDescription = "Back"
                        )
                    }
                },
            )
        },
        content = { KycPageKycPageClosure7(
            isLoading,
            spannableText,
            context,
            kycStatus,
            kycViewModel,
            model,
            activity,
            btnText
        ).invoke(it) }
    )

}
