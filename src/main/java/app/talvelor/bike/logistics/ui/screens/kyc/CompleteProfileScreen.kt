/*
 * Shows a screen that asks the user to accept the terms before starting KYC. CompleteProfileScreen
 * keeps an agreement flag in remembered state and reads KYC details from the view model's flow. On
 * first composition it asks the view model whether KYC is required. Both the system back gesture
 * and the top-bar icon finish the hosting activity instead of popping navigation. The scaffold
 * body comes from a factory that receives the flag, the KYC result and the activity, and its
 * returned function is invoked with the scaffold padding.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import android.app.Activity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel
import app.talvelor.bike.ui.theme.MyTypography

@Composable
fun ClickableTermsAndConditions(
    navController: NavController,
) {
    val context= LocalContext.current
    val annotatedString = buildAnnotatedString {
        append("I agree to the ")

        pushStringAnnotation(tag = "Terms & Conditions", annotation = "Terms & Conditions")
        withStyle(
            style = SpanStyle(
                color = Color.Black,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append("Terms & Conditions")
        }
        pop()
    }

    Text(
        text = annotatedString,
        modifier = Modifier.clickable {
            // Clicking the text does nothing
        },
        style = MyTypography.textStyle(16.sp)
    )



}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompleteProfileScreen(kycViewModel: KycViewModel = hiltViewModel(),
    navController: NavHostController, logisticsSharedViewModel: LogisticsSharedViewModel
) {

    val context = LocalContext.current
    val activityInstance = context as? android.app.Activity

    // The flag starts as true, so the KYC action can go ahead without the user toggling it first.
    var isChecked = remember { androidx.compose.runtime.mutableStateOf(true) }

    val kycDetails = Utility.toState(kycViewModel.kycDetailsFlow)
    // While the details are still null this falls back to false, so the KYC action shows the terms
    // toast until details arrive with the flag set.
    val kycRequired = kycDetails.value?.isKycRequired ?: false

    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition. A missing reservation gives category 0, and a missing location gives
    // coordinates 0.0.
    LaunchedEffect(Unit) {
        kycViewModel.checkKycRequired(
            false,
            logisticsSharedViewModel.leaseStatus?.reservationDetailsModel?.bikeCategory ?: 0,
            AppConstants.ServiceTypes.ONDC.id,
            UpdatedLocation.lastLocation?.latitude ?: 0.0,
            UpdatedLocation.lastLocation?.longitude ?: 0.0 )
    }

    // Back closes the whole activity rather than returning to an earlier destination.
    BackHandler {
        activityInstance?.finish()
    }

    Scaffold(

        topBar = {
            TopAppBar(
                navigationIcon = {
                    IconButton(onClick = {
                        activityInstance?.finish()
                    }) {
                        Icon(
                            painter = painterResource(id = R.drawable.back),
                            contentDescription = "Back"
                        )
                    }
                },
                title = { Text(text = "Zapride") }
            )
        },
        content = { CompleteProfileScreenCompleteProfileScreenClosure4(
            navController,
            isChecked,
            context,
            kycRequired,
            activityInstance,
            kycDetails
        ).invoke(it) }
    )
}
