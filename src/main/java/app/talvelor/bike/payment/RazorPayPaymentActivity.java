/*
 * Runs a Razorpay checkout. onCreate reads a PayuCheckSum from the launching intent, copies its
 * key, order, amount, currency, timeout and contact fields into the checkout options, and opens
 * the payment sheet with this activity as the result listener. The success and error callbacks
 * both pack the payment id, order id and signature into a result intent, set RESULT_OK or
 * RESULT_CANCELED, and finish. The launching screen reads the outcome from its activity result.
 */
package app.talvelor.bike.payment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.PayuCheckSum;
import app.talvelor.bike.models.payu_payment.RazorPayErrorModel;

import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

import timber.log.Timber;

public final class RazorPayPaymentActivity extends AppCompatActivity implements PaymentResultWithDataListener, ExternalWalletListener
{
    /**
     * Equals 0, the same value as Activity.RESULT_CANCELED, so callers can test the error result
     * against either constant.
     */
    public static final int RESULT_CANCELED = 0;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_razor_pay_payment);
        // Pads the root view by the system bar insets because edge-to-edge drawing is enabled
        // above; without the padding, content would sit under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), (v, insets) -> {
            final Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        PayuCheckSum checkSum;
        // From API 33 the typed getSerializableExtra overload is used; older releases only offer
        // the untyped one, so its value is cast. A missing extra yields null, and every later
        // field then falls back to null.
        if (Build.VERSION.SDK_INT >= 33) {
            checkSum = getIntent().getSerializableExtra("CHECK_SUM_RESPONSE", PayuCheckSum.class);
        }
        else {
            final Intent intent = getIntent();
            checkSum = (PayuCheckSum)intent.getSerializableExtra("CHECK_SUM_RESPONSE");
        }
        Checkout.preload(YuluConsumerApplication.getInstance().getApplicationContext());
        final Checkout checkout = new Checkout();
        String key;
        if (checkSum != null) {
            key = checkSum.getKey();
        }
        else {
            key = null;
        }
        checkout.setKeyID(key);
        try {
            final JSONObject options = new JSONObject();
            options.put("name", "Sample Mobility");
            String description;
            if (checkSum != null) {
                description = checkSum.getProductInfo();
            }
            else {
                description = null;
            }
            // org.json's put removes the key when given null, so check-sum fields that are absent
            // are left out of the options rather than sent as nulls.
            options.put("description", description);
            options.put("theme.color", "#222222");
            String currency;
            if (checkSum != null) {
                currency = checkSum.getCurrency();
            }
            else {
                currency = null;
            }
            // Currency defaults to INR when the check-sum is missing or carries no currency; for
            // example, getCurrency() returning null gives "INR".
            if (currency == null) {
                currency = "INR";
            }
            options.put("currency", currency);
            String orderId;
            if (checkSum != null) {
                orderId = checkSum.getOrderId();
            }
            else {
                orderId = null;
            }
            options.put("order_id", orderId);
            options.put("amount", checkSum != null ? checkSum.getAmount() : null);
            final JSONObject retry = new JSONObject();
            retry.put("enabled", false);
            retry.put("max_count", 0);
            options.put("retry", retry);
            // This nested theme object is a separate JSON key from the flat "theme.color" key put
            // earlier; the two are not merged.
            final JSONObject theme = new JSONObject();
            theme.put("hide_topbar", true);
            options.put("theme", theme);
            final JSONObject preFill = new JSONObject();
            String email;
            if (checkSum != null) {
                email = checkSum.getEmail();
            }
            else {
                email = null;
            }
            preFill.put("email", email);
            String phone;
            if (checkSum != null) {
                phone = checkSum.getPhone();
            }
            else {
                phone = null;
            }
            preFill.put("contact", phone);
            options.put("prefill", preFill);
            options.put("timeout", checkSum != null ? checkSum.getTimeout() : null);
            // open may throw; that exception, and any JSONException from the puts above, lands in
            // the catch, which only shows a toast and leaves the activity open with no result set.
            checkout.open(this, options);
        }
        catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    
    /**
     * Parses the response with Gson into RazorPayErrorModel and shows the error description as a
     * toast. Any parse failure is swallowed, so the result block below still runs and the activity
     * still finishes.
     */
    @Override
    public void onPaymentError(final int code, final String response, final PaymentData paymentData) {
        if (response != null) {
            try {
                final app.talvelor.bike.models.payu_payment.Error error = new Gson().fromJson(response, RazorPayErrorModel.class).getError();
                if (error != null) {
                    final String description = error.getDescription();
                    if (description != null) {
                        Toast.makeText(this, description, Toast.LENGTH_LONG).show();
                    }
                }
            }
            catch (Exception ex) {}
        }
        try {
            Timber.d("RAZOR PAY => onPaymentError");
            final Intent intent = new Intent();
            // The code argument goes into razorpay_payment_response_code; onPaymentSuccess writes
            // 1 there instead.
            intent.putExtra("razorpay_payment_response_code", code);
            intent.putExtra("razorpay_payment_id", (paymentData != null) ? paymentData.getPaymentId() : null);
            intent.putExtra("razorpay_order_id", (paymentData != null) ? paymentData.getOrderId() : null);
            intent.putExtra("razorpay_signature", (paymentData != null) ? paymentData.getSignature() : null);
            this.setResult(RESULT_CANCELED, intent);
            this.finish();
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            Timber.d("RAZOR PAY => onPaymentError Exception " + ex2.getMessage());
        }
    }
    
    /**
     * Reads the payment id from paymentData rather than from the razorpayPaymentID argument, so a
     * null paymentData gives a null payment id extra even when the argument is set.
     */
    @Override
    public void onPaymentSuccess(final String razorpayPaymentID, final PaymentData paymentData) {
        try {
            Timber.d("RAZOR PAY => onPaymentSuccess");
            final Intent intent = new Intent();
            intent.putExtra("razorpay_payment_response_code", 1);
            intent.putExtra("razorpay_payment_id", (paymentData != null) ? paymentData.getPaymentId() : null);
            intent.putExtra("razorpay_order_id", (paymentData != null) ? paymentData.getOrderId() : null);
            intent.putExtra("razorpay_signature", (paymentData != null) ? paymentData.getSignature() : null);
            // RESULT_OK is -1 in Activity, distinct from the 0 used on error.
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Timber.d("RAZOR PAY => onPaymentSuccess Exception");
        }
    }
    
    /**
     * Only logs the chosen wallet; no result is set and the activity stays open.
     */
    @Override
    public void onExternalWalletSelected(final String walletName, final PaymentData paymentData) {
        Timber.d("RAZOR PAY => onExternalWalletSelected " + walletName);
    }
}
