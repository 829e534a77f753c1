/*
 * Handles the result of initiating vehicle handover before a bike is attached. On success with
 * otp_flow 1, it clears loading and shows a ProfileChangeFragment OTP dialog wired to
 * PreInitiateProfileChangeCallback. Any other otp_flow value goes straight to
 * proceedWithBikeAttach. A failure is passed to the fragment's showErrorMessage.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import app.talvelor.bike.ui.onboarding.otpTextView.OtpTextView
import app.talvelor.bike.ui.profileV2.dialogs.ProfileChangeFragment
import app.talvelor.bike.ui.profileV2.fragments.ProfileForgotPasswordFragment
import timber.log.Timber

class PreInitiateBikeAttachResultHandler : (Result<OtpTriggeredResponse>) -> Unit {
    private val fragment: LtrJourneyMapFragment
    private val bikeNumber: String

    constructor(fragment: LtrJourneyMapFragment, bikeNumber: String)  {
        this.fragment = fragment
        this.bikeNumber = bikeNumber
    }

    override fun invoke(result: Result<OtpTriggeredResponse>) {
        result.onSuccess {
            Timber.d("Initiate vehicle handover response success")
            if(it.otp_flow == 1) {
                fragment.viewModel.loadingLiveData.postValue(false)
                // Only status 400 replaces the OTP screen message. This must happen before
                // newInstance, because canAttachBikeResponse is handed to the dialog.
                if (it.status == 400)
                    fragment.canAttachBikeResponse?.otp_screen_message = it.message
                // otpLength is set through the class rather than an instance, so 6 applies to any
                // OtpTextView that reads it afterwards.
                OtpTextView.otpLength = 6

                val dummyCallback = PreInitiateProfileChangeCallback(fragment, bikeNumber)
                fragment.profileDialog = ProfileChangeFragment.newInstance(
                    dummyCallback,
                    ProfileForgotPasswordFragment::class.java.name,
                    AppConstants.OTPVerificationFlow.CORP_VERIFICATION.toString(),
                    fragment.canAttachBikeResponse, it
                )
                // The dialog is kept in fragment.profileDialog so that the callback's onRefresh
                // can dismiss it later.
                fragment.profileDialog?.isCancelable = true
                fragment.profileDialog?.show(fragment.childFragmentManager, ProfileChangeFragment::class.java.name)
            }
            else {
                // Any otp_flow other than 1, such as 0 or 2, skips the OTP step.
                Timber.d("Initiate vehicle handover response ride is inactive")
                fragment.proceedWithBikeAttach(bikeNumber)
            }
        }.onFailure {
            Timber.d("Initiate vehicle handover response failure")
            // The exception message may be null, and it is passed through unchanged.
            fragment.showErrorMessage(it.message)
        }
    }

}
