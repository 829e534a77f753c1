/*
 * Declares only an empty final class with no fields or methods.
 */
package com.payu.india.PayUDataFetcher.PayUParser;

public final class PayUDataParser {}
