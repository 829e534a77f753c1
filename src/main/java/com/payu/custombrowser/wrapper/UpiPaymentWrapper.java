/*
 * Bridges the custom browser to a UPI SDK class that is loaded by name and driven only through
 * reflection. initUpiWrapper builds that SDK object around callbackHandler.
 * checkPaymentAvailability, makePayment, makeSeamlessPayment and verifyVpa then look up SDK
 * methods by name and parameter types and invoke them. The SDK reports back through
 * callbackHandler, which logs analytics and forwards each event to the PayUCustomBrowserCallback
 * taken from the session holder. Handler analytics depend on state that only the payment calls
 * store (config, analytics, activity), so callback events are logged only after makePayment or
 * makeSeamlessPayment has set config.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.payu.custombrowser.AnalyticsProvider;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.bean.CustomBrowserSessionHolder;
import com.payu.custombrowser.util.CBLogger;
import com.payu.custombrowser.util.PaymentOption;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The customBrowserCallback used throughout is inherited from ChipCheckedListener and is refreshed
 * from CustomBrowserSessionHolder at the start of every public entry point, but only when the
 * session holds a non-null callback.
 */
public class UpiPaymentWrapper extends ChipCheckedListener {

    /**
     * Context for the handler's analytics events. Only makePayment assigns it, so after a
     * makeSeamlessPayment alone it stays null and those events end in logAnalyticsEvent's catch.
     */
    private Activity activity;
    /**
     * Replaced by a new instance on each payment call. The handler passes it, together with this
     * wrapper, into the calls that produce the last two arguments of every logAnalyticsEvent.
     */
    private com.payu.custombrowser.util.CustomBrowserUtil paymentUtil;
    /**
     * The config of the most recent payment call. A non-null value is the handler's sole condition
     * for logging analytics on a callback.
     */
    private CustomBrowserConfig config;
    /**
     * Sink used by logAnalyticsEvent. It is assigned by the payment calls, so logging before any
     * payment call fails inside that method's catch.
     */
    private PayUAnalytics analytics;

    /**
     * Holds whichever SDK method was looked up last. Each entry point overwrites it and invokes it
     * immediately, so it carries no state between calls.
     */
    private Method invokedMethod;

    /**
     * The reflected SDK instance, null until initUpiWrapper succeeds. The payment calls and
     * verifyVpa create it lazily, but checkPaymentAvailability recreates it on every call.
     */
    private Object upiWrapper;
    /**
     * Receives the callbacks of the UpiSdk's UpiWrapper, which is loaded through reflection,
     * and forwards them to the PayUCustomBrowserCallback.
     */
    private InvocationHandler callbackHandler = new InvocationHandler() {
        // Dispatches on the SDK method name, compared case-insensitively; a name with no branch is
        // ignored. Every call returns null, so the SDK receives nothing back from a callback.
        // Arguments are read by position, so a callback with fewer arguments than a branch reads
        // throws ArrayIndexOutOfBoundsException out of invoke.
        @Override
        public Object invoke(Object proxy, Method method,
                             Object[] args) throws Throwable {

            // upi onSuccess cb
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "   Success cb UpiWrapper " + args[0]);
                if (config != null) {
                    // The null third argument and the two computed values fill logAnalyticsEvent's
                    // merchantKey, merchantVersion and transactionId slots; every branch uses this
                    // same pattern.
                    logAnalyticsEvent(activity, "trxn_status", "success_transaction", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                if (customBrowserCallback != null) {
                    // String concatenation turns a null first argument into the text "null"
                    // instead of passing null on.
                    customBrowserCallback.onPaymentSuccess(args[0] + "", null);
                }
            }

            //upi onFailure cb
            else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                CBLogger.debug("Failure cb Upiwrapper " + args[0]);
                if (config != null) {
                    logAnalyticsEvent(activity, "trxn_status", "failure_transaction_onPaymentOptionFailure", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "CbListener " + customBrowserCallback);
                if (customBrowserCallback != null) {
                    // This failure path reports no second detail string (null), unlike the
                    // onPaymentFailure branch, which forwards args[1].
                    customBrowserCallback.onPaymentFailure(args[0] + "", null);
                }

            } else if (method.getName().equalsIgnoreCase("onUpiErrorReceived")) {
                CBLogger.debug("Failure cb Upiwrapper " + args[0]);
                if (config != null) {
                    logAnalyticsEvent(activity, "trxn_status", "failure_transaction_onUpiErrorReceived", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "CbListener " + customBrowserCallback);
                if (customBrowserCallback != null) {
                    // args[0] must be a boxed Integer; any other type makes the cast throw
                    // ClassCastException out of invoke before the callback is reached.
                    customBrowserCallback.onCBErrorReceived((int) args[0], args[1] + "");
                }

            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "Payment Option cbInit Success");
                if (config != null) {
                    logAnalyticsEvent(activity, "trxn_status", "_onPaymentOptionInitialisationSuccess", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                // Initialisation success is reported as PhonePe availability regardless of the
                // arguments, and the option is also recorded in the session.
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "paymentoptioninitsuccess  type>> " + customBrowserResultData.getPaymentOption());
                customBrowserResultData.setPaymentOptionAvailable(true);
                if (customBrowserCallback != null) {
                    customBrowserCallback.isPaymentOptionAvailable(customBrowserResultData);
                }
                CustomBrowserSessionHolder.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);

            } else if (method.getName().equalsIgnoreCase("isPaymentOptionAvailable")) {

                if (config != null) {
                    logAnalyticsEvent(activity, "trxn_status", "isPaymentOptionAvailable", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }

                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "Payment Option isPaymentOptionAvailable cb");
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                // args[0] is cast to Boolean here and again below, so it must be a Boolean or the
                // handler throws.
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "paymentoption available cb type>> " + args[1] + (Boolean) args[0]);

                // Exact, case-sensitive matches, e.g. "Tez" maps to TEZ but "TEZ" matches nothing.
                // An unmatched name leaves the option as the new result object holds it, and that
                // value is still stored in the session.
                if (args[1].toString().equals("PPINTENT")) {
                    customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                } else if (args[1].toString().equals("SAMPAY")) {
                    customBrowserResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                } else if (args[1].toString().equals("Tez")) {
                    customBrowserResultData.setPaymentOption(PaymentOption.TEZ);
                }
                customBrowserResultData.setPaymentOptionAvailable((Boolean) args[0]);
                CustomBrowserSessionHolder.SINGLETON.setPaymentOption(customBrowserResultData.getPaymentOption());
                // The raw option name travels in the error message field, e.g. "SAMPAY" even when
                // the option is available.
                customBrowserResultData.setErrorMessage(args[1] + "");
                if (customBrowserCallback != null) {
                    customBrowserCallback.isPaymentOptionAvailable(customBrowserResultData);
                }
            }

            // This chain continues the one above, so each method name is handled by at most one
            // branch.
            else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "onPayment Failure UpiWrapper Cb " + args[0]);
                if (config != null) {
                    logAnalyticsEvent(activity, "trxn_status", "failure_transaction_onPaymentFailure", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                if (customBrowserCallback != null) {
                    // Unlike onPaymentOptionFailure, this forwards both arguments as strings.
                    customBrowserCallback.onPaymentFailure(args[0] + "", args[1] + "");
                }
            }

            else if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "onPayment Success UpiWrapper Cb " + args[0]);
                if (config != null) {
                    logAnalyticsEvent(activity, "trxn_status", "success_transaction", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                // No null check on customBrowserCallback here or in the branches below, so they
                // rely on the callback having been set by an entry point.
                customBrowserCallback.onPaymentSuccess(args[0] + "", args[1] + "");

            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                if (config != null) {
                    logAnalyticsEvent(activity, "trxn_status", "onPaymentTerminate", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "onPaymentTerminate UpiWrapper Cb ");
                customBrowserCallback.onPaymentTerminate();

            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                if (config != null) {
                    logAnalyticsEvent(activity, "trxn_status", "onPaymentOptionInitialisationSuccess", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_SUCCESS");
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                customBrowserResultData.setPaymentOptionAvailable(true);
                customBrowserCallback.isPaymentOptionAvailable(customBrowserResultData);
                CustomBrowserSessionHolder.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);

            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                if (config != null) {
                    logAnalyticsEvent(activity, "trxn_status", "onPaymentOptionInitialisationFailure", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                // args[1] is treated as a free-text cause rather than an exact option name.
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE type>> " + args[1]);
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                // Lower-cased substring search, checked in the order tez, ppintent, sampay. For
                // example "Tez app not found" becomes "tez app not found" and maps to TEZ. A cause
                // containing both "tez" and "sampay" also maps to TEZ because tez is tested first.
                if (args[1] != null) {
                    String cause = (String) args[1];
                    CBLogger.debug("Check description " + cause.toLowerCase());
                    String causeLower = cause.toLowerCase();
                    if (causeLower.contains("tez")) {
                        customBrowserResultData.setPaymentOption(PaymentOption.TEZ);
                    } else if (causeLower.contains("ppintent")) {
                        customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                    } else if (causeLower.contains("sampay")) {
                        customBrowserResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                    }
                }
                // With a null or unmatched cause, the option passed to removePaymentOption is
                // whatever the new result object holds.
                CustomBrowserSessionHolder.SINGLETON.removePaymentOption(customBrowserResultData.getPaymentOption());
                customBrowserResultData.setPaymentOptionAvailable(false);
                // A null cause arrives as the text "null" because of the concatenation.
                customBrowserResultData.setErrorMessage(args[1] + "");
                customBrowserCallback.isPaymentOptionAvailable(customBrowserResultData);


            } else if (method.getName().equalsIgnoreCase("onVpaEntered")) {
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "Check Validilty upiwrapper cb");
                // A new PackageListDialogFragment is created for every VPA event and handed over
                // with the entered VPA text.
                PackageListDialogFragment packageListDialogFragment = new PackageListDialogFragment();
                customBrowserCallback.onVpaEntered(args[0] + "", packageListDialogFragment);
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "On Back Approve");
                if (config != null) {
                    // Back-button outcomes are logged under the user_input key, not trxn_status.
                    logAnalyticsEvent(activity, "user_input", "back_button_ok", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                customBrowserCallback.onBackApprove();
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "On Back Dismiss");

                if (config != null) {
                    logAnalyticsEvent(activity, "user_input", "back_button_cancel", null, com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "key"), com.google.i18n.phonenumbers.a.c(UpiPaymentWrapper.this, paymentUtil, "txnId"));
                }
                customBrowserCallback.onBackDismiss();
            } else if (method.getName().equalsIgnoreCase("onBackButton")) {
                CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "On Back Button");
                // args[0] must be an AlertDialog.Builder, which the callback receives as is.
                customBrowserCallback.onBackButton((AlertDialog.Builder) args[0]);
            }
            // Reached by every branch, including unmatched method names.
            return null;
        }
    };

    /**
     * Builds the SDK object with callbackHandler as its only constructor argument. Any failure is
     * only logged and leaves upiWrapper unchanged, so on first use it stays null. The caller's
     * next upiWrapper.getClass() then throws NullPointerException, which that caller's own catch
     * handles.
     */
    private void initUpiWrapper() {
        try {
            // Uses this class's loader, so the SDK class must be loadable alongside this class. If
            // it is absent, loadClass throws ClassNotFoundException into the catch.
            ClassLoader classLoader = UpiPaymentWrapper.class.getClassLoader();

            Class c = classLoader.loadClass("com.payu.upisdk.UpiWrapper");

            // Requires a constructor whose single parameter is exactly InvocationHandler;
            // otherwise NoSuchMethodException ends initialisation.
            Constructor constructor = c.getDeclaredConstructor(InvocationHandler.class);

            // Lets a non-public constructor be invoked.
            constructor.setAccessible(true);

            upiWrapper = constructor.newInstance(callbackHandler);

            CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "UpiWrapper Initiated");
        } catch (Exception e) {
            // The exception is swallowed here, so callers learn of the failure only through the
            // later null upiWrapper.
            CBLogger.debug("Class Name: " + UpiPaymentWrapper.class.getCanonicalName() + "Exception " + e.getMessage());
        }
    }

    /**
     * Asks the UpiWrapper whether the payment option is available.
     */
    public void checkPaymentAvailability(Context context, String MID, String postDataHash, String phonePeRequestPayload, String paymentType) {
        // Unlike the payment calls, this stores no config, analytics or activity, so callbacks
        // triggered by it log analytics only if an earlier payment call set config.
        CBLogger.debug("paymentType " + paymentType);
        // Obtained before the try so the catch can record the failure through the same instance.
        BaseAnalytics baseAnalytics = AnalyticsProvider.getAnalytics(context);
        if (CustomBrowserSessionHolder.SINGLETON.getPayuCustomBrowserCallback() != null) {
            customBrowserCallback = CustomBrowserSessionHolder.SINGLETON.getPayuCustomBrowserCallback();
        }
        try {
            // Called unconditionally, so every availability check replaces any existing SDK
            // instance when construction succeeds.
            initUpiWrapper();
            invokedMethod = upiWrapper.getClass().getMethod("checkForPaymentAvailability", new Class[]{Context.class, String.class, String.class, String.class, String.class});
            // Arguments go in the order MID, payload, paymentType, postDataHash, which differs
            // from this method's parameter order. The five-argument signature looked up above must
            // exist on the SDK class.
            invokedMethod.invoke(upiWrapper, context, MID, phonePeRequestPayload, paymentType, postDataHash);
            // Logged after invoke returns, so it records that the check was issued. Availability
            // itself comes back through the handler's isPaymentOptionAvailable and initialisation
            // branches.
            baseAnalytics.d(com.payu.custombrowser.util.CustomBrowserUtil.buildAnalyticsEvent(context, "cb_loader_type", getClass().getCanonicalName() + "PaymentOptionAvailability", "", Bank.keyAnalytics, Bank.transactionID, ""));
        } catch (Exception e) {
            CBLogger.debug("Class Name: " + UpiPaymentWrapper.class.getCanonicalName() + " Exception catch " + e.getMessage());

            // Any failure, including a missing SDK class or method, is reported only as this
            // analytics event; no callback is made.
            baseAnalytics.d(com.payu.custombrowser.util.CustomBrowserUtil.buildAnalyticsEvent(context, "cb_loader_type", UpiPaymentWrapper.class.getCanonicalName() + "PaymentOptionAvailability_notavailable", "", Bank.keyAnalytics, Bank.transactionID, ""));
        }
    }

    /**
     * Returns the Fragment produced by the SDK's makeSeamlessPayment, or null if any step fails.
     * It uses the given context for analytics but, unlike makePayment, does not store it in the
     * activity field.
     */
    public Fragment makeSeamlessPayment(CustomBrowserConfig config, Context activity) {
        Fragment invoke = null;
        try {
            CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "Make Payment params " + config.getPayuPostData() + " - -- -  " +
                    config.getIsPhonePeUserCacheEnabled() + " - --  " + config.getPaymentType());
            if (CustomBrowserSessionHolder.SINGLETON.getPayuCustomBrowserCallback() != null) {
                customBrowserCallback = CustomBrowserSessionHolder.SINGLETON.getPayuCustomBrowserCallback();
            }

            // Keeps an existing SDK instance so the object whose callbacks are pending is reused
            // across calls.
            if (upiWrapper == null) {
                initUpiWrapper();
            }
            // config and analytics are set before the SDK call so that any callback raised during
            // it can log.
            paymentUtil = new com.payu.custombrowser.util.CustomBrowserUtil();
            this.config = config;
            analytics = AnalyticsProvider.getAnalytics(activity);
            // The SDK method must accept (View, Bundle, Context) in that order; the custom
            // progress view is passed as the View.
            invokedMethod = upiWrapper.getClass().getMethod("makeSeamlessPayment", new Class[]{View.class, Bundle.class, Context.class});
            // The Bundle keys are the contract read by the SDK, and both payment calls build them
            // identically from the config.
            Bundle b = new Bundle();
            b.putString("packageNameForSpecificApp", config.getPackageNameForSpecificApp());
            b.putInt("disableIntentSeamlessFailure", config.getDisableIntentSeamlessFailure());
            b.putString("postURL", config.getPostURL());
            b.putInt("gmsProviderUpdatedStatus", config.getGmsProviderUpdatedStatus());
            b.putString("paymentType", config.getPaymentType());
            // Inverted mapping: a config value of 0 yields true, and any other value, e.g. 1,
            // yields false.
            b.putBoolean("isPhonePeUserCacheEnabled", config.getIsPhonePeUserCacheEnabled() == 0);
            b.putString("payuPostData", config.getPayuPostData());
            b.putInt("merchantResponseTimeout", config.getMerchantResponseTimeout());
            // The SDK's return value is cast to Fragment; a different type throws
            // ClassCastException into the catch and the method returns null.
            invoke = (Fragment) invokedMethod.invoke(upiWrapper, config.getProgressDialogCustomView(), b, activity);
            // Success events are logged only after the SDK call returns normally; the raw post
            // data is logged as the event value.
            logAnalyticsEvent(activity, "upiwrapper_makepayment_to_payu_be", config.getPayuPostData(), "", Bank.keyAnalytics, config.getTransactionID());
            logAnalyticsEvent(activity, "upiwrapper_makepayment_url", config.getPostURL(), "", Bank.keyAnalytics, config.getTransactionID());
        } catch (Exception e) {
            CBLogger.debug("Class Name: " + UpiPaymentWrapper.class.getCanonicalName() + "Exception make payment " + e.getMessage());
            CBLogger.debug("Class Name: " + UpiPaymentWrapper.class.getCanonicalName() + "Cause make payment " + e.getCause());

            // Re-fetched because the exception may have occurred before analytics was assigned
            // above.
            analytics = AnalyticsProvider.getAnalytics(activity);
            // The exception message is appended to the event value, e.g. "makepayment_failed_null"
            // when the message is null. No failure callback is sent from this method.
            analytics.d(com.payu.custombrowser.util.CustomBrowserUtil.buildAnalyticsEvent(activity, "upiwrapper_makepayment_failed", "makepayment_failed_" + e.getMessage(), "", Bank.keyAnalytics, config.getTransactionID(), ""));
        }
        // Still null when any step above threw.
        return invoke;
    }

    /**
     * The activity-based payment path: it stores the activity for the handler's analytics and,
     * unlike makeSeamlessPayment, reports its own failures to the callback.
     */
    public void makePayment(Activity activity, CustomBrowserConfig config) {
        try {
            CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "Make Payment params " + config.getPayuPostData() + " - -- -  " +
                    config.getIsPhonePeUserCacheEnabled() + " - --  " + config.getPaymentType());
            if (CustomBrowserSessionHolder.SINGLETON.getPayuCustomBrowserCallback() != null) {
                customBrowserCallback = CustomBrowserSessionHolder.SINGLETON.getPayuCustomBrowserCallback();
            }

            // An already-constructed SDK instance is reused instead of being rebuilt.
            if (upiWrapper == null) {
                initUpiWrapper();
            }
            // Stored before the SDK call so callbacks raised during it have a context for
            // analytics.
            this.activity = activity;
            paymentUtil = new com.payu.custombrowser.util.CustomBrowserUtil();
            this.config = config;
            analytics = AnalyticsProvider.getAnalytics(activity.getApplicationContext());
            // The SDK method must accept (Activity, View, Bundle) in that order; any return value
            // is ignored.
            invokedMethod = upiWrapper.getClass().getMethod("makePayment", new Class[]{Activity.class, View.class, Bundle.class});
            Bundle b = new Bundle();
            b.putString("packageNameForSpecificApp", config.getPackageNameForSpecificApp());
            b.putInt("disableIntentSeamlessFailure", config.getDisableIntentSeamlessFailure());
            b.putString("postURL", config.getPostURL());
            b.putInt("gmsProviderUpdatedStatus", config.getGmsProviderUpdatedStatus());
            b.putString("paymentType", config.getPaymentType());
            b.putBoolean("isPhonePeUserCacheEnabled", config.getIsPhonePeUserCacheEnabled() == 0);
            b.putString("payuPostData", config.getPayuPostData());
            b.putInt("merchantResponseTimeout", config.getMerchantResponseTimeout());
            // Same Bundle contract as makeSeamlessPayment, including the inverted cache flag.
            invokedMethod.invoke(upiWrapper, activity, config.getProgressDialogCustomView(), b);
            logAnalyticsEvent(activity, "upiwrapper_makepayment_to_payu_be", config.getPayuPostData(), "", Bank.keyAnalytics, config.getTransactionID());
            logAnalyticsEvent(activity, "upiwrapper_makepayment_url", config.getPostURL(), "", Bank.keyAnalytics, config.getTransactionID());
        } catch (Exception e) {
            CBLogger.debug("Class Name: " + UpiPaymentWrapper.class.getCanonicalName() + "Exception make payment " + e.getMessage());
            CBLogger.debug("Class Name: " + UpiPaymentWrapper.class.getCanonicalName() + "Cause make payment " + e.getCause());
            // Uses the application context of the passed activity for both fetching and the event.
            analytics = AnalyticsProvider.getAnalytics(activity.getApplicationContext());
            analytics.d(com.payu.custombrowser.util.CustomBrowserUtil.buildAnalyticsEvent(activity.getApplicationContext(), "upiwrapper_makepayment_failed", "makepayment_failed_" + e.getMessage(), "", Bank.keyAnalytics, config.getTransactionID(), ""));
            // A null exception message is forwarded as the text "null", with no second detail
            // string.
            if (customBrowserCallback != null) {
                customBrowserCallback.onPaymentFailure(e.getMessage() + "", null);
            }
        }
    }

    /**
     * Passes the VPA string to the SDK's single-String verifyVpa method. Failures are only
     * debug-logged, with no analytics event and no callback.
     */
    public void verifyVpa(String vpas) {
        try {
            CBLogger.debug("Class Name: " + getClass().getCanonicalName() + "verifyVpa called with Hash" + vpas);
            if (CustomBrowserSessionHolder.SINGLETON.getPayuCustomBrowserCallback() != null) {
                customBrowserCallback = CustomBrowserSessionHolder.SINGLETON.getPayuCustomBrowserCallback();
            }

            // Reuses any existing SDK instance.
            if (upiWrapper == null) {
                initUpiWrapper();
            }
            // A missing method or SDK class ends in the catch below.
            invokedMethod = upiWrapper.getClass().getMethod("verifyVpa", new Class[]{String.class});
            invokedMethod.invoke(upiWrapper, vpas);

        } catch (Exception e) {
            // The log text is shared with the payment paths but covers verifyVpa failures.
            CBLogger.debug("Class Name: " + UpiPaymentWrapper.class.getCanonicalName() + "Exception make payment " + e.getMessage());
            CBLogger.debug("Class Name: " + UpiPaymentWrapper.class.getCanonicalName() + "Cause make payment " + e.getCause());
        }
    }

    /**
     * Sends one analytics event built from the given values. Any exception, including a null
     * context or a null analytics field, is caught and debug-logged, so it does not propagate into
     * the payment flow.
     */
    private void logAnalyticsEvent(final Context context, String key, String value, final String merchantKey, String merchantVersion, String transactionId) {
        try {
            // merchantKey is passed twice, as the fourth and the last argument of
            // buildAnalyticsEvent; the handler passes null for it, and the payment calls pass an
            // empty string.
            analytics.d(com.payu.custombrowser.util.CustomBrowserUtil.buildAnalyticsEvent(context.getApplicationContext(), key, value, merchantKey, merchantVersion, transactionId, merchantKey));

        } catch (Exception e) {
            // The key and value are written to the debug log so dropped events can still be
            // traced.
            CBLogger.debug("Class analyticsLogging: key" + key + " value" + value + " " + e.getMessage());
        }
    }

}
