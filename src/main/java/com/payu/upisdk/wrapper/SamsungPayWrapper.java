/*
 * Checks whether a payment option backed by an optional wrapper class is available, by loading
 * that class by name at runtime and reaching it only through reflection. checkAvailability adopts
 * the session's UPI callback, builds the wrapper with handler as its InvocationHandler and asks it
 * to check availability. The wrapper's later calls reach handler.invoke, which relays results to
 * callback and, on initialisation, updates availableOptions and upiWrapper on the shared
 * PaymentSession.SINGLETON.
 */
package com.payu.upisdk.wrapper;

import android.content.Context;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.PaymentSession;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.AnalyticsUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Objects;

public class SamsungPayWrapper extends BaseUpiWrapper {
    /**
     * Passed to the wrapper's constructor, so the wrapper's callbacks are routed through its
     * invoke.
     */
    public final SamsungPayCallbackHandler handler = new SamsungPayCallbackHandler();
    public Object wrapperInstance;


    /** Receives the callbacks of the Samsung Pay wrapper, which calls back through a dynamic proxy. */
    class SamsungPayCallbackHandler implements InvocationHandler {
        /**
         * Dispatches on the called method's name, ignoring case, and always returns null; names it
         * does not match are ignored. objects[0] is turned into a string with "" +, so a null
         * first argument reaches callback as "null".
         */
        @Override
        public final Object invoke(Object o, Method method, Object[] objects) {
             if (method.getName().equalsIgnoreCase("onSamsungPaySuccess")) {
                 // takes the analytics lock without recording anything
                 synchronized (AnalyticsUtil.class) {}
                 if (callback != null)
                     callback.onPaymentSuccess("" + objects[0], null);

            } else if (method.getName().equalsIgnoreCase("onSamsungPayFailure")) {
                if (callback != null)
                    callback.onPaymentFailure("" + objects[0], null);

            } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationSuccess")) {
                AnalyticsUtil.flush();
                if (callback != null) {
                    // The option is listed only when a callback exists, but upiWrapper is set to
                    // this wrapper either way.
                    PaymentSession.SINGLETON.availableOptions.add(PaymentOption.SAMSUNGPAY.getPaymentName());
                }
                PaymentSession.SINGLETON.upiWrapper = SamsungPayWrapper.this;
                if (callback != null)
                    callback.isPaymentOptionAvailable(true, PaymentOption.SAMSUNGPAY);
            } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationFailure")) {
                Objects.toString(objects[0]);
                Objects.toString(objects[1]);
                AnalyticsUtil.flush();
                if (callback != null)
                    callback.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
                // Removal runs whether or not a callback exists.
                PaymentSession.SINGLETON.availableOptions.remove(PaymentOption.SAMSUNGPAY.getPaymentName());
            }

            return null;
        }
    }

    @Override
    public final void checkAvailability(Context context, String appId, String vpa, String mid) {
        PayUUPICallback upiCallback = PaymentSession.SINGLETON.upiCallback;
        // A null session callback leaves any callback already set on this wrapper in place.
        if (upiCallback != null)
            callback = upiCallback;
        try {
            Class<?> samsungPayWrapperClass = SamsungPayWrapper.class.getClassLoader().loadClass("com.payu.samsungpay.SamsungWrapper");
            // The wrapper must have a constructor taking just an InvocationHandler; setAccessible
            // lets that constructor be non-public.
            Constructor constructor = samsungPayWrapperClass.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            this.wrapperInstance = constructor.newInstance(handler);
            // The check method is looked up on the instance's class with three Strings and a
            // Context, and receives appId, vpa, mid and context in that order.
            Method method = wrapperInstance.getClass().getMethod("checkSamsungPayAvailability", String.class, String.class, String.class, Context.class);
            method.invoke(wrapperInstance, appId, vpa, mid, context);
        } catch (Exception e) {
            // If the class is absent or any reflective step fails, the exception is dropped and
            // this method itself makes no callback.
            e.getMessage();
            // takes the analytics lock without recording anything
            synchronized (AnalyticsUtil.class) {}
        }
    }
}
