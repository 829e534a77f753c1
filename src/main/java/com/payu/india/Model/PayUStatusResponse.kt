package com.payu.india.Model

/**
 * A PayU API's status answer (com.payu.india.Model.PayUStatusResponse; no served PayU release has
 * it): the status code, the server's message and the raw result text.
 */
class PayUStatusResponse {
    var status: Int = 0
    var message: String = ""
    var result: String = ""
}
