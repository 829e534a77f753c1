/*
 * Declares an empty final class with no fields or methods.
 */
package com.payu.india;

public final class AnalyticsUtils {

}
