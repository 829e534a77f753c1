/*
 * Static helpers for the gateway flow: reading WebView cookies as a header, converting between
 * maps and query strings, opening an HTTPS POST connection, showing and dismissing a progress
 * dialog, and loading server URLs from manifest meta-data into GpayManager. The progress dialog is
 * one static instance shared by every caller. showProgressDialog creates it only when none exists,
 * and dismissProgressDialog clears it after closing it, so a show followed by a dismiss leaves the
 * field null again.
 */
package com.payu.gpay.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.payu.socketverification.widgets.PayUProgressDialog;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.net.ssl.HttpsURLConnection;

public class GpayUtils {
    public static PayUProgressDialog progressDialog;

    /*
     * Read cookies from webview
     */
    public static String readCookies() {
        StringBuilder cookieHeader = new StringBuilder();
        try {
            String cookieString = CookieManager.getInstance().getCookie("https://secure.gateway.example");
            if (cookieString != null) {
                String[] parsedCookieStrings = cookieString.split(";");
                for (String singleCookieString : parsedCookieStrings) {
                    // A limit of 2 splits at the first = only, so a value that contains =
                    // survives: a=1; b=x=y is rebuilt as a=1; b=x=y, with the space after each ;
                    // kept.
                    String[] splitCookie = singleCookieString.split("=", 2);
                    cookieHeader.append(splitCookie[0]).append("=").append(splitCookie[1]).append(";");
                }
            }
            // Drops the ; appended after the last cookie; with no cookies the result is empty.
            if (cookieHeader.length() > 0)
                cookieHeader = new StringBuilder(cookieHeader.substring(0, cookieHeader.length() - 1));
        } catch (Exception ex) {
            // A cookie piece without = makes splitCookie[1] throw, and the text built so far is
            // returned with its trailing ; still attached.
            ex.printStackTrace();
        }
        return cookieHeader.toString();
    }

    /*
     * Convert String map to query string
     */
    public static String buildQueryString(HashMap param) {
        StringBuilder sbParam = new StringBuilder();
        // Entries come out in HashMap order, and neither keys nor values are encoded; for example
        // {a=1, b=2} gives a=1&b=2 or b=2&a=1.
        for (Object key : param.keySet()) {
            sbParam.append(key).append("=").append(param.get(key)).append("&");
        }
        // Cuts off the last &; param needs at least one entry, because an empty map gives
        // lastIndexOf -1 and substring then throws.
        return sbParam.toString().substring(0, sbParam.toString().lastIndexOf("&"));
    }

    /*
     * Open a POST connection to the payment endpoint
     */
    public static HttpsURLConnection openPaymentConnection(final String cookies) {
        HttpsURLConnection urlConnection = null;
        try {
            URL url = new URL("https://secure.gateway.example/paytxn");
            // Wraps the connection with Firebase Performance monitoring; the cast requires the URL
            // to yield an HTTPS connection.
            urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (cookies != null)
                urlConnection.setRequestProperty("Cookie", cookies);
            // Enables a request body; the connection is returned unopened, so the caller writes
            // the form and reads the reply. Any exception returns null instead.
            urlConnection.setDoOutput(true);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return urlConnection;
    }

    public static void dismissProgressDialog(Activity mActivity) {

        WeakReference activityRef = new WeakReference<Activity>(mActivity);

        if (activityRef.get() != null && !(((Activity) activityRef.get()).isFinishing()) && !(((Activity) activityRef.get()).isDestroyed())) {
            try {
                // Only a dialog that is showing is dismissed and cleared; a dialog that exists but
                // is hidden stays in the field for reuse.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                if (e.getMessage() != null) {
                    String message = e.getMessage();
                    synchronized (GpayLock.class) {

                    }
                }
            }
        }
    }

    public static void showProgressDialog(Activity mActivity, View viewObj) {

        WeakReference activityRef = new WeakReference<Activity>(mActivity);
        if (activityRef.get() != null && !(((Activity) activityRef.get()).isFinishing()) && !(((Activity) activityRef.get()).isDestroyed())) {
            // An existing dialog is reused even if it was built for another activity or view.
            if (progressDialog == null) {
                progressDialog = new PayUProgressDialog(((Activity) activityRef.get()), viewObj);
            }

            if (viewObj == null) {
                progressDialog.setPayUDialogSettings(((Activity) activityRef.get()));
            }

            // Not cancelable, so the back key does not close it.
            progressDialog.setCancelable(false);
            try {
                progressDialog.show();
            } catch (IllegalStateException | WindowManager.BadTokenException ex) {

                if (ex.getMessage() != null) {
                    String message = ex.getMessage();
                    synchronized (GpayLock.class) {

                    }
                }
            }
        }
    }

    /*
     * Configure the web service and post urls from the app's meta-data
     */
    public static void configureUrls(Activity activity) {
        try {
            // The meta-data keys payu_web_service_url and payu_post_url replace the default hosts,
            // and the fixed paths are appended either way. metaData is null when none is declared,
            // and then the default hosts are used.
            ApplicationInfo app = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData != null ? app.metaData : new Bundle();
            String webServiceUrl = bundle.getString("payu_web_service_url", "https://info.gateway.example") + "/merchant/postservice.php?form=2";
            String postUrl = bundle.getString("payu_post_url", "https://secure.gateway.example") + "/_payment";

            GpayManager gpayManager = GpayManager.SINGLETON;
            gpayManager.setWebServiceUrl(webServiceUrl);
            gpayManager.setPostUrl(postUrl);

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, GpayManager's URLs stay as they were.
            String message = e.getMessage();
            synchronized (GpayLock.class) {

            }
            e.printStackTrace();
        }
    }

    public static HashMap parseQueryString(String paramValueStr) {
        HashMap result = new HashMap();
        // A null string gives an empty map.
        if (paramValueStr != null) {

            // StringTokenizer skips empty tokens, so a&&b reads as a&b.
            StringTokenizer paramValueTokenizer = new StringTokenizer(paramValueStr, "&");
            int count = paramValueTokenizer.countTokens();
            synchronized (GpayLock.class) {
            }
            while (paramValueTokenizer.hasMoreTokens()) {

                String paramLine = paramValueTokenizer.nextToken();
                // Splitting on every = keeps only the text before a second =, and a trailing =
                // yields no value part; for example a=1&b&c=&d=2=3 gives a=1, b and c empty, and
                // d=2. A repeated key keeps its last value.
                String[] paramArray = paramLine.split("=");
                if (paramArray != null && paramArray.length > 0) {
                    String key = paramArray[0];
                    if (key != null) {
                        result.put(key, paramArray.length > 1 ? paramArray[1] : "");
                    }
                }
            }
        }

        return result;
    }
}
