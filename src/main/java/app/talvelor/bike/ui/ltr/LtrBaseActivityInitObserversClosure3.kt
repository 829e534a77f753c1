/*
 * Reacts to KYC details by showing or dismissing the KYC nudge. Nothing happens unless details are
 * present, KYC is required, text details exist and a status is set. A rejected status nudges when
 * popup text exists. Pending or inprogress nudges only after at least one rejection. Any other
 * status dismisses a sheet that is showing.
 */
package app.talvelor.bike.ui.ltr

import app.talvelor.bike.models.responseobjects.UserKycDetailsResponse

class LtrBaseActivityInitObserversClosure3(
    private val activity: LtrBaseActivity
) : (UserKycDetailsResponse?) -> Unit {

    override fun invoke(kycDetails: UserKycDetailsResponse?) {
        if (kycDetails != null) {
            with(activity) {
                if (kycDetails.kyc_required) {
                    if (kycDetails.kyc_text_details != null) {
                        if (kycDetails.kyc_status != null) {
                            when (kycDetails.kyc_status) {
                                "rejected" -> {
                                    if (kycDetails.popup_text_details != null) showKycNudge(kycDetails.popup_text_details!!)
                                }
                                "pending", "inprogress" -> {
                                    // For example, pending with kyc_rejection_count 0 shows
                                    // nothing, and with a count of 1 it shows the nudge.
                                    if (kycDetails.kyc_rejection_count > 0) {
                                        if (kycDetails.popup_text_details != null) showKycNudge(kycDetails.popup_text_details!!)
                                    }
                                }
                                else -> {
                                    // Checking isAdded and isVisible avoids dismissing a sheet
                                    // that is not shown; allowing state loss lets the dismissal
                                    // run even after the activity's state has been saved.
                                    if (kycBottomSheet().isAdded && kycBottomSheet().isVisible) {
                                        kycBottomSheet().dismissAllowingStateLoss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
