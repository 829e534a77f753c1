/*
 * Runs as a suspend block that loads payment options for the fragment's sale order and lets the
 * user pick one. It shows the progress view, collects results from the view model, and for each
 * result either opens a payment-type bottom sheet or shows a server error. Every view change is
 * switched onto the main dispatcher, since the block may run elsewhere. Nothing happens when
 * saleOrderId is null.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.ui.invoiceDetails.viewmodels.SaverPackInvoiceDetailsViewModel
import app.talvelor.bike.ui.wynn.payments.SelectPaymentTypeBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InvoiceDetailsFragmentSetClickListenersClosure4x2(
    private val fragment: InvoiceDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.apply {
            saleOrderId?.let { orderId ->
                withContext(Dispatchers.Main) {
                    binding.progressView.visibility = View.VISIBLE
                }
                // Collection keeps handling each emitted value in turn until the flow ends, so
                // every result hides the progress view again.
                SaverPackInvoiceDetailsViewModel.wynnPaymentMethodSelection(orderId.toInt())
                    .collect { result ->
                        if (result != null) {
                            withContext(Dispatchers.Main) {
                                binding.progressView.visibility = View.GONE

                                // The callback maps the chosen option id to a payment method type,
                                // saves it on the fragment and passes it to startPayment with the
                                // order id and raw option id; for example "emi_payment" gives
                                // "downpayment_for_emi_wynn".
                                val paymentTypeBottomSheet = SelectPaymentTypeBottomSheetDialog.newInstance(result) { option ->
                                    when(option.id) {
                                        "emi_payment" -> {
                                            paymentMethodType = "downpayment_for_emi_wynn"
                                            startPayment("downpayment_for_emi_wynn", orderId, option.id)
                                        }

                                        "full_payment" -> {
                                            paymentMethodType = "full_payment_wynn"
                                            startPayment("full_payment_wynn", orderId, option.id)
                                        }

                                        "loan_payment" -> {
                                            paymentMethodType = "downpayment_for_loan_wynn"
                                            startPayment("downpayment_for_loan_wynn", orderId, option.id)
                                        }

                                        // Any other option is treated as a full payment
                                        else -> {
                                            paymentMethodType = "full_payment_wynn"
                                            startPayment("full_payment_wynn", orderId, option.id)
                                        }
                                    }
                                }

                                // The bottom sheet is added to the child fragment manager, tagged
                                // with its class name.
                                paymentTypeBottomSheet.show(childFragmentManager, SelectPaymentTypeBottomSheetDialog::class.java.name)
                            }
                        } else {
                            // A null result means no options were returned, so loading ends with a
                            // server error message.
                            withContext(Dispatchers.Main) {
                                binding.progressView.visibility = View.GONE
                                showError(getString(R.string.server_error))
                            }
                        }
                    }
            }
        }
    }
}
