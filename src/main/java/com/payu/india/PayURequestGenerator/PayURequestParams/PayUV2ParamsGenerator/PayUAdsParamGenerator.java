/*
 * Declares an empty final class with no fields or methods.
 */
package com.payu.india.PayURequestGenerator.PayURequestParams.PayUV2ParamsGenerator;

public final class PayUAdsParamGenerator {}
