/*
 * Exposes a singleton of entry points that each build a request model, check the caller's input,
 * and then either start a background coroutine to send it or report an error straight to the
 * callback. Config-based calls copy ready-made post data from a PayuConfig into a model from
 * getPostDataUrlAndHeader. Param-based calls validate fields of a PayUModelPaymentParam and build
 * a JSON body themselves. A validation failure becomes an error model whose nonzero error field
 * sends control to the callback instead of the network. getTransactionInfoRequest posts a model,
 * picks a parser by command name and reports on the Main dispatcher.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayURequest.PayUModelPaymentParam
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.TransactionInfo
import com.payu.india.PayUDataFetcher.PayUAPIExecutor
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.jsonParser
import com.payu.india.PayUDataFetcher.PayUResponseParser
import com.payu.india.PayURequestGenerator.PayURequestGenerator
import com.payu.india.PayURequestGenerator.PayURequestParams.PayUSDKParamsGenerator
import com.payu.india.PayURequestGenerator.PayURequestParams.PayUV2ParamsGenerator.PayUAdsParamGenerator
import com.payu.india.PayURequestGenerator.PayURequestParams.PayUV2ParamsGenerator.PayUGlobalVaultParamGenerator
import com.payu.india.PayURequestGenerator.PayUUrlManager.PayUUrlAndHeaderManager
import com.payu.india.PayURequestGenerator.PayUValidations.PayUGlobalVaultValidation
import com.payu.india.PayURequestGenerator.PayUValidations.PayURequestValidation
import com.payu.india.PayURequestGenerator.PayUValidations.PayUSDKValidation
import com.payu.india.Payu.PayuConstants
import com.payu.india.Payu.PayuUtils
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * As an object, the three fields below are created once and shared by every entry point and by the
 * closures that reach them through PayUWebService.
 */
object PayUWebService {

    @JvmField
    val apiExecutor = PayUAPIExecutor()
    /**
     * Holds the PayUResponseValidator object itself, not a new instance. Its methods turn a raw
     * body, the post data and any status error into a result and message pair.
     */
    @JvmField
    val responseValidator = PayUResponseValidator
    /**
     * Supplies the validators, the error models and makeRequest used by the param-based entry
     * points.
     */
    @JvmField
    val requestGenerator = PayURequestGenerator()

    @JvmStatic
    fun getBinInfoRequest(config: PayuConfig, callback: (Any?, String?, String?) -> Unit) {
        // An empty config.data never reaches the network. The callback is then invoked
        // synchronously on the calling thread with a null result and "Invalid PostData".
        if (config.data.isNotEmpty()) {
            // The config's environment value is converted to a name, and that name selects the URL
            // and headers registered for the getBinInfo command.
            val generateRequestModel = PayUUrlAndHeaderManager().getPostDataUrlAndHeader(
                "getBinInfo", PayuUtils().getEnvironmentName(config.environment))
            // The caller's post data is sent as given. Nothing here checks it beyond being
            // non-empty.
            generateRequestModel.Data = config.data
            // The call runs on GlobalScope, so it is not tied to any caller scope and is not
            // cancelled with one. The callback fires later from the closure.
            GlobalScope.launch(block = PayUWebServiceGetBinInfoRequestClosure2(generateRequestModel, config, callback))
        } else {
            callback.invoke(null, "Invalid PostData", null)
        }
    }

    @JvmStatic
    fun getCheckBalanceRequest(config: PayuConfig, callback: (Any?, String?, String?) -> Unit) {
        // Same shape as getBinInfoRequest, keyed by the check_balance command.
        if (config.data.isNotEmpty()) {
            val generateRequestModel = PayUUrlAndHeaderManager().getPostDataUrlAndHeader(
                "check_balance", PayuUtils().getEnvironmentName(config.environment))
            generateRequestModel.Data = config.data
            GlobalScope.launch(block = PayUWebServiceGetCheckBalanceRequestClosure2(generateRequestModel, config, callback))
        } else {
            callback.invoke(null, "Invalid PostData", null)
        }
    }

    @JvmStatic
    fun getCheckoutDetailsRequest(config: PayuConfig, callback: (Any?, String?, String?) -> Unit) {
        // Same config-based shape, keyed by get_checkout_details.
        if (config.data.isNotEmpty()) {
            val generateRequestModel = PayUUrlAndHeaderManager().getPostDataUrlAndHeader(
                "get_checkout_details", PayuUtils().getEnvironmentName(config.environment))
            generateRequestModel.Data = config.data
            GlobalScope.launch(block = PayUWebServiceGetCheckoutDetailsRequestClosure2(generateRequestModel, config, callback))
        } else {
            callback.invoke(null, "Invalid PostData", null)
        }
    }

    @JvmStatic
    fun getDeleteTokenisedCardRequest(config: PayuConfig, callback: (Any?, String?, String?) -> Unit) {
        // Same config-based shape, keyed by delete_payment_instrument.
        if (config.data.isNotEmpty()) {
            val generateRequestModel = PayUUrlAndHeaderManager().getPostDataUrlAndHeader(
                "delete_payment_instrument", PayuUtils().getEnvironmentName(config.environment))
            generateRequestModel.Data = config.data
            GlobalScope.launch(block = PayUWebServiceGetDeleteTokenisedCardRequestClosure2(generateRequestModel, config, callback))
        } else {
            callback.invoke(null, "Invalid PostData", null)
        }
    }

    @JvmStatic
    fun getEligibleBinsForEMIRequest(config: PayuConfig, callback: (Any?, String?, String?) -> Unit) {
        // Same config-based shape, keyed by eligibleBinsForEMI.
        if (config.data.isNotEmpty()) {
            val generateRequestModel = PayUUrlAndHeaderManager().getPostDataUrlAndHeader(
                "eligibleBinsForEMI", PayuUtils().getEnvironmentName(config.environment))
            generateRequestModel.Data = config.data
            GlobalScope.launch(block = PayUWebServiceGetEligibleBinsForEMIRequestClosure2(generateRequestModel, config, callback))
        } else {
            callback.invoke(null, "Invalid PostData", null)
        }
    }

    @JvmStatic
    fun getFetchAdsInformationRequest(paymentParam: PayUModelPaymentParam, callback: (Any?, String?, String?) -> Unit) {
        // General payment-parameter validation. Any non-empty message stops the request from being
        // sent.
        val payUValidation = requestGenerator.getRequestValidation<PayURequestValidation>()
        val validationMessage = payUValidation.validatePaymentParam(paymentParam)
        val generateRequestModel: PayUValidateGenerateRequestModel
        if (validationMessage.isEmpty()) {
            val urlAndHeaderManager = PayUUrlAndHeaderManager().getUpdatedUrlAndHeader(
                "validate_fetch_assets", paymentParam.environment)
            PayUAdsParamGenerator()
            // merchantKey is quoted but source is inserted without quotes, so source's string form
            // must itself be a JSON value. For example, key abc with source 3 gives
            // {"merchantKey":"abc","source":3}.
            urlAndHeaderManager.Data = "{\"merchantKey\":\"" + paymentParam.key + "\",\"source\":" + paymentParam.source + "}"
            generateRequestModel = urlAndHeaderManager
        } else {
            generateRequestModel = requestGenerator.generateValidateModelError(validationMessage)
        }
        // An error of 0 marks the model as sendable. Otherwise the error model's message and Data
        // go back to the callback synchronously.
        if (generateRequestModel.error == 0) {
            GlobalScope.launch(block = PayUWebServiceGetFetchAdsInformationRequestClosure(generateRequestModel, callback))
        } else {
            callback.invoke(null, generateRequestModel.errorMessage, generateRequestModel.Data)
        }
    }

    @JvmStatic
    fun getFetchIFSCDetailsRequest(payUModelPaymentParam: PayUModelPaymentParam, callback: (Any?, String?, String?) -> Unit) {
        requestGenerator.getRequestValidation<PayUSDKValidation>()

        // Only the IFSC field is checked on this path; the general payment validation is not
        // applied.
        val validationMessage = PayuUtils().validateMandatoryParam(payUModelPaymentParam.ifsc, "IFSC")
        val generateRequestModel = if (validationMessage.isEmpty()) {

            PayUUrlAndHeaderManager()
            // A fresh model is filled in directly rather than through the URL manager. The IFSC
            // code is appended as a query parameter, and the URL does not depend on
            // paymentParam.environment.
            val urlAndHeaderManagerTemp = PayUValidateGenerateRequestModel()
            urlAndHeaderManagerTemp.generateURL = if ("checkoutx_IFSC" == "checkoutx_IFSC") {
                "https://api.payu.in/checkoutx/verifyIFSC?ifscCode=" + payUModelPaymentParam.ifsc
            } else {
                urlAndHeaderManagerTemp.errorMessage = "API not found"
                null
            }
            urlAndHeaderManagerTemp.apiName = "checkoutx_IFSC"
            urlAndHeaderManagerTemp

        } else {
            requestGenerator.generateValidateModelError(validationMessage)
        }
        if (generateRequestModel.error == 0)
            GlobalScope.launch(block = PayUWebServiceGetFetchIFSCDetailsRequestClosure(generateRequestModel, callback))
        else
            callback.invoke(null, generateRequestModel.errorMessage, generateRequestModel.Data)
    }

    // For Global vault
    @JvmStatic
    fun getFetchQuickPayRequest(paymentParam: PayUModelPaymentParam, callback: (Any?, String?, String?) -> Unit, success: (Any?, Any?) -> Unit) {
        // run lets both branches refer to the validation message as this. An empty message means
        // the quick-pay body can be built.
        val payUValidation = requestGenerator.getRequestValidation<PayUGlobalVaultValidation>()
        val generateRequestModel = payUValidation.validateRequestData(paymentParam).run {
            if (isEmpty()) {
                val urlAndHeaderManager = PayUUrlAndHeaderManager().getUpdatedUrlAndHeader(
                    "fetch_quick_pay_option", paymentParam.environment)
                // The body comes from the vault parameter generator rather than from hand-built
                // JSON.
                urlAndHeaderManager.Data = PayUGlobalVaultParamGenerator().prepareFetchQuickPayOptionParams(paymentParam)
                urlAndHeaderManager
            } else {
                requestGenerator.generateValidateModelError(this)
            }
        }
        // Unlike most entry points, this one passes both valid and error models to makeRequest,
        // together with the success callback and a closure wrapping callback. How an error model
        // is reported is decided there.
        requestGenerator.makeRequest("fetch_quick_pay_option", paymentParam, success, generateRequestModel,
            PayUWebServiceGetFetchQuickPayRequestUpdatedPaymentParamClosure(callback))
    }

    // For Global vault
    @JvmStatic
    fun getGlobalVaultReSendOtpRequest(paymentParam: PayUModelPaymentParam, callback: (Any?, String?, String?) -> Unit) {
        requestGenerator.getRequestValidation<PayUSDKValidation>()
        // Only the UUID is required here. The phone number is not validated, unlike on the
        // send-OTP path.
        val validationMessage = PayuUtils().validateMandatoryParam(paymentParam.uuid, "UUID")
        val generateRequestModel = if (validationMessage.isEmpty()) {
            val urlAndHeaderManager = PayUUrlAndHeaderManager()
            val environment = paymentParam.environment
            val requestModel = PayUValidateGenerateRequestModel()
            // The environment must equal the exact string "Test" to select the test base. Any
            // other value, including "test" in lower case, selects the production base.
            val apiUrl = if (environment == "Test") "https://pp93test.payu.in/" else "https://api.payu.in/"
            requestModel.generateURL = if ("resend_sign_in_otp" == "resend_sign_in_otp") {
                apiUrl + "otp/resend"
            } else {
                requestModel.errorMessage = "API not found"
                null
            }
            requestModel.apiName = "resend_sign_in_otp"
            val headers: MutableMap<String, String> = if ("resend_sign_in_otp" == "resend_sign_in_otp") {
                // Starts from the manager's default headers and adds the UUID. The UUID travels
                // only as a header; the body carries just the mobile number.
                val requestHeaders = urlAndHeaderManager.getRequestHeaders()
                requestHeaders["uuid"] = paymentParam.uuid.toString()
                requestHeaders
            } else {
                mutableMapOf("Content-Type" to "application/json; charset=utf8")
            }
            requestModel.headerMap = headers
            headers["uuid"] = paymentParam.uuid.toString()
            requestModel.headerMap = headers
            PayUGlobalVaultParamGenerator()
            // The phone is placed between quotes without escaping. A null phone therefore becomes
            // the text null, giving {"mobileNumber":"null"}.
            requestModel.Data = "{\"mobileNumber\":\"" + paymentParam.phone + "\"}"
            requestModel
        } else {
            requestGenerator.generateValidateModelError(validationMessage)
        }
        if (generateRequestModel.error == 0) {
            GlobalScope.launch(block = PayUWebServiceGetGlobalVaultReSendOtpRequestClosure(generateRequestModel, callback))
        } else {
            callback.invoke(null, generateRequestModel.errorMessage, generateRequestModel.Data)
        }
    }

    // For Global vault
    @JvmStatic
    fun getGlobalVaultSendOtpRequest(paymentParam: PayUModelPaymentParam, callback: (Any?, String?, String?) -> Unit) {
        requestGenerator.getRequestValidation<PayUSDKValidation>()
        // validatePhoneNumber replaces the mandatory-field check, so the phone's format alone
        // decides whether anything is sent.
        val validationMessage = PayuUtils().validatePhoneNumber(paymentParam.phone)
        val generateRequestModel = if (validationMessage.isEmpty()) {
            val urlAndHeaderManager = PayUUrlAndHeaderManager().getUpdatedUrlAndHeader(
                    "send_sign_in_otp", paymentParam.environment)

            PayUGlobalVaultParamGenerator()
            // For example, phone 12345 gives {"mobileNumber":"12345"}.
            urlAndHeaderManager.Data = "{\"mobileNumber\":\"" + paymentParam.phone + "\"}"
            urlAndHeaderManager
        } else {
            requestGenerator.generateValidateModelError(validationMessage)
        }
        if (generateRequestModel.error == 0) {
            GlobalScope.launch(block = PayUWebServiceGetGlobalVaultSendOtpRequestClosure(generateRequestModel, callback))
        } else {
            callback.invoke(null, generateRequestModel.errorMessage, generateRequestModel.Data)
        }
    }

    // For Global vault
    @JvmStatic
    fun getGlobalVaultVerifyOtpRequest(paymentParam: PayUModelPaymentParam, callback: (Any?, String?, String?) -> Unit) {
        requestGenerator.getRequestValidation<PayUGlobalVaultValidation>()
        val uuidValidationMessage = PayuUtils().validateMandatoryParam(paymentParam.uuid, "UUID")
        // The two messages are concatenated, so a missing UUID and a missing OTP are reported
        // together. The combined text is empty only when both checks pass.
        val validationMessage = uuidValidationMessage + PayuUtils().validateMandatoryParam(paymentParam.otp, "Otp")
        val generateRequestModel = if (validationMessage.isEmpty()) {
            val urlAndHeaderManager = PayUUrlAndHeaderManager().getUpdatedUrlAndHeader(
                    "verify_sign_in_otp", paymentParam.environment)

            PayUGlobalVaultParamGenerator()
            // The phone is included in the body but is not validated on this path.
            urlAndHeaderManager.Data = "{\"otp\":\"" + paymentParam.otp + "\",\"mobileNumber\":\"" +
                    paymentParam.phone + "\",\"uuid\":\"" + paymentParam.uuid + "\"}"
            urlAndHeaderManager
        } else {
            requestGenerator.generateValidateModelError(validationMessage)
        }
        if (generateRequestModel.error == 0) {
            GlobalScope.launch(block = PayUWebServiceGetGlobalVaultVerifyOtpRequestClosure(generateRequestModel, callback))
        } else {
            callback.invoke(null, generateRequestModel.errorMessage, generateRequestModel.Data)
        }
    }

    @JvmStatic
    fun getPaymentInstrumentRequest(config: PayuConfig, callback: (Any?, String?, String?) -> Unit) {
        // Same config-based shape, keyed by get_checkout_details_dynamic.
        if (config.data.isNotEmpty()) {
            val generateRequestModel = PayUUrlAndHeaderManager().getPostDataUrlAndHeader(
                "get_checkout_details_dynamic", PayuUtils().getEnvironmentName(config.environment))
            generateRequestModel.Data = config.data
            GlobalScope.launch(block = PayUWebServiceGetPaymentInstrumentRequestClosure(generateRequestModel, config, callback))
        } else {
            callback.invoke(null, "Invalid PostData", null)
        }
    }

    @JvmStatic
    fun getPaymentRelatedDetailsRequest(config: PayuConfig, callback: (Any?, String?, String?) -> Unit) {
        // Same config-based shape, keyed by payment_related_details_for_mobile_sdk.
        if (config.data.isNotEmpty()) {
            val generateRequestModel = PayUUrlAndHeaderManager().getPostDataUrlAndHeader(
                "payment_related_details_for_mobile_sdk", PayuUtils().getEnvironmentName(config.environment))
            generateRequestModel.Data = config.data
            GlobalScope.launch(block = PayUWebServiceGetPaymentRelatedDetailsRequestClosure2(generateRequestModel, config, callback))
        } else {
            callback.invoke(null, "Invalid PostData", null)
        }
    }

    @JvmStatic
    fun getPostAdsImpressionRequest(paymentParam: PayUModelPaymentParam, callback: (Any?, String?, String?) -> Unit) {
        requestGenerator.getRequestValidation<PayUSDKValidation>()
        val requestValidationMessage = PayURequestValidation().validatePaymentParam(paymentParam)
        // The request id is required on top of the general payment validation. The event field is
        // sent without any check.
        val validationMessage = requestValidationMessage + PayuUtils().validateMandatoryParam(paymentParam.requestId, "Request Id")
        val generateRequestModel: PayUValidateGenerateRequestModel
        if (validationMessage.isEmpty()) {
            val urlAndHeaderManager = PayUUrlAndHeaderManager().getUpdatedUrlAndHeader(
                    "post_ads_impression", paymentParam.environment)

            PayUAdsParamGenerator()
            // For example, requestId r1 and event view give {"requestId":"r1","event":"view"}.
            urlAndHeaderManager.Data = "{\"requestId\":\"" + paymentParam.requestId + "\",\"event\":\"" + paymentParam.event + "\"}"
            generateRequestModel = urlAndHeaderManager
        } else {
            generateRequestModel = requestGenerator.generateValidateModelError(validationMessage)
        }
        if (generateRequestModel.error == 0) {
            GlobalScope.launch(block = PayUWebServiceGetPostAdsImpressionRequestClosure(generateRequestModel, callback))
        } else {
            callback.invoke(null, generateRequestModel.errorMessage, generateRequestModel.Data)
        }
    }

    @JvmStatic
    fun getSDKConfigurationRequest(config: PayuConfig, callback: (Any?, String?, String?) -> Unit) {
        // Same config-based shape, keyed by get_sdk_configuration.
        if (config.data.isNotEmpty()) {
            val generateRequestModel = PayUUrlAndHeaderManager().getPostDataUrlAndHeader(
                "get_sdk_configuration", PayuUtils().getEnvironmentName(config.environment))
            generateRequestModel.Data = config.data
            GlobalScope.launch(block = PayUWebServiceGetSDKConfigurationRequestClosure2(generateRequestModel, config, callback))
        } else {
            callback.invoke(null, "Invalid PostData", null)
        }
    }

    @JvmStatic
    fun getUpdatePayuIdRequest(paymentParam: PayUModelPaymentParam, callback: (Any?, String?, String?) -> Unit) {
        requestGenerator.getRequestValidation<PayUSDKValidation>()
        val requestValidationMessage = PayURequestValidation().validatePaymentParam(paymentParam)
        val requestIdValidationMessage = requestValidationMessage + PayuUtils().validateMandatoryParam(paymentParam.requestId, "Request Id")
        // Three messages are concatenated: general payment validation, request id and PayU id. Any
        // one failing blocks the request and all their texts are reported together.
        val validationMessage = requestIdValidationMessage + PayuUtils().validateMandatoryParam(paymentParam.payuId, "PayU Id")
        val generateRequestModel: PayUValidateGenerateRequestModel
        if (validationMessage.isEmpty()) {
            val urlAndHeaderManager = PayUUrlAndHeaderManager().getUpdatedUrlAndHeader(
                    "update_payu_id", paymentParam.environment)

            PayUAdsParamGenerator()
            // Here source is quoted, unlike in the fetch-ads body, so it is always sent as a JSON
            // string.
            urlAndHeaderManager.Data = "{\"payuId\":\"" + paymentParam.payuId + "\",\"requestId\":\"" +
                    paymentParam.requestId + "\",\"source\":\"" + paymentParam.source + "\"}"
            generateRequestModel = urlAndHeaderManager
        } else {
            generateRequestModel = requestGenerator.generateValidateModelError(validationMessage)
        }
        if (generateRequestModel.error == 0) {
            GlobalScope.launch(block = PayUWebServiceGetUpdatePayuIdRequestClosure(generateRequestModel, callback))
        } else {
            callback.invoke(null, generateRequestModel.errorMessage, generateRequestModel.Data)
        }
    }

    @JvmStatic
    fun getValidateOfferDetailsRequest(paymentParam: PayUModelPaymentParam, callback: (Any?, String?, String?) -> Unit, success: (Any?, Any?) -> Unit) {
        val payUValidation = requestGenerator.getRequestValidation<PayUSDKValidation>()
        // validateOfferDetailsUrl alone decides validity. The model gets no Data here;
        // paymentParam is passed to makeRequest alongside it.
        val validationMessage = payUValidation.validateOfferDetailsUrl(paymentParam)
        val generateRequestModel = if (validationMessage.isEmpty()) {
            PayUUrlAndHeaderManager().getUpdatedUrlAndHeader(
                "validate_offer_details", paymentParam.environment)
        } else {
            requestGenerator.generateValidateModelError(validationMessage)
        }
        requestGenerator.makeRequest("validate_offer_details", paymentParam, success, generateRequestModel,
            PayUWebServiceGetValidateOfferDetailsRequestUpdatedPaymentParamClosure(callback))
    }

    @JvmStatic
    fun getVerifyPaymentRequest(config: PayuConfig, callback: (Any?, String?, String?) -> Unit) {
        if (config.data.isNotEmpty()) {
            // Same config-based shape, keyed by verify_payment.
            val generateRequestModel = PayUUrlAndHeaderManager().getPostDataUrlAndHeader(
                "verify_payment", PayuUtils().getEnvironmentName(config.environment))
            generateRequestModel.Data = config.data
            GlobalScope.launch(block = PayUWebServiceGetVerifyPaymentRequestClosure2(generateRequestModel, config, callback))
        } else {
            callback.invoke(null, "Invalid PostData", null)
        }
    }

    @JvmStatic
    fun updateDeviceIdRequest(paymentParam: PayUModelPaymentParam) {
        requestGenerator.getRequestValidation<PayUSDKValidation>()
        val requestValidationMessage = PayURequestValidation().validatePaymentParam(paymentParam)
        val payuIdValidationMessage = requestValidationMessage + PayuUtils().validateMandatoryParam(paymentParam.payuId, "mihpayid")
        val deviceIdKey = PayuConstants.DEVICE_ID
        // The device id is validated under the DEVICE_ID constant, which is also the key for the
        // id inside the device info object below.
        val validationMessage = payuIdValidationMessage + PayuUtils().validateMandatoryParam(paymentParam.deviceId, deviceIdKey)
        val generateRequestModel: PayUValidateGenerateRequestModel
            if (validationMessage.isEmpty()) {
                val urlAndHeaderManager = PayUUrlAndHeaderManager().getUpdatedUrlAndHeader(
                        "update_device_id", paymentParam.environment)

                // Generating data for static parameters.
                PayUSDKParamsGenerator()
                // Built as a JsonObject and encoded with kotlinx.serialization, so the values are
                // escaped, unlike the concatenated bodies. The shape is mihpayid, the static key
                // and value, and a device info object holding the device id.
                val params = JsonObject(mapOf(
                    "mihpayid" to JsonPrimitive(paymentParam.payuId),
                    PayuConstants.STATIC_PARAM_KEY to JsonPrimitive(PayuConstants.STATIC_PARAM_VALUE),
                    PayuConstants.DEVICE_INFO to JsonObject(mapOf(deviceIdKey to JsonPrimitive(paymentParam.deviceId)))
                ))
                urlAndHeaderManager.Data = Json.encodeToString(JsonObject.serializer(), params)
                generateRequestModel = urlAndHeaderManager
            } else {
                generateRequestModel = requestGenerator.generateValidateModelError(validationMessage)
            }

        // There is no callback, so the closure receives only the model and no result reaches the
        // caller.
        GlobalScope.launch(block = PayUWebServiceUpdateDeviceIdRequestClosure(generateRequestModel))
    }

    /**
     * Suspends while posting the model, then hands a parsed list plus a result and message pair to
     * response on the Main dispatcher. Successful responses and both caught exception types report
     * through response.
     */
    suspend fun getTransactionInfoRequest(
        request: PayUValidateGenerateRequestModel,
        response: (ArrayList<TransactionInfo>?, String, String) -> Unit
    ) {
        try {
            // Any failure here or below reaches the callback through the catch blocks and is never
            // rethrown.
            val response1 = apiExecutor.httpClient.post<HttpResponse>(apiExecutor.fetchHttpResponse(request))
            // A null command becomes "", which matches no listed command and falls to the else
            // branch that decodes a single TransactionInfo.
            val command: String = request.command ?: ""
            // The body is read here, before the switch to the Main dispatcher, so only the parsing
            // and the callback run there.
            val returnedResponse = response1.readText()

            withContext(Dispatchers.Main) {
                // Only 200 and 201 count as success. Any other status, for example 404, leaves the
                // list null and passes that status's description on as errorMessage.
                val errorMessage = if (response1.status == HttpStatusCode.OK || response1.status == HttpStatusCode.Created) {
                    null
                } else {
                    response1.status.description
                }
                var transactionInfoObjectList: ArrayList<TransactionInfo>? = null
                if (errorMessage == null) {
                    PayUDataParser()
                    // The parser is chosen by the request command; an invalid body yields no result
                    val parsedResponse: Any? = if (!PayUResponseParser.isValidResponse(returnedResponse)) {
                        null
                    } else {
                        when (command) {
                            "checkoutx_IFSC" -> PayUResponseParser.parseIfscDetails(returnedResponse)
                            "send_sign_in_otp" -> PayUResponseParser.parseOtpResponse(returnedResponse)
                            "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(returnedResponse)
                            "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetailsForMobileSdk(returnedResponse)
                            "check_isDomestic" -> PayUResponseParser.parseIsDomestic(returnedResponse)
                            "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(returnedResponse)
                            "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(returnedResponse)
                            "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(returnedResponse)
                            "resend_sign_in_otp" -> PayUResponseParser.parseOtpResponse(returnedResponse)
                            "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(returnedResponse)
                            "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(returnedResponse)
                            "verify_sign_in_otp" -> PayUResponseParser.parseOtpResponse(returnedResponse)
                            "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(returnedResponse)
                            "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(returnedResponse)
                            "getBinInfo" -> PayUResponseParser.parseBinInfo(returnedResponse)
                            "get_payment_details" -> PayUResponseParser.parsePaymentDetails(returnedResponse)
                            "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(returnedResponse)
                            "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(returnedResponse)
                            "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(returnedResponse)
                            "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(returnedResponse)
                            "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(returnedResponse)
                            "verify_payment" -> PayUResponseParser.parseVerifyPayment(returnedResponse)
                            else -> jsonParser.decodeFromString<TransactionInfo>(returnedResponse)
                        }
                    }
                    transactionInfoObjectList = parsedResponse as ArrayList<TransactionInfo>?
                }
                // The "msg" field name, the body, the post data and any status error are combined
                // into a result and message pair. This is passed on whether or not parsing ran.
                val errorResponse = responseValidator.parseResponseValue(
                    "msg",
                    returnedResponse,
                    request.postDataString,
                    errorMessage
                )
                response(transactionInfoObjectList, errorResponse.first, errorResponse.second)
            }
        } catch (e: ClientRequestException) {
            // The server's error text follows the "Text: " marker in the exception message
            val problemText = e.message!!.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                // Client errors give an empty list rather than null. The text after the last
                // "Text: " marker has its surrounding quotes removed, so ...Text: "bad key"
                // becomes bad key, and the message slot is empty.
                response(ArrayList(), problemText.last().removeSurrounding("\""), "")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Any other failure reports its own message, or an empty string when that message
                // is null.
                response(ArrayList(), e.message ?: "", "")
            }
        }
    }
}
