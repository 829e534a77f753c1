/*
 * Renders the KYC page body as a composable lambda that receives the surrounding layout's content
 * padding. It reads three state holders given at construction (loader, annotatedString and
 * btnText), so a change to any of them recomposes the parts that read it. The button's click
 * handler and its label come from two separate closure objects. The handler gets the captured
 * context, status, view models and activity, and the label gets the btnText state.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Plain fields are fixed at construction, so only the State and MutableState holders can change
 * what is shown later; kycStatus and activity may be null and are handed on unchanged.
 */
internal class KycPageKycPageClosure7(
    private val loader: State<Boolean>,
    private val annotatedString: MutableState<AnnotatedString>,
    private val context: Context,
    private val kycStatus: String?,
    private val kycViewModel: KycViewModel,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val activity: Activity?,
    private val btnText: MutableState<String>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        padding: PaddingValues,
    ) {
        // Emitted before the column with isLoading read from loader.value, so this call recomposes
        // whenever that state changes.
        LottieLoaderAnimation(
            modifier =
                Modifier.background(
                    color = AppColors.ESPRESSO_50,
                ),
            isLoading = loader.value,
        )
        // The incoming padding is applied first and the fixed insets go inside it; the 24dp start
        // inset has no matching end inset, so centered children sit 12dp right of the true center.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(top = 48.dp, start = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = annotatedString.value,
                style = MyTypography.bodyMediumMedium,
                fontWeight = FontWeight.Bold,
                fontSize = 32.sp,
            )

            // With the button's 28dp top padding this leaves a 64dp gap between the heading and
            // the button.
            Spacer(modifier = Modifier.height(36.dp))

            Button(
                onClick =
                    KycPageKycPageClosure7x1x1(
                        context,
                        kycStatus,
                        kycViewModel,
                        logisticsSharedViewModel,
                        activity,
                    ),
                modifier = Modifier.padding(top = 28.dp, bottom = 0.dp, start = 0.dp, end = 0.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
                content = { KycPageKycPageClosure7x1x2(btnText).invoke(this) },
            )
        }
    }
}
