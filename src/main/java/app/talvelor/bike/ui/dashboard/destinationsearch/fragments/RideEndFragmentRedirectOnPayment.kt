/*
 * Records the outcome of a payment transaction update as analytics events and leaves the ride-end
 * screen on success. A status of exactly "success" logs the successful-transaction event and, for
 * security deposits, also a deposit event. Any other status logs the failed-transaction event.
 * Each event rebuilds its parameters from both models.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse

private suspend fun RideEndFragment.redirectOnPayment(
    updatePaymentTransaction: UpdatePaymentTransactionResponse, paymentPayURequestModel: PaymentPayURequestModel
) {
    if (updatePaymentTransaction.transaction_status == "success") {
        trackEvent(
            eventName = "TXN-STATUS_TRANSACTION-SUCCESSFUL",
            eventParams = buildPaymentEventParams(
                updatePaymentTransaction, paymentPayURequestModel
            )
        )

        if (paymentPayURequestModel.isSecurityDeposit)
            trackEvent(
                eventName = "SECURITY_DEPOSIT_SUCCESSFUL",
                eventParams = buildPaymentEventParams(updatePaymentTransaction, paymentPayURequestModel)
            )
    } else trackEvent(
        eventName = "TXN-STATUS_TRANSACTION-FAILED",
        eventParams = buildPaymentEventParams(
            updatePaymentTransaction, paymentPayURequestModel
        )
    )


    // Only a successful transaction pops the screen through the back-press dispatcher, so after a
    // failure the user stays here.
    if (updatePaymentTransaction.transaction_status == "success") {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

}
