/*
 * Starts a UPI app for payment and then confirms the outcome with the payment server.
 * launchUpiIntent points the given intent at the UPI URL and starts it for result with request
 * code 103, or else reports error 103 to the GpayManager callback. verifyTransaction maps the
 * app's status to an action, shows the shared progress dialog and posts a form to the configured
 * web service as a task tagged VERIFY. The reply reaches onPayuNetworkAsyncTaskResponse, which
 * dismisses the dialog, decodes the reply, reports success or failure to the same callback and
 * finishes the activity. activityRef is replaced on each verifyTransaction call.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.payu.gpay.PaymentConfig;
import com.payu.gpay.utils.GpayLock;
import com.payu.gpay.utils.GpayManager;
import com.payu.gpay.utils.GpayUtils;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class GpayIntentHandler implements PayuNetworkAsyncTaskInterface {
    /**
     * Raw weak reference, so every use casts to Activity; it stays null when the constructor gets
     * a missing, finishing or destroyed activity, which sends launchUpiIntent to its error branch.
     */
    public WeakReference activityRef;
    public String postData;

    public GpayIntentHandler(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            activityRef = new WeakReference<>(activity);
    }

    public final void launchUpiIntent(Intent intent, StringBuilder sbUPIUrl) {
        Uri uri = Uri.parse(sbUPIUrl + "");

        intent.setData(uri);

        // With a live activity but no app able to resolve the intent, nothing is started and the
        // error callback fires.
        if (activityRef != null && activityRef.get() != null) {
            if (intent.resolveActivity(((Activity) activityRef.get()).getPackageManager()) != null) {
                ((Activity) activityRef.get()).startActivityForResult(intent, 103);
            } else if (GpayManager.SINGLETON.getPayUGPayCallback() != null) {
                GpayManager.SINGLETON.getPayUGPayCallback().onGpayErrorReceived(103, "Unable to find Gpay UPI App.");
            }
        } else {
            // Without a live activity, nothing can be started, so the same not-found error 103 is
            // reported.
            GpayManager gpayManager = GpayManager.SINGLETON;
            if (gpayManager.getPayUGPayCallback() != null) {
                gpayManager.getPayUGPayCallback().onGpayErrorReceived(103, "Unable to find Gpay UPI App.");
            }
        }
    }

    /**
     * Does nothing and fires no callback unless activity is non-null and neither finishing nor
     * destroyed; status must be non-null because it is compared directly.
     */
    public final void verifyTransaction(String status, String failureReason, Activity activity, PaymentConfig mPaymentConfig, String paymentType) {

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activityRef = new WeakReference<>(activity);

            if (activityRef.get() != null && !(((Activity) activityRef.get()).isFinishing()) && !(((Activity) activityRef.get()).isDestroyed())) {
                GpayUtils.showProgressDialog(((Activity) activityRef.get()), GpayManager.SINGLETON.getPayUCustomDialogView());
            }

            // Only cancel and fail, in any letter case, keep their meaning; every other status,
            // success included, is sent as finish.
            if (status.equalsIgnoreCase("cancel")) {
                status = "cancelTxn";
            } else if (status.equalsIgnoreCase("fail")) {
                status = "failTxn";
            } else {
                status = "finish";
            }

            // The failure reason and payment type are percent-encoded. For example, fail, "timed out"
            // and "intent" give action=failTxn&failureReason=timed%20out&gpay_paymentType=intent.
            postData = "action=" + status + "&failureReason=" + Uri.encode(failureReason) + "&gpay_paymentType=" + Uri.encode(paymentType);

            PayUNetworkAsyncTaskData payUNetworkAsyncTaskData = new PayUNetworkAsyncTaskData();

            //setting post data
            payUNetworkAsyncTaskData.setHttpMethod("POST");
            payUNetworkAsyncTaskData.setPostData(postData + "");

            payUNetworkAsyncTaskData.setHttpMethod("POST");

            String finalUrl = mPaymentConfig.webServiceUrl;
            synchronized (GpayLock.class) {
            }
            GpayLock.lock();

            payUNetworkAsyncTaskData.setUrl(mPaymentConfig.webServiceUrl);
            // The reply comes back through onPayuNetworkAsyncTaskResponse with action VERIFY; the
            // thread-pool executor runs it beside other AsyncTasks rather than queueing it on the
            // serial executor.
            new PayUNetworkAsyncTask(this, "VERIFY").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, payUNetworkAsyncTaskData);
        }

    }

    @Override
    public final void onPayuNetworkAsyncTaskResponse(String result, String action) {
        String payL = result;
        switch (action) {
            case "VERIFY": {
                // Closes the dialog that verifyTransaction opened, if the activity is still alive.
                if (activityRef != null && activityRef.get() != null && !(((Activity) activityRef.get()).isFinishing()) && !(((Activity) activityRef.get()).isDestroyed())) {
                    GpayUtils.dismissProgressDialog(((Activity) activityRef.get()));
                }
                // Stays failure unless a decoded result.status says otherwise, so invalid Base64,
                // bad JSON or a missing key all end in onPaymentFailure.
                String status = "failure";
                if (!TextUtils.isEmpty(payL)) {
                    String resp = null;
                    try {
                        // The reply is Base64 text; invalid Base64 leaves resp null.
                        resp = new String(Base64.decode(payL, Base64.DEFAULT));
                    } catch (IllegalArgumentException e) {
                    }
                    if (resp != null) {
                        GpayLock.lock();
                    }
                    if (resp != null && !resp.isEmpty()) {
                        try {
                            // Expects a body such as {"result":{"status":"success"}}; the key
                            // looked up is the lowercase status.
                            JSONObject respData = new JSONObject(resp);
                            if (respData.has("result")) {
                                JSONObject jsonResult = respData.getJSONObject("result");
                                if (jsonResult.has("Status".toLowerCase())) {
                                    status = jsonResult.getString("Status".toLowerCase());
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Any status other than failure, compared ignoring case, counts as success;
                    // for example pending also reaches onPaymentSuccess with the decoded text.
                    if (status.equalsIgnoreCase("failure")) {
                        GpayLock.lock();
                        if (GpayManager.SINGLETON.getPayUGPayCallback() != null) {
                            GpayManager.SINGLETON.getPayUGPayCallback().onPaymentFailure(resp, null);
                        }
                    } else {
                        if (GpayManager.SINGLETON.getPayUGPayCallback() != null) {
                            GpayManager.SINGLETON.getPayUGPayCallback().onPaymentSuccess(resp, null);
                        }
                    }
                } else {
                    // An empty or null reply reports failure with no data.
                    GpayLock.lock();
                    if (GpayManager.SINGLETON.getPayUGPayCallback() != null) {
                        GpayManager.SINGLETON.getPayUGPayCallback().onPaymentFailure(null, null);
                    }
                }
                // The activity is finished after every VERIFY outcome, once the callback has been
                // told.
                if (activityRef != null && activityRef.get() != null && !(((Activity) activityRef.get()).isFinishing()) && !(((Activity) activityRef.get()).isDestroyed())) {
                    ((Activity) activityRef.get()).finish();

                }
                break;
            }
            // Responses tagged updateGpayStatus trigger no callback and leave the activity open.
            case "updateGpayStatus": {
                synchronized (GpayLock.class) {
                }
                break;
            }
        }
    }
}
