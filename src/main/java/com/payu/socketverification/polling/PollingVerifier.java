/*
 * Polls a UPI payment's status over HTTP until a final result arrives. verifyRunnable and
 * finishRunnable, posted on their handlers, call sendRequest, which POSTs the payuId as JSON to
 * /upi/verify or /upi/finish on a thread-pool PayUNetworkAsyncTask. The reply comes back through
 * pollingListener to onPayuNetworkAsyncTaskResponse, which re-posts verifyRunnable after
 * timeIntervalNetwork seconds while the result is pending or absent. A final result is
 * Base64-decoded and handed to responseListener, and cancelCallbacks then stops further polling.
 * Errors go to the shared SocketEventHolder listener with codes 1003 or 1007, and analytics events
 * are logged only while the activity is alive.
 */
package com.payu.socketverification.polling;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.bean.SocketEventHolder;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPollingBase;
import com.payu.socketverification.socket.VerifyResponseListener;
import com.payu.socketverification.util.PayUNetworkConstant;
import com.payu.socketverification.util.PayUUtils;
import com.payu.socketverification.util.PollConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class PollingVerifier extends SocketPollingBase implements PayuNetworkAsyncTaskInterface {
    public PollConfig config;
    public Activity activity;
    public VerifyResponseListener responseListener;
    /**
     * The pollCount value at which a verify request carries force true; the default -1 never
     * matches, because pollCount starts at 1 and only grows or resets to 1.
     */
    public int forceAt = -1;
    /**
     * Counts verify sends: it rises on each non-forced verify, returns to 1 on a forced verify or
     * any FINISH reply, and also caps offline verify retries.
     */
    public int pollCount = 1;
    /**
     * Passed as the response callback to every PayUNetworkAsyncTask, so its
     * onPayuNetworkAsyncTaskResponse handles the server replies.
     */
    public PollingVerifier pollingListener;
    public Handler finishHandler;
    /**
     * Sends the finish request when posted; cancelCallbacks nulls it together with finishHandler.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            sendRequest("FINISH");
        }
    };
    public Handler verifyHandler;
    /**
     * The unit re-posted on verifyHandler for each polling round; it is nulled by cancelCallbacks.
     */
    public Runnable verifyRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (PayUUtils.class)
            {
            }
            sendRequest("VERIFY");
        }
    };
    public PayUAnalytics analytics;
    public String paymentId;
    public String sessionId;

    /**
     * Removes any pending runs and nulls each handler and runnable pair, so the null guards
     * elsewhere turn later reschedule attempts into no-ops; a second call does nothing because
     * those guards skip pairs already cleared.
     */
    public final void cancelCallbacks(){
        if ((finishHandler != null) && (finishRunnable != null))
        {
            finishHandler.removeCallbacks(finishRunnable);
            finishHandler = null;
            finishRunnable = null;
        }

        if ((verifyHandler != null) && (verifyRunnable != null))
        {
            verifyHandler.removeCallbacks(verifyRunnable);
            verifyHandler = null;
            verifyRunnable = null;
        }

    }

    /**
     * Method to make request to server depending on timers
     */
    public final void sendRequest(String webserviceType) {

        PayUNetworkAsyncTaskData data = new PayUNetworkAsyncTaskData();
        data.setHttpMethod("POST");

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("payuId", config.payuId);
        } catch (JSONException e) {
            // Reports a parsing error as 1003 and stops both timers.
            synchronized (PayUUtils.class)
            {
            }
            PayUSocketEventListener errorlisterner = SocketEventHolder.SINGLETON.listener;
            if (errorlisterner != null) {
                errorlisterner.errorReceived(1003, "Parsing " + e.getMessage());
            }
            cancelCallbacks();

            if(activity!=null && !activity.isFinishing()&& !activity.isDestroyed()) {
                analytics.log(PayUUtils.getAnalyticsString(activity.getApplicationContext(), "upi_socket", "error1003_Parsing " + e.getMessage(), paymentId, sessionId));
            }
        }

        // Any type other than "VERIFY" is sent to the finish endpoint.
        if(webserviceType.equals("VERIFY")) {
            data.setUrl(config.upiUrl + "/upi/verify");
            PayUUtils.logDebug();
            PayUUtils.logDebug();

            if(activity!=null && !activity.isFinishing()&& !activity.isDestroyed()) {
                logEvent("/upi/verify",paymentId,sessionId);
            }
            // With forceAt 3 and pollCount 1, the first two calls send force false and raise
            // pollCount to 3, and the third sends force true and resets it to 1.
            if(pollCount==forceAt)
            {
                pollCount = 1;
                try {
                    requestObject.put("force", true);
                }
                catch (JSONException e) {
                    PayUSocketEventListener errorlisterner = SocketEventHolder.SINGLETON.listener;
                    if (errorlisterner != null) {
                        errorlisterner.errorReceived(1003, "Verify Polling " + e.getMessage());
                    }
                    PayUUtils.logDebug();
                    cancelCallbacks();
                }
            }
            else {
                try {
                    requestObject.put("force",false);
                } catch (JSONException e) {
                    PayUUtils.logDebug();
                }
                    pollCount++;


            }

        }
        else
        {
            if(activity!=null && !activity.isFinishing()&& !activity.isDestroyed()) {
                logEvent("finish_using_http",paymentId,sessionId);
            }
            data.setUrl(config.upiUrl + "/upi/finish");

        }


        // Only when the network is available is the JSON body attached and a task started;
        // otherwise the offline branch below runs.
        if (PayUUtils.isNetworkAvailable(activity.getBaseContext()))
        {
            data.setPostData(String.valueOf(requestObject));
            data.setContentType("application/json");

            // A new task is built for each request, and running it on the thread pool lets
            // requests proceed in parallel with other AsyncTasks.
            PayUNetworkAsyncTask PayUNetworkAsyncTask = new PayUNetworkAsyncTask(pollingListener,webserviceType);
            PayUNetworkAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);

        }
        else {


            // pollCount has already been raised for this call, so starting from 1 with no forcing,
            // calls one to three re-post after timeIntervalNetwork seconds, and call four
            // (pollCount 5) reports the error instead.
            if (webserviceType.equals("VERIFY")&&pollCount <= 4)
            {
                verifyHandler.postDelayed(verifyRunnable,config.timeIntervalNetwork*1000L);

            }
            else {

                if(activity!=null && !activity.isFinishing()&& !activity.isDestroyed()) {
                    logEvent("No internet connection",paymentId,sessionId);
                }

                // Reached for an offline finish, or for a verify after the retry cap is passed.
                SocketEventHolder.SINGLETON.listener.errorReceived(1007,"No internet connection");
            }

        }


    }

    /**
     * Swallows any exception from building or logging the analytics string, so logging never
     * interrupts polling.
     */
    public final void logEvent(String event, String productKey,String userToken) {
        try {
            analytics.log(PayUUtils.getAnalyticsString(activity.getApplicationContext(), "upi_socket", event, productKey,userToken));
        } catch (Exception e) {
            synchronized (PayUUtils.class)
            {
            }
        }
    }

    /**
     * Method for receiving response from server and performing relevant action
     */
    @Override
    public final void onPayuNetworkAsyncTaskResponse(String response, String webServiceType) {

        // All reply handling depends on a response listener; without one the reply is only logged,
        // as below.
        if (responseListener != null)
        {
            if(activity!=null && !activity.isFinishing()&& !activity.isDestroyed()) {
                analytics.log(PayUUtils.getAnalyticsString(activity.getApplicationContext(), "upi_socket", "webServiceType_"+webServiceType+"_Response_" + response, paymentId, sessionId));
            }

            switch (webServiceType) {
                case "VERIFY":
                    // A null VERIFY response is ignored, with no reschedule and no callback.
                    if (response != null) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.has("result"))
                            {
                                // The result is lowercased before the lookup, so only lowercase
                                // list entries can match.
                                if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonObject.getString("result").toLowerCase()))
                                { if ((verifyRunnable != null) && (verifyHandler != null))
                                     {verifyHandler.postDelayed(verifyRunnable, config.timeIntervalNetwork*1000L);}
                                }
                                else
                                {
                                    if (responseListener != null) {

                                        // A non-pending result is taken as Base64 text, and new
                                        // String decodes its bytes with the platform default
                                        // charset.
                                        String result = jsonObject.get("result").toString();
                                        byte[] decodedResult = Base64.decode(result, Base64.DEFAULT);
                                        String decodedResultString = new String(decodedResult);
                                        responseListener.getVerifyResponse(true, decodedResultString);
                                        // Cancelling after delivery keeps any queued verify round
                                        // from reporting a second result.
                                        cancelCallbacks();
                                    }
                                }
                            }
                            else
                            {
                                // A reply without a result key is treated as still in progress and
                                // polled again.
                                if ((verifyRunnable != null) && (verifyHandler != null))
                                {
                                    verifyHandler.postDelayed(verifyRunnable, config.timeIntervalNetwork*1000L);
                                }
                            }
                        } catch (JSONException e) {

                            PayUSocketEventListener errorlisterner = SocketEventHolder.SINGLETON.listener;
                            if (errorlisterner != null) {
                                errorlisterner.errorReceived(1003, e.getMessage());
                            }
                            PayUUtils.logDebug();
                            cancelCallbacks();

                        }
                    }
                    break;

                case "FINISH":
                    // Any finish reply resets the verify counter, whatever it contains.
                    pollCount = 1;
                    synchronized (PayUUtils.class)
                    {
                    }
                    try
                    {
                        // A null reply takes the same error path as unparsable JSON, reporting
                        // 1003.
                        if (response == null) {
                            throw new JSONException("Empty response");
                        }
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("result"))
                        {
                            if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonObject.getString("result").toLowerCase()))
                            {
                                if ((verifyRunnable != null) && (verifyHandler != null))
                                {
                                    verifyHandler.postDelayed(verifyRunnable, config.timeIntervalNetwork*1000L);
                                }
                            }
                            else
                            {

                                if (responseListener != null) {

                                    String result = jsonObject.get("result").toString();
                                    byte[] decodedResult = Base64.decode(result, Base64.DEFAULT);
                                    String decodedResultString = new String(decodedResult);
                                    responseListener.getVerifyResponse(true, decodedResultString);

                                    cancelCallbacks();
                                }
                            }
                        }
                    }   catch (JSONException jsonException) {
                        SocketEventHolder.SINGLETON.listener.errorReceived(1003,
                                "Server Error while finishing");
                        PayUUtils.logDebug();
                    }

                    // Whatever the outcome, both timers are cancelled and the activity is closed
                    // if it is still alive.
                    cancelCallbacks();
                    if(activity!=null && !activity.isFinishing()&& !activity.isDestroyed()) {
                        activity.finish();

                    }

                    break;

            }
        }else {

            // The logged text is "iVerifyResponse true" here, since this branch runs only when the
            // listener is null.
            if(activity!=null && !activity.isFinishing()&& !activity.isDestroyed()) {
                logEvent("iVerifyResponse " + (responseListener == null), paymentId, sessionId);
            }
        }
    }

    @Override
    public final void onTranscationCancelled() {


        // Logs the event, stops both timers, then tells the shared listener, if one is set, that
        // the transaction was cancelled.
        logEvent("_onTranscationCancelled",paymentId,sessionId);
        cancelCallbacks();

        PayUSocketEventListener errorlisterner = SocketEventHolder.SINGLETON.listener;
        if (errorlisterner != null) {
            errorlisterner.transactionCancelled();
        }
    }

    public final int getProgress()
    {
        int progress = 0;

        try {

            // Gives the number of whole intervals elapsed, for example currentTime 25 with
            // timeIntervalNetwork 5 gives 5; an exception from the division leaves the result at
            // 0.
            progress = (int)(config.currentTime/config.timeIntervalNetwork);

        }
        catch (Exception e)
        {
            synchronized (PayUUtils.class)
            {
            }
        }

        return progress;
    }
}
