/*
 * Turns an HTTP response into the onSuccess callback. For either of two accepted statuses, a body
 * that passes isValidResponse is decoded by the parser chosen from requestMethod; a body that
 * fails that check gives a null response object. Any other status also leaves the object null and
 * records the status description as errorString. In every case the raw body, post data and
 * errorString go through parseResponseValue, and its pair is passed to onSuccess alongside the
 * response object.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

internal fun handleSdkConfigurationResponse(
    response: HttpResponse,
    requestMethod: String,
    responseBody: String,
    payUValidateGenerateRequestModel: PayUValidateGenerateRequestModel,
    onSuccess: (PayUStatusResponse?, String, String?) -> Unit
) {
    // Stays null on the accepted statuses, so only a rejected status supplies an error description
    // to parseResponseValue.
    var errorString: String? = null
    val responseObject: PayUStatusResponse? = if (response.status == HttpStatusCode.e || response.status == HttpStatusCode.f) {
        val payUProcessedData = PayUDataParser()

        // The body is parsed by the parser matching the request's command.
        (if (PayUResponseParser.isValidResponse(responseBody)) {
            // Several commands share a parser: send_sign_in_otp, resend_sign_in_otp and
            // verify_sign_in_otp all use parseSignInOtpResponse. Any command not listed falls
            // through to generic decoding.
            when (requestMethod) {
                "checkoutx_IFSC" -> PayUResponseParser.parseIfscResponse(responseBody)
                "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseBody)
                "validate_fetch_assets" -> PayUResponseParser.parseFetchAssetsResponse(responseBody)
                "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(responseBody)
                "check_isDomestic" -> PayUResponseParser.parseCheckIsDomestic(responseBody)
                "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseBody)
                "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseBody)
                "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseBody)
                "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseBody)
                "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseBody)
                "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseBody)
                "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseBody)
                "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseBody)
                "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseBody)
                "getBinInfo" -> PayUResponseParser.parseBinInfo(responseBody)
                "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseBody)
                "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOptions(responseBody)
                "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseBody)
                "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseBody)
                "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(responseBody)
                "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseBody)
                "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseBody)
                else -> {
                    // Generic decode into PayUStatusResponse using the shared json instance and
                    // its serializers module.
                    PayUResponseParser.decodeResponse(PayUStatusResponse::class.java, json.serializersModule, json, responseBody)
                }
            }
        } else null) as PayUStatusResponse?
    } else {
        // A status outside the two accepted ones contributes only its description here, and the
        // response object is null.
        errorString = response.status.description
        null
    }

    // The body is passed even when the status was rejected, so parseResponseValue sees both the
    // raw body and errorString.
    val value = PayUResponseValidator.parseResponseValue("msg", responseBody, payUValidateGenerateRequestModel.postDataString, errorString)

    onSuccess.invoke(responseObject, value.first, value.second)
}
