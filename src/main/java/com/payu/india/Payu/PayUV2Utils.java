/*
 * Declares an empty final class with no fields or methods.
 */
package com.payu.india.Payu;

public final class PayUV2Utils {}
