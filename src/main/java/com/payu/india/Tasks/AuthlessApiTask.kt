package com.payu.india.Tasks

import com.payu.india.Interfaces.GlobalVaultListener
import com.payu.india.Model.PayURequest.PayUModelPaymentParam
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponse
import com.payu.india.Model.PostData
import com.payu.india.Model.PostDataPg
import com.payu.india.Model.QuickPay.GlobalVaultOTPRequest
import com.payu.india.Model.QuickPay.GlobalVaultVerifyOTPRequest
import com.payu.india.PayUDataFetcher.PayUResponseParser
import com.payu.india.Payu.PayuErrors
import com.payu.india.Payu.PayuUtils
import com.payu.india.PayuWebService.PayUWebService

/**
 * Authless api task for global vault otp request
 *
 * @property config payu config
 */
class AuthlessApiTask(
    private val config: PayuConfig,
) {

    /**
     * Resends the global vault OTP
     *
     * @param otpRequest global vault OTP request
     * @param requestParams request params, must hold the "uuid" of the earlier OTP request
     * @param taskListener OTP listener
     */
    fun globalVaultResendOTP(otpRequest: GlobalVaultOTPRequest, requestParams: HashMap<String?, String?>, taskListener: GlobalVaultListener?) {
        // Success is decided only by the "httpStatusCode" field in the JSON body, not by the
        // transport status; a body without that field is reported to the listener as an error.
        val response = { _: PostDataPg?, _: String?, jsonResponse: String? ->
            val payuResponse = PayuResponse()
            val postData = PostData()
            try {
                payuResponse.jsonResponse = PayUResponseParser.getJsonObject(jsonResponse)
                if (payuResponse.jsonResponse.getInt("httpStatusCode") == 200) {
                    postData.setCode(0)
                    // On success the result is the "uuid" string from the body, which the caller
                    // passes back for resend and verify; code 0 marks success.
                    postData.setResult(payuResponse.jsonResponse["uuid"].toString())
                    postData.setStatus("SUCCESS")
                } else {
                    // On failure the code and message come from "responseCode" and "responseMessage";
                    // if either is missing, the listener gets an error instead.
                    postData.setCode(payuResponse.jsonResponse.getInt("responseCode"))
                    postData.setResult(payuResponse.jsonResponse.getString("responseMessage"))
                    postData.setStatus("ERROR")
                }
            } catch (e: Exception) {
                postData.setCode(PayuErrors.JSON_EXCEPTION)
                postData.setResult(e.message)
                postData.setStatus("ERROR")
            }
            payuResponse.responseStatus = postData
            taskListener?.onQuickPayResponse(payuResponse)
        }
        val params = otpRequest.toPaymentParam()
        // The environment is set after toPaymentParam, so it replaces whatever value the
        // conversion put there with the one from config.
        params.environment = PayuUtils().getEnvironment(config.environment)
        // The resend call reuses the "uuid" returned by the earlier send; if the map has no such
        // key, params.uuid is set to null.
        params.uuid = requestParams["uuid"]
        PayUWebService.getGlobalVaultReSendOtpRequest(params, response)
    }

    /**
     * Sends the global vault OTP
     *
     * @param otpRequest global vault OTP request
     * @param taskListener OTP listener
     */
    fun globalVaultSendOTP(otpRequest: GlobalVaultOTPRequest, taskListener: GlobalVaultListener?) {
        // The listener is optional; with a null listener the response is still parsed but its
        // result is dropped.
        val response = { _: PostDataPg?, _: String?, jsonResponse: String? ->
            val payuResponse = PayuResponse()
            val postData = PostData()
            try {
                payuResponse.jsonResponse = PayUResponseParser.getJsonObject(jsonResponse)
                if (payuResponse.jsonResponse.getInt("httpStatusCode") == 200) {
                    postData.setCode(0)
                    postData.setResult(payuResponse.jsonResponse["uuid"].toString())
                    postData.setStatus("SUCCESS")
                } else {
                    postData.setCode(payuResponse.jsonResponse.getInt("responseCode"))
                    postData.setResult(payuResponse.jsonResponse.getString("responseMessage"))
                    postData.setStatus("ERROR")
                }
            } catch (e: Exception) {
                postData.setCode(PayuErrors.JSON_EXCEPTION)
                postData.setResult(e.message)
                postData.setStatus("ERROR")
            }
            payuResponse.responseStatus = postData
            taskListener?.onQuickPayResponse(payuResponse)
        }
        val params = otpRequest.toPaymentParam()
        params.environment = PayuUtils().getEnvironment(config.environment)
        PayUWebService.getGlobalVaultSendOtpRequest(params, response)
    }

    /**
     * Verifies the global vault OTP
     *
     * @param otpVerifyRequest global vault OTP verify request
     * @param taskListener OTP listener
     */
    fun globalVaultVerifyOTP(otpVerifyRequest: GlobalVaultVerifyOTPRequest, taskListener: GlobalVaultListener?) {
        // On success the result carries the response's "token" field rather than a "uuid"; on
        // failure it carries the server's responseCode and responseMessage, as in send and resend.
        val response = { _: PostDataPg?, _: String?, jsonResponse: String? ->
            val payuResponse = PayuResponse()
            val postData = PostData()
            try {
                payuResponse.jsonResponse = PayUResponseParser.getJsonObject(jsonResponse)
                if (payuResponse.jsonResponse.getInt("httpStatusCode") == 200) {
                    postData.setCode(0)
                    postData.setResult(payuResponse.jsonResponse["token"].toString())
                    postData.setStatus("SUCCESS")
                } else {
                    postData.setCode(payuResponse.jsonResponse.getInt("responseCode"))
                    postData.setResult(payuResponse.jsonResponse.getString("responseMessage"))
                    postData.setStatus("ERROR")
                }
            } catch (e: Exception) {
                postData.setCode(PayuErrors.JSON_EXCEPTION)
                postData.setResult(e.message)
                postData.setStatus("ERROR")
            }
            payuResponse.responseStatus = postData
            taskListener?.onQuickPayResponse(payuResponse)
        }
        // Verify builds its params by hand instead of converting the request, so only phone
        // number, OTP, uuid and environment are sent.
        val params = PayUModelPaymentParam(0)
        params.phoneNumber = otpVerifyRequest.phoneNumber
        params.otp = otpVerifyRequest.otp
        params.uuid = otpVerifyRequest.uuid
        params.environment = PayuUtils().getEnvironment(config.environment)
        PayUWebService.getGlobalVaultVerifyOtpRequest(params, response)
    }
}
