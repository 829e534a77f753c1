/*
 * Collects a billing response from a flow. When the response carries an order id, it builds an
 * invoice details screen for a Wynn extension payment and hands it to the hosting payment
 * activity. The arguments also name SaverPacksActivity under FALLBACK_TO_ACTIVITY.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.Bundle
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingResponse
import app.talvelor.bike.ui.invoiceDetails.InvoiceDetailsFragment
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import app.talvelor.bike.ui.wynn.AutoPayPaymentActivity
import kotlinx.coroutines.flow.FlowCollector

class AutoPaySetupFragmentCreateBaasDurationRequestClosure1x1<T>(
    val autoPaySetupFragment: AutoPaySetupFragment
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as BuyExtraKiloBillingResponse?)?.orderId?.toInt()?.let {
            val invoiceDetailsFragment = InvoiceDetailsFragment()
            invoiceDetailsFragment.arguments = Bundle().apply {
                putInt("PRIVE_ORDER_ID", it)
                putBoolean("IS_FOR_WYNN", true)
                putString("PAYMENT_TYPE", "baas_extension_payment")
                putString("FALLBACK_TO_ACTIVITY", SaverPacksActivity::class.java.name)
            }

            // requireActivity throws if the fragment is detached, and the cast throws unless the
            // host is AutoPayPaymentActivity.
            val activity = autoPaySetupFragment.requireActivity() as AutoPayPaymentActivity
            activity.redirectToNextFragment(
                invoiceDetailsFragment,
                FragmentConstants.invoiceDetailsFragmentName
            )
        }
    }
}
