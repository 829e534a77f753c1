/*
 * Previews UploadUserProfileScreen with one sample photo document that sets no docUri, so the
 * screen is drawn without an image URI to show.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycGroup
import java.util.Collections

@Preview
@Composable
private fun UploadUserProfileScreenPreview(
) {
    // Leaving out docUri compiles only because Document gives that parameter a default value.
    val sampleKycGroup = KycGroup(
        heading = "Your Photo",
        documents = Collections.singletonList(
            Document(
                documentType = 54,
                title = "Click your Photo",
                subtitle = "We'll match it with the one on your ID",
            )
        ),
    )

    UploadUserProfileScreen(
        documentState = sampleKycGroup,
        onCameraClick = {},
        onGalleryClick = {},
        onPrimaryClick = {}
    )
}
