package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.ui.ltr.LtrBaseActivity

/**
 * The lease status read after a plan purchase: the loader goes and, with a lease, the rental
 * journey (LtrBaseActivity) opens with it in place of the landing screen; a failed read leaves the
 * sheet as it is.
 */
class YMaxAndZonesBottomSheetFragmentLtrPlanPurchaseIntentClosure1x1x1(
    private val fragment: YMaxAndZonesBottomSheetFragment
) : (Result<LeaseStatusResponse?>) -> Unit {
    override fun invoke(result: Result<LeaseStatusResponse?>) {
        fragment.loaderDialog?.dismissLoader()
        if (!fragment.isAdded) return
        result.onSuccess { lease ->
            val details = lease?.reservationDetailsModel ?: return@onSuccess
            val intent = Intent(fragment.requireActivity(), LtrBaseActivity::class.java)
            intent.putExtra("LEASE_DETAILS", lease)
            intent.putExtra("billing_type_id", details.billingTypeId)
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        }
    }
}
