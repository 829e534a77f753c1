package com.payu.india.Model

/**
 * The outcome of a PayU global-vault OTP request (com.payu.india.Model.PostDataPg; no served PayU
 * release has it): a code, "SUCCESS" or "ERROR", and the server's message as the result.
 */
class PostDataPg {
    var code: Int = 0
    var status: String = ""
    var result: String = ""
}
