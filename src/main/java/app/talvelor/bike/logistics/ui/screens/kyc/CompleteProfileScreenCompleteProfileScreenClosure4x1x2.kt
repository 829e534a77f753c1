/*
 * Builds the click handler for the KYC action. After calling Utility.vibrate, it opens KycActivity
 * with the current KYC details and the ONDC service type id, then finishes the current activity,
 * but only when the agreement flag is set and KYC is required.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.ui.kyc.KycActivity

internal fun CompleteProfileScreenCompleteProfileScreenClosure4x1x2(
    context: Context,
    kycRequired: Boolean,
    activity: Activity?,
    isChecked: MutableState<Boolean>,
    kycDetails: State<KycDetails?>
): () -> Unit {
    return {
        Utility.vibrate(context)
        // Both conditions must hold. For example, a checked flag with kycRequired false still
        // lands in the toast branch.
        if (isChecked.component1() && kycRequired) {
            val intent = Intent(activity, KycActivity::class.java)
            intent.putExtra("KEY_KYC_DETAILS", kycDetails.value)
            intent.putExtra("service_type_id", AppConstants.ServiceTypes.ONDC.id.toInt())
            activity?.startActivity(intent)
            // Finishing after the start removes this screen, so backing out of KYC does not return
            // here.
            activity?.finish()
        } else {
            Toast.makeText(
                context,
                "Please agree to the Terms & Conditions",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
