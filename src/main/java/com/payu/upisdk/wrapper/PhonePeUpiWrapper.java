/*
 * Bridges a second payment-app SDK, loaded by class name at runtime, to PayUUPICallback, with the
 * same flow as the other UPI wrapper. loadWrapper builds the loaded wrapper by reflection around
 * invocationHandler, which turns callbacks named by method into PayUUPICallback calls and
 * analytics events. checkPaymentAvailability loads a fresh wrapper each time, while makePayment
 * reuses one, stores the state trackEvent reads and then invokes the wrapper. Initialisation
 * results add or remove the option in PaymentSession.SINGLETON's available options.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.PaymentSession;
import com.payu.upisdk.Upi;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.AnalyticsUtil;
import com.payu.upisdk.util.UpiHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Objects;

public class PhonePeUpiWrapper extends BaseUpiWrapper {
    public PayUAnalytics analytics;
    /**
     * Held weakly so the Activity is not kept alive by this wrapper. trackEvent checks that it is
     * not finishing or destroyed before logging.
     */
    public WeakReference<Activity> activityRef;
    public UpiHelper helper;
    public UpiConfig upiConfig;
    /**
     * Object of the reflectively loaded class, whose methods are resolved by name and exact
     * parameter types at each call.
     */
    public Object wrapperInstance;
    /**
     * Dispatches on callback method name, case-insensitively and ignoring parameter types, and
     * ignores any name it does not list. The names carry an "Option" infix, for example
     * onPaymentOptionSuccess, and the SDK must call them exactly so. Success and failure turn
     * objArr[0] and objArr[1] into strings by concatenation, so a null arrives as "null".
     */
    public final InvocationHandler invocationHandler = new InvocationHandler() {
        @Override // java.lang.reflect.InvocationHandler
        public final Object invoke(Object obj, Method method, Object[] objArr) {
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                PhonePeUpiWrapper.trackEvent(PhonePeUpiWrapper.this, "success_transaction_upi_sdk_phonepe");
                if (PhonePeUpiWrapper.this.upiCallback != null) {
                    PhonePeUpiWrapper.this.upiCallback.onPaymentSuccess(objArr[0] + "", objArr[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                PhonePeUpiWrapper.trackEvent(PhonePeUpiWrapper.this, "failure_transaction_upi_sdk_phonepe");
                synchronized (AnalyticsUtil.class) {
                }
                if (PhonePeUpiWrapper.this.upiCallback != null) {
                    PhonePeUpiWrapper.this.upiCallback.onPaymentFailure(objArr[0] + "", objArr[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                PhonePeUpiWrapper.trackEvent(PhonePeUpiWrapper.this, "onPaymentOptionInitialisationSuccess");
                AnalyticsUtil.logDebug();
                if (PhonePeUpiWrapper.this.upiCallback != null) {
                    // Both initialisation branches pass the PHONEPE enum to the callback, while
                    // the session list stores its name string.
                    PhonePeUpiWrapper.this.upiCallback.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
                }
                PaymentSession paymentSession = PaymentSession.SINGLETON;
                paymentSession.availablePaymentOptions.add(PaymentOption.PHONEPE.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                PhonePeUpiWrapper.trackEvent(PhonePeUpiWrapper.this, "onPaymentOptionInitialisationFailure");
                Objects.toString(PhonePeUpiWrapper.this.upiCallback);
                AnalyticsUtil.logDebug();
                Objects.toString(objArr[0]);
                AnalyticsUtil.logDebug();
                if (PhonePeUpiWrapper.this.upiCallback != null) {
                    PhonePeUpiWrapper.this.upiCallback.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
                }
                PaymentSession paymentSession2 = PaymentSession.SINGLETON;
                // Removing the name undoes an earlier initialisation success, so the session list
                // reflects the latest result.
                paymentSession2.availablePaymentOptions.remove(PaymentOption.PHONEPE.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                PhonePeUpiWrapper.trackEvent(PhonePeUpiWrapper.this, "onBackApprove");
                if (PhonePeUpiWrapper.this.upiCallback != null) {
                    PhonePeUpiWrapper.this.upiCallback.onBackApprove();
                }
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                PhonePeUpiWrapper.trackEvent(PhonePeUpiWrapper.this, "onBackDismiss");
                if (PhonePeUpiWrapper.this.upiCallback != null) {
                    PhonePeUpiWrapper.this.upiCallback.onBackDismiss();
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                PhonePeUpiWrapper.trackEvent(PhonePeUpiWrapper.this, "onPaymentTerminate");
                if (PhonePeUpiWrapper.this.upiCallback != null) {
                    PhonePeUpiWrapper.this.upiCallback.onPaymentTerminate();
                }
            }
            return null;
        }
    };

    /**
     * Logs a trxn_status_upi_sdk event for str with the key and txnId read from the stored post
     * data, while the activity is not finishing or destroyed. Exceptions inside the try are caught
     * and dropped, so analytics errors do not reach the callback path.
     */
    public static void trackEvent(PhonePeUpiWrapper phonePeUpiWrapper, String str) {
        // Throws NullPointerException for a null argument before the try block starts.
        phonePeUpiWrapper.getClass();
        try {
            if (phonePeUpiWrapper.activityRef != null && !phonePeUpiWrapper.activityRef.get().isFinishing() && !phonePeUpiWrapper.activityRef.get().isDestroyed()) {
                phonePeUpiWrapper.analytics.d(phonePeUpiWrapper.helper.buildAnalyticsEvent(phonePeUpiWrapper.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", str, phonePeUpiWrapper.helper.getValueFromPostData(phonePeUpiWrapper.upiConfig.getPayuPostData(), "key"), phonePeUpiWrapper.helper.getValueFromPostData(phonePeUpiWrapper.upiConfig.getPayuPostData(), "txnId")));
            }
        } catch (Exception e) {
            e.getMessage();
            synchronized (AnalyticsUtil.class) {
            }
        }
    }

    @Override // com.payu.upisdk.wrapper.BaseUpiWrapper
    public final void checkPaymentAvailability(Context context, String str, String str2, String str3) {
        try {
            PayUUPICallback payUUPICallback = PaymentSession.SINGLETON.callback;
            // The session-wide callback replaces this wrapper's callback only when it is non-null.
            if (payUUPICallback != null) {
                this.upiCallback = payUUPICallback;
            }
            try {
                // A new wrapper instance is created on every availability check, replacing any
                // earlier one.
                loadWrapper();
                AnalyticsUtil.logDebug();
                this.wrapperInstance.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class).invoke(this.wrapperInstance, context, str, str2, str3);
            } catch (Exception e) {
                Objects.toString(e.getCause());
                synchronized (AnalyticsUtil.class) {
                }
                // The failure is wrapped in a checked Exception, and the outer catch rethrows it
                // through sneakyThrow because this method declares no checked exceptions.
                throw new Exception(e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void makePayment(Activity activity, UpiConfig upiConfig) throws Exception {
        try {
            PayUUPICallback payUUPICallback = PaymentSession.SINGLETON.callback;
            if (payUUPICallback != null) {
                this.upiCallback = payUUPICallback;
            }
            // An existing instance from the availability check is reused, so both calls talk to
            // the same wrapper object.
            if (this.wrapperInstance == null) {
                loadWrapper();
            }
            // These fields must be set before the wrapper is invoked, since its callbacks reach
            // trackEvent, which reads them.
            this.activityRef = new WeakReference<>(activity);
            this.helper = new UpiHelper();
            this.upiConfig = upiConfig;
            this.analytics = AnalyticsUtil.getAnalyticsInstance(activity.getApplicationContext());
            upiConfig.getPayuPostData();
            AnalyticsUtil.logDebug();
            // Sets static fields on the loaded SDK class by reflection to pass the callback
            // version and this SDK's version string.
            this.helper.setClassField("com.payu.phonepe.PhonePe", Upi.cbVersion, "cb_version_name");
            this.helper.setClassField("com.payu.phonepe.PhonePe", "1.6.21", "upi_sdk_version");
            // The signature must match exactly (Activity, String, Boolean, View). The user-cache
            // flag is passed as a boxed Boolean alongside the post data and progress view.
            this.wrapperInstance.getClass().getMethod("makePayment", Activity.class, String.class, Boolean.class, View.class).invoke(this.wrapperInstance, activity, upiConfig.getPayuPostData(), upiConfig.isPhonePeUserCacheEnabled(), upiConfig.getProgressDialogCustomView());
        } catch (Exception e) {
            e.getMessage();
            synchronized (AnalyticsUtil.class) {
            }
            // All failures are rethrown wrapped in a plain Exception, so callers inspect getCause
            // for the original.
            throw new Exception(e);
        }
    }

    public final void loadWrapper() throws Exception {
        try {
            // Requires a constructor taking exactly one InvocationHandler on the class loaded
            // through this class's loader. setAccessible permits a non-public constructor.
            Constructor<?> declaredConstructor = PhonePeUpiWrapper.class.getClassLoader().loadClass("com.payu.phonepe.PhonePeWrapper").getDeclaredConstructor(InvocationHandler.class);
            declaredConstructor.setAccessible(true);
            this.wrapperInstance = declaredConstructor.newInstance(this.invocationHandler);
        } catch (Exception e) {
            e.getMessage();
            synchronized (AnalyticsUtil.class) {
            }
            throw new Exception(e);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
