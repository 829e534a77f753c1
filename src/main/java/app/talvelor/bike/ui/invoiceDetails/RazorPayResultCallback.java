/*
 * Handles the result of the payment screen launched for an invoice. With a payment object on the
 * fragment and returned data carrying a nonzero response code, it reads three Razorpay extras and
 * asks the payment object to check the status. In every other case it only resets some of the
 * fragment's loading views.
 */
package app.talvelor.bike.ui.invoiceDetails;

import android.view.View;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.talvelor.bike.payment.YuluPayment;

import timber.log.Timber;

public final class RazorPayResultCallback implements ActivityResultCallback {
    public final /* synthetic */ InvoiceDetailsFragment fragment;

    public /* synthetic */ RazorPayResultCallback(InvoiceDetailsFragment invoiceDetailsFragment) {
        this.fragment = invoiceDetailsFragment;
    }

    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Timber.d("RAZOR PAY => startRazorPayPayment", new Object[0]);
        InvoiceDetailsFragment invoiceDetailsFragment = this.fragment;
        YuluPayment yuluPayment = invoiceDetailsFragment.yuluPayment;
        // Without a payment object there is nothing to verify, so only the loader is hidden at the
        // end.
        if (yuluPayment != null) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                // A missing extra reads as 0, the same as an explicit zero, and both fall through
                // to resetting the progress view and pay button.
                int responseCode = intent.getIntExtra("razorpay_payment_response_code", 0);
                if (responseCode != 0) {
                    String paymentId = intent.getStringExtra("razorpay_payment_id");
                    String orderId = intent.getStringExtra("razorpay_order_id");
                    String signature = intent.getStringExtra("razorpay_signature");
                    YuluPayment yuluPayment2 = invoiceDetailsFragment.yuluPayment;
                    if (yuluPayment2 != null) {
                        yuluPayment2.orderId = paymentId;
                        yuluPayment2.paymentId = orderId;
                        yuluPayment2.signature = signature;
                    }
                    if (yuluPayment2 != null) {
                        // The three values go to the status check as read from the Intent;
                        // getStringExtra gives null for any extra that is absent.
                        yuluPayment2.apiCallToCheckPaymentStatus(paymentId, orderId, signature);
                        return;
                    }
                    return;
                }
                // With a zero code the spinner is hidden and the pay button becomes pressable
                // again.
                invoiceDetailsFragment.binding.progressView.setVisibility(View.GONE);
                invoiceDetailsFragment.binding.payButton.setEnabled(true);
                return;
            } else if (activityResult.getResultCode() == Activity.RESULT_CANCELED) {
                invoiceDetailsFragment.binding.loaderLayout.setVisibility(View.GONE);
                return;
            } else {
                return;
            }
        }
        invoiceDetailsFragment.binding.loaderLayout.setVisibility(View.GONE);
    }
}
