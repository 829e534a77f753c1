/*
 * Renders UploadUserProfileScreen in the IDE preview with one sample photo document that carries a
 * remote image URI, and with camera, gallery and primary callbacks that do nothing.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycGroup
import java.util.Collections

/**
 * The preview function takes no parameters, because Compose previews with parameters need a
 * parameter provider.
 */
@Preview
@Composable
private fun UploadUserProfileScreenPreview2(
) {
    // Collections.singletonList gives a fixed one-item list, so the screen is drawn with exactly
    // one document.
    val sampleKycGroup = KycGroup(
        heading = "Your Photo",
        documents = Collections.singletonList(
            Document(
                documentType = 54,
                title = "Click your Photo",
                subtitle = "We'll match it with the one on your ID",
                docUri = "https://expertphotography.b-cdn.net/wp-content/uploads/2020/08/profile-photos-2.jpg",
            )
        ),
    )

    UploadUserProfileScreen(
        documentState = sampleKycGroup,
        onCameraClick = { },
        onGalleryClick = { },
        onPrimaryClick = { },
    )
}
