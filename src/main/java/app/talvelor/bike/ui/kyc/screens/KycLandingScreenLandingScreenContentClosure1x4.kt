/*
 * Shows the submit button label, taking the text from the KYC details and falling back to a
 * default.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.ui.theme.MyTypography

/** Label of the landing screen's submit button. */
@Composable
internal fun KycLandingSubmitLabel(kycDetails: KycDetails) {
    run {
        // A null submit text yields the fixed default label.
        val submitBtnLabel = kycDetails.showSubmitCtaText ?: "Submit"
        Text(text = submitBtnLabel, fontSize = 18.sp, style = MyTypography.openSansMediumStyle)
    }
}
