/*
 * Bridges a payment-app SDK, loaded by class name at runtime, to the UPI SDK's PayUUPICallback.
 * loadWrapper constructs that class by reflection and hands it invocationHandler, and the loaded
 * object reports events back by calling methods whose names the handler matches.
 * checkPaymentAvailability builds a fresh wrapper on every call, while makePayment reuses any
 * existing one, stores activity, helper, config and analytics, then invokes the wrapper.
 * trackEvent reads those stored fields, so events arriving before makePayment has run log no
 * analytics. Initialisation results add the option to, or remove it from, the shared
 * PaymentSession.SINGLETON list of available options.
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

public class GPayUpiWrapper extends BaseUpiWrapper {
    public PayUAnalytics analytics;
    /**
     * The Activity is held weakly so this wrapper does not keep it alive, and trackEvent checks it
     * is still present and live before logging.
     */
    public WeakReference<Activity> activityRef;
    public UpiHelper helper;
    public UpiConfig upiConfig;
    /**
     * Instance of the reflectively loaded class. Its methods are looked up by name and exact
     * parameter types on every call, so a signature mismatch surfaces as a NoSuchMethodException
     * wrapped in an Exception.
     */
    public Object wrapperInstance;
    /**
     * Receives every callback the loaded wrapper makes, dispatching on method name alone,
     * case-insensitively and ignoring parameter types; unmatched names do nothing. Arguments are
     * read by position, and success and failure concatenate objArr[0] and objArr[1] with an empty
     * string, so a null reaches the callback as the text "null".
     */
    public final InvocationHandler invocationHandler = new InvocationHandler() {
        @Override // java.lang.reflect.InvocationHandler
        public final Object invoke(Object obj, Method method, Object[] objArr) {
            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                GPayUpiWrapper.trackEvent(GPayUpiWrapper.this, "success_transaction_upi_sdk_gpay");
                if (GPayUpiWrapper.this.upiCallback != null) {
                    GPayUpiWrapper.this.upiCallback.onPaymentSuccess(objArr[0] + "", objArr[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                GPayUpiWrapper.trackEvent(GPayUpiWrapper.this, "failure_transaction_upi_sdk_gpay");
                synchronized (AnalyticsUtil.class) {
                }
                if (GPayUpiWrapper.this.upiCallback != null) {
                    GPayUpiWrapper.this.upiCallback.onPaymentFailure(objArr[0] + "", objArr[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {
                AnalyticsUtil.logDebug();
                GPayUpiWrapper.trackEvent(GPayUpiWrapper.this, "onPaymentInitialisationSuccess");
                if (GPayUpiWrapper.this.upiCallback != null) {
                    // The enum is passed here, while the failure branch passes the option's name
                    // string.
                    GPayUpiWrapper.this.upiCallback.isPaymentOptionAvailable(true, PaymentOption.TEZ);
                }
                PaymentSession paymentSession = PaymentSession.SINGLETON;
                // Marks the option available for the session. The initialisation-failure branch
                // removes the same name, so the latest initialisation result decides membership.
                paymentSession.availablePaymentOptions.add(PaymentOption.TEZ.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {
                GPayUpiWrapper.trackEvent(GPayUpiWrapper.this, "onPaymentInitialisationFailure");
                Objects.toString(GPayUpiWrapper.this.upiCallback);
                AnalyticsUtil.logDebug();
                Objects.toString(objArr[0]);
                AnalyticsUtil.logDebug();
                if (GPayUpiWrapper.this.upiCallback != null) {
                    GPayUpiWrapper.this.upiCallback.isPaymentOptionAvailable(false, PaymentOption.TEZ.getPaymentName());
                }
                PaymentSession paymentSession2 = PaymentSession.SINGLETON;
                paymentSession2.availablePaymentOptions.remove(PaymentOption.TEZ.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {
                GPayUpiWrapper.trackEvent(GPayUpiWrapper.this, "onGpayErrorReceived");
                Objects.toString(GPayUpiWrapper.this.upiCallback);
                AnalyticsUtil.logDebug();
                Objects.toString(objArr[0]);
                AnalyticsUtil.logDebug();
                if (GPayUpiWrapper.this.upiCallback != null) {
                    // objArr[0] is cast directly to Integer, so the loaded SDK must pass a boxed
                    // integer error code as the first argument.
                    GPayUpiWrapper.this.upiCallback.onUpiErrorReceived((Integer) objArr[0], objArr[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                GPayUpiWrapper.trackEvent(GPayUpiWrapper.this, "onBackApprove");
                if (GPayUpiWrapper.this.upiCallback != null) {
                    GPayUpiWrapper.this.upiCallback.onBackApprove();
                }
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                GPayUpiWrapper.trackEvent(GPayUpiWrapper.this, "onBackDismiss");
                if (GPayUpiWrapper.this.upiCallback != null) {
                    GPayUpiWrapper.this.upiCallback.onBackDismiss();
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                GPayUpiWrapper.trackEvent(GPayUpiWrapper.this, "onPaymentTerminate");
                if (GPayUpiWrapper.this.upiCallback != null) {
                    GPayUpiWrapper.this.upiCallback.onPaymentTerminate();
                }
            }
            return null;
        }
    };

    /**
     * Logs a trxn_status_upi_sdk event tagged with str and with the key and txnId values read from
     * the stored post data. It logs only while the activity is still referenced and neither
     * finishing nor destroyed. Any exception inside the try, including one from fields not yet
     * set, is caught and not propagated.
     */
    public static void trackEvent(GPayUpiWrapper gPayUpiWrapper, String str) {
        // Throws NullPointerException at once for a null argument, before the try block can catch
        // it.
        gPayUpiWrapper.getClass();
        try {
            if (gPayUpiWrapper.activityRef != null && gPayUpiWrapper.activityRef.get() != null && !gPayUpiWrapper.activityRef.get().isFinishing() && !gPayUpiWrapper.activityRef.get().isDestroyed()) {
                gPayUpiWrapper.analytics.d(gPayUpiWrapper.helper.buildAnalyticsEvent(gPayUpiWrapper.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", str, gPayUpiWrapper.helper.getValueFromPostData(gPayUpiWrapper.upiConfig.getPayuPostData(), "key"), gPayUpiWrapper.helper.getValueFromPostData(gPayUpiWrapper.upiConfig.getPayuPostData(), "txnId")));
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
            // The session-wide callback is adopted when set; otherwise any callback already on
            // this wrapper is kept.
            PayUUPICallback payUUPICallback = PaymentSession.SINGLETON.callback;
            if (payUUPICallback != null) {
                this.upiCallback = payUUPICallback;
            }
            try {
                // A new wrapper instance is loaded on every availability check, replacing any
                // previous one.
                loadWrapper();
                AnalyticsUtil.logDebug();
                this.wrapperInstance.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class).invoke(this.wrapperInstance, context, str, str2, str3);
            } catch (Exception e) {
                e.getMessage();
                synchronized (AnalyticsUtil.class) {
                }
                // The failure is wrapped in a checked Exception. The outer catch then rethrows it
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
            // Reuses the instance left by an earlier checkPaymentAvailability if one exists, so
            // the availability check and the payment share one wrapper object.
            if (this.wrapperInstance == null) {
                loadWrapper();
            }
            // These fields must be set before the wrapper is invoked, because its callbacks go
            // through trackEvent, which reads them.
            this.activityRef = new WeakReference<>(activity);
            this.helper = new UpiHelper();
            this.upiConfig = upiConfig;
            this.analytics = AnalyticsUtil.getAnalyticsInstance(activity.getApplicationContext());
            upiConfig.getPayuPostData();
            AnalyticsUtil.logDebug();
            // Writes static fields on the loaded SDK class by reflection, passing the callback
            // version and this SDK's version string.
            this.helper.setClassField("com.payu.gpay.GPay", Upi.cbVersion, "cb_version_name");
            this.helper.setClassField("com.payu.gpay.GPay", "1.6.21", "upi_sdk_version");
            // Reflective call with exactly the parameter types Activity, String and View, passing
            // the post data and the configured progress dialog view.
            this.wrapperInstance.getClass().getMethod("makePayment", Activity.class, String.class, View.class).invoke(this.wrapperInstance, activity, upiConfig.getPayuPostData(), upiConfig.getProgressDialogCustomView());
            // The makePayment event is logged only after the wrapper call returns, and only if the
            // activity is still alive.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                this.analytics.d(this.helper.buildAnalyticsEvent(activity.getApplicationContext(), "trxn_status_upi_sdk", "gpaywrapper_makePayment", this.helper.getValueFromPostData(upiConfig.getPayuPostData(), "key"), this.helper.getValueFromPostData(upiConfig.getPayuPostData(), "txnId")));
            }
        } catch (Exception e) {
            e.getMessage();
            synchronized (AnalyticsUtil.class) {
            }
            // Any failure, whether from reflection or at runtime, is rethrown wrapped in a plain
            // Exception, so callers reach the original through getCause.
            throw new Exception(e);
        }
    }

    public final void loadWrapper() throws Exception {
        try {
            // Loads the class through this class's own loader and needs a constructor taking
            // exactly one InvocationHandler. setAccessible lets that constructor be non-public.
            // ClassNotFoundException here means that class is not available to the loader.
            Constructor<?> declaredConstructor = GPayUpiWrapper.class.getClassLoader().loadClass("com.payu.gpay.GPayWrapper").getDeclaredConstructor(InvocationHandler.class);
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
