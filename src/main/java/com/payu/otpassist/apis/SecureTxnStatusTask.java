/*
 * Runs one poll of the secure-transaction status check each time a timer fires, keeping its
 * counters, hash, OTP reference and timestamp in static fields of OtpAssistApiManager. Each run
 * first enforces the overall poll ceiling, then gives a missing hash a few runs to appear, then
 * checks that the configured post data holds a merchant key and txnid. Only then does it post the
 * OTP reference to the CHECK_SECURE_TXN endpoint with date and HMAC authorization headers.
 * Failures go to handleError, and responses go to an ApiResponseHandler wrapping the manager.
 */
package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import com.payu.otpassist.OtpAssistConfig;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.models.ApiEndpoint;
import com.payu.otpassist.models.ErrorModel;
import com.payu.otpassist.models.LogLevel;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;
import com.payu.otpassist.utils.JsonParser;
import com.payu.otpassist.viewmodel.OtpViewModel;

import app.talvelor.bike.DelayedRetryRunnable;

import java.util.HashMap;
import java.util.TimerTask;

public final class SecureTxnStatusTask extends TimerTask {

    // Clears the hash retry state and requests the hash again.
    public static final void reset() {
        // Only the hash counter and the hash are cleared here; maxRetries keeps its count, so the
        // overall poll limit still applies after a reset.
        OtpAssistApiManager.retryCount = 0;
        OtpAssistApiManager.hash = null;
        OtpAssistApiManager.INSTANCE.requestHash(OtpAssistApiManager.otpReference);
    }

    @Override
    public void run() {
        String currentHash = OtpAssistApiManager.hash;
        // Every 23 polls, while a hash is present, a delayed retry is posted on the main thread.
        if (OtpAssistApiManager.maxRetries != 0 && OtpAssistApiManager.maxRetries % 23 == 0 && ((currentHash == null || currentHash.length() == 0) ? 1 : 0) == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRetryRunnable(22), 500L);
        }
        // The counter rises before the limit test, so runs 1 to 90 may proceed and the run that
        // takes it to 91 is the first to report 1005.
        OtpAssistApiManager.maxRetries++;
        if (OtpAssistApiManager.maxRetries > 90) {
            OtpAssistApiManager.INSTANCE.handleError(1005, "Api is timed-out");
            return;
        }
        String str = null;
        currentHash = OtpAssistApiManager.hash;
        // A missing hash does not fail at once: while retryCount is 0 to 4 the run only bumps it
        // and returns, so the sixth such run reports 1001.
        if ((currentHash == null || currentHash.length() == 0) == true) {
            if (OtpAssistApiManager.retryCount < 5) {
                OtpAssistApiManager.retryCount++;
                return;
            }
            OtpAssistApiManager.INSTANCE.handleError(1001, "Hash is null or empty, please verify.");
            return;
        }
        JsonParser jsonParser = JsonParser.instance;
        PayUOtpAssistConfig config = OtpAssistConfig.config;
        // Missing config or post data becomes an empty string, so parseParams is never handed
        // null.
        if (config == null || (str = config.getPostData()) == null) {
            str = "";
        }
        HashMap<String, String> params = jsonParser.parseParams(str);
        String str2 = params.get("key");

        // The key is checked before txnid, so when both are missing only 1002 is reported.
        ErrorModel errorModel = null;
        if (str2 == null || str2.length() == 0) {
            errorModel = new ErrorModel();
            errorModel.code = 1002;
            errorModel.message = "Merchant key is null or empty, please verify.";
        } else {
            String str3 = params.get("txnid");
            if (str3 == null || str3.length() == 0) {
                errorModel = new ErrorModel();
                errorModel.code = 1003;
                errorModel.message = "TxnId is null or empty, please verify.";
            }
        }
        if (errorModel != null) {
            OtpAssistApiManager.INSTANCE.handleError(errorModel.code.intValue(), errorModel.message);
            return;
        }
        PayUOtpAssistConfig config2 = OtpAssistConfig.config;
        // Without a config no request is sent and no error is raised; the run simply ends.
        if (config2 != null) {
            PayUNetworkData payUNetworkData = new PayUNetworkData();
            payUNetworkData.setUrl(jsonParser.buildUrl(config2 != null && config2.isProduction(), LogLevel.INFO, ApiEndpoint.CHECK_SECURE_TXN));
            String str4 = OtpAssistApiManager.otpReference;
            if (str4 == null) {
                str4 = "";
            }
            payUNetworkData.setRequest(str4);
            payUNetworkData.setTimeOut(5L);
            payUNetworkData.setContentType("application/json");
            payUNetworkData.setRequestType("POST");
            HashMap<String, String> hashMap = new HashMap<>();
            String str5 = OtpAssistApiManager.timestamp;
            if (str5 == null) {
                str5 = "";
            }
            hashMap.put("date", str5);
            // String concatenation renders a null transactionId or hash as the text null inside
            // this header rather than failing.
            hashMap.put("authorization", "hmac username=\"" + OtpAssistApiManager.transactionId + "\", algorithm=\"sha512\", headers=\"date\", signature=\"" + OtpAssistApiManager.hash + "\"");
            payUNetworkData.setHeaders(hashMap);
            PayUNetworkHandler payUNetworkHandler = new PayUNetworkHandler();
            OtpViewModel otpViewModel = OtpAssistApiManager.viewModel;
            if (otpViewModel != null) {
                // The request is logged on the view model before it is sent, and only when a view
                // model is set.
                otpViewModel.logApiEvent(payUNetworkData.getUrl(), payUNetworkData.getRequest(), payUNetworkData.getRequestType());
            }
            payUNetworkHandler.executeApi(payUNetworkData, new ApiResponseHandler(OtpAssistApiManager.INSTANCE));
        }
    }
}
