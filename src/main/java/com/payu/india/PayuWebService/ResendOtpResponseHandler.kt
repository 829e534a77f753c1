/*
 * Turns an HTTP response into parsed post data plus a message and error code for the callback.
 * Status e or f counts as accepted and leaves the failure message null. Any other status supplies
 * its description as the failure message and skips parsing. An accepted body that passes the
 * validity check goes to a parser chosen by command name, with a generic JSON decode as the
 * fallback. The response validator then derives the message and error code from the body, the
 * request's error code and the failure message.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PostDataPg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * Handles the response of the global vault resend OTP request: parses the body for the
 * requested command when the status is accepted and reports the result to [onResult].
 */
class ResendOtpResponseHandler(
    private val httpResponse: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val onResult: (PostDataPg?, String?, String?) -> Unit
) {
    fun handle() {
        // failureMessage also serves as the success flag: null means the status was accepted.
        val failureMessage = when {
            httpResponse.status == HttpStatusCode.e -> null

            httpResponse.status == HttpStatusCode.f -> null

            else -> httpResponse.status.description
        }

        val postData = if (failureMessage == null) {
            PayUDataParser()
            // An invalid body yields null post data even on an accepted status, so the callback
            // then gets only the validator's message and code.
            val parsed = if (!PayUResponseParser.isValidResponse(responseValue)) {
                null
            } else {
                // The command must match exactly, case included. The send, resend and verify
                // sign-in OTP commands all share parseOtpResponse.
                when (command) {
                    "get_checkout_details" ->
                        PayUResponseParser.parseCheckoutDetails(responseValue)

                    "get_checkout_details_dynamic" ->
                        PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)

                    "payment_related_details_for_mobile_sdk" ->
                        PayUResponseParser.parsePaymentRelatedDetailsForMobileSdk(responseValue)

                    "get_transaction_info" ->
                        PayUResponseParser.parseTransactionInfo(responseValue)

                    "verify_sign_in_otp" ->
                        PayUResponseParser.parseOtpResponse(responseValue)

                    "get_merchant_ibibo_codes" ->
                        PayUResponseParser.parseMerchantIbiboCodes(responseValue)

                    "send_sign_in_otp" ->
                        PayUResponseParser.parseOtpResponse(responseValue)

                    "resend_sign_in_otp" ->
                        PayUResponseParser.parseOtpResponse(responseValue)

                    "get_sdk_configuration" ->
                        PayUResponseParser.parseSdkConfiguration(responseValue)

                    "validate_offer_details" ->
                        PayUResponseParser.parseValidateOfferDetails(responseValue)

                    "checkoutx_IFSC" ->
                        PayUResponseParser.parseIfscResponse(responseValue)

                    "vas_for_mobile_sdk" ->
                        PayUResponseParser.parseVasForMobileSdk(responseValue)

                    "get_payment_instrument" ->
                        PayUResponseParser.parsePaymentInstrument(responseValue)

                    "eligibleBinsForEMI" ->
                        PayUResponseParser.parseEligibleBinsForEmi(responseValue)

                    "getBinInfo" ->
                        PayUResponseParser.parseBinInfo(responseValue)

                    "get_payment_details" ->
                        PayUResponseParser.parsePaymentDetails(responseValue)

                    "validate_fetch_assets" ->
                        PayUResponseParser.parseFetchAssets(responseValue)

                    "verify_payment" ->
                        PayUResponseParser.parseVerifyPayment(responseValue)

                    "getEmiAmountAccordingToInterest" ->
                        PayUResponseParser.parseEmiAmount(responseValue)

                    "get_all_offer_details" ->
                        PayUResponseParser.parseAllOfferDetails(responseValue)

                    "fetch_quick_pay_option" ->
                        PayUResponseParser.parseFetchQuickPayOption(responseValue)

                    "check_isDomestic" ->
                        PayUResponseParser.parseIsDomestic(responseValue)

                    else -> {
                        // Any command not listed, including an empty one, falls back to decoding
                        // the body into PostDataPg with the shared json configuration and its
                        // serializers module.
                        PayUResponseParser.parseJsonResponse(
                            PostDataPg::class.java,
                            json.serializersModule,
                            json,
                            responseValue
                        )
                    }
                }
            }
            // This cast throws ClassCastException if a parser returns something other than a
            // PostDataPg or null.
            parsed as PostDataPg?
        } else {
            null
        }

        // Runs for both outcomes. It is given the "responseMessage" key, the raw body, the
        // request's error code and the failure message, and its result is split into a message and
        // a code.
        val (parsedMessage, errorCode) = PayUWebService.responseValidator.parseResponseValue(
            "responseMessage",
            responseValue,
            request.errorCode,
            failureMessage
        )
        // On a status other than e or f, postData is always null here.
        onResult(postData, parsedMessage, errorCode)
    }
}
