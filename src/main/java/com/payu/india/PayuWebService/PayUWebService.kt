package com.payu.india.PayuWebService

import com.payu.india.PayUDataFetcher.PayUAPIExecutor

/**
 * Both members are created once and shared by every request closure in this package.
 */
internal object PayUWebService {

    val apiExecutor = PayUAPIExecutor()
    val responseValidator = PayUResponseValidator()

}
