/*
 * Draws the top app bar of the KYC landing screen as a composable object that holds its callbacks,
 * the host context and the KYC details. The bar has a fixed one-line title, a back arrow on the
 * left and, when the details permit, a blue "Skip" text on the right. Both taps pass the same
 * context to their callbacks, so that context must be the hosting KycActivity.
 */
package app.talvelor.bike.ui.kyc.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.ui.kyc.KycActivity
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors
import androidx.compose.ui.text.style.TextOverflow

/**
 * The stored fields are read on every recomposition, so a new instance is needed for the bar to
 * see new details or callbacks.
 */
internal class KycLandingScreenKycLandingScreenClosure(
    private val onBackClicked: (KycActivity) -> Unit,
    private val context: Context,
    private val kycDetails: KycDetails,
    private val onSkipClicked: (KycActivity) -> Unit,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // The title is capped at one line and ellipsized, so on narrow screens it is cut rather
        // than pushing the actions off the bar.
        TopAppBar(
            title = {
                Text(
                    text = "Complete KYC",
                    style = MyTypography.avenirBookStyle,
                    fontSize = 20.sp,
                    color = Color.Black,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            navigationIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_back_arrow_new),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(14.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = KycLandingScreenKycLandingScreenClosure1x1x2(onBackClicked, context),
                        ),
                )
            },
            actions = {
                // The skip action is only offered when the backend allows it
                if (kycDetails.showSkipCta == true) {
                    // A null showSkipCta hides the button just as false does. On a tap, context is
                    // cast to KycActivity, which throws ClassCastException if the bar is hosted by
                    // any other context.
                    Text(
                        text = "Skip",
                        modifier = Modifier
                            .padding(end = 14.dp)
                            .align(Alignment.CenterVertically)
                            .clickable { onSkipClicked(context as KycActivity) },
                        color = AppColors.buttonColorBlue,
                        fontSize = 16.sp,
                        style = MyTypography.buttonTextStyle,
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.white),
        )
    }
}
