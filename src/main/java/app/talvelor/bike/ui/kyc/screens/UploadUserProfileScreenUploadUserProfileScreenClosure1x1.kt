/*
 * Composable top-bar title that shows the group's groupTitle, or an empty string when it is null.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.theme.MyTypography

internal class UploadUserProfileScreenUploadUserProfileScreenClosure1x1(private val groupItem: KycGroup) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = groupItem.groupTitle ?: "",
            fontSize = 18.sp,
            style = MyTypography.titleStyle,
        )
    }
}
