/*
 * Provides a static synchronized lock() whose empty body only takes the class monitor.
 */
package com.payu.gpay.utils;

public abstract class GpayLock {

    public static synchronized void lock() {
    }
}
