/*
 * Handles taps on the profile picture: it logs the tap, builds the photo option sheet on first use
 * and shows it.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.Manifest
import android.os.Build
import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.ui.profileV2.dialogs.UploadPhotoOptionBottomSheet

internal class ProfileLandingFragmentSetOnClickListenersClosure(private val fragment: ProfileLandingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("PROFILE-HS_PROFILE-PIC_CTA-BTN")
        if (fragment.photoOptionBottomSheet == null) {
            // Android 13 (API 33) and above use the media images permission, and older versions
            // use external storage read. The choice is fixed when the sheet is first built.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            fragment.photoOptionBottomSheet = UploadPhotoOptionBottomSheet(ProfileLandingFragmentShowUploadPhotoOptionDialogClosure(fragment, permission))
        }
        fragment.photoOptionBottomSheet?.showNow(fragment.childFragmentManager, UploadPhotoOptionBottomSheet::class.java.name)
    }
}
