/*
 * Click handler for the add-KYC action. It logs an analytics event and opens KycActivity through
 * the fragment's startActivityLauncher, unless the stored user's kycStatusId is 4. In that case
 * the click only logs.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.content.Intent
import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.kyc.KycActivity

internal class ProfileLandingFragmentSetOnClickListenersClosure9(private val profileFragment: ProfileLandingFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("PROFILE-HS_KYC_ADD_CTA-BTN")
        with(profileFragment) {
            val kycStatusId = localStorage.user.kycStatusId
            // A null kycStatusId also opens KycActivity.
            if (kycStatusId == null || kycStatusId != 4) {
                val intent = Intent(requireActivity(), KycActivity::class.java)
                // The PROFILE service type id is converted to an Int before it is passed as
                // service_type_id.
                intent.putExtra(
                    "service_type_id",
                    AppConstants.ServiceTypes.PROFILE.id.toInt()
                )
                startActivityLauncher.launch(intent, null)
            }
        }
    }
}
