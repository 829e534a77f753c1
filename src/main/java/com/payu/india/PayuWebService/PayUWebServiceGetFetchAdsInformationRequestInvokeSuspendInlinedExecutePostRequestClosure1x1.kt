/*
 * Turns the outcome of a completed HTTP POST into a call to the callback with an
 * AdsInformationResponse. An instance is built with the response, its body as a string, a command
 * name, the request model and the callback, and is then run as a suspend function on a coroutine
 * scope. A 200 or 201 status sends the body through a parser from PayUResponseParser that is
 * picked by the command. Any other status records the status description instead. On both paths
 * PayUResponseValidator.validate runs, and the callback gets the parsed object (or null) with both
 * parts of the validation result.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.adsinformation.AdsInformationResponse
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.fetchAdsInformationJson
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

/**
 * Holds all its inputs as constructor fields, so invoke needs only the scope, which its body never
 * reads.
 */
class PayUWebServiceGetFetchAdsInformationRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val responseCallback: (AdsInformationResponse?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stays null when the status is 200 or 201, is set only in the failure branch, and is
        // passed as the last argument to validate.
        var errorMessage: String? = null
        // Only 200 OK and 201 Created count as success; any other code, for example 404, skips
        // parsing and yields a null response.
        val adsInformationResponse: AdsInformationResponse? = if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
            PayUDataParser()
            // The body is parsed by the parser that belongs to the command
            val payUParser = when {
                // Checked before any command is matched, so a body that isValidResponse rejects
                // yields null whatever the command is.
                !PayUResponseParser.isValidResponse(responseValue) -> null
                // Commands are compared as exact, case-sensitive strings in this order, and the
                // first match wins.
                command == "validate_fetch_assets" -> {
                    PayUResponseParser.parseFetchAssetsResponse(responseValue)
                }
                // Resend, send and verify sign-in OTP all go through parseSignInOtpResponse.
                command == "resend_sign_in_otp" -> {
                    PayUResponseParser.parseSignInOtpResponse(responseValue)
                }
                command == "send_sign_in_otp" -> {
                    PayUResponseParser.parseSignInOtpResponse(responseValue)
                }
                command == "verify_sign_in_otp" -> {
                    PayUResponseParser.parseSignInOtpResponse(responseValue)
                }
                command == "check_isDomestic" -> {
                    PayUResponseParser.parseDomesticCheckResponse(responseValue)
                }
                command == "payment_related_details_for_mobile_sdk" -> {
                    PayUResponseParser.parsePaymentRelatedDetailsResponse(responseValue)
                }
                command == "get_payment_details" -> {
                    PayUResponseParser.parsePaymentDetailsResponse(responseValue)
                }
                command == "getBinInfo" -> {
                    PayUResponseParser.parseBinInfoResponse(responseValue)
                }
                command == "validate_offer_details" -> {
                    PayUResponseParser.parseValidateOfferDetailsResponse(responseValue)
                }
                command == "get_all_offer_details" -> {
                    PayUResponseParser.parseAllOfferDetailsResponse(responseValue)
                }
                command == "get_payment_instrument" -> {
                    PayUResponseParser.parsePaymentInstrumentResponse(responseValue)
                }
                command == "eligibleBinsForEMI" -> {
                    PayUResponseParser.parseEligibleBinsResponse(responseValue)
                }
                command == "getEmiAmountAccordingToInterest" -> {
                    PayUResponseParser.parseEmiAmountResponse(responseValue)
                }
                command == "get_checkout_details" -> {
                    PayUResponseParser.parseCheckoutDetailsResponse(responseValue)
                }
                command == "fetch_quick_pay_option" -> {
                    PayUResponseParser.parseQuickPayOptionResponse(responseValue)
                }
                command == "vas_for_mobile_sdk" -> {
                    PayUResponseParser.parseVasResponse(responseValue)
                }
                command == "get_transaction_info" -> {
                    PayUResponseParser.parseTransactionInfoResponse(responseValue)
                }
                command == "get_merchant_ibibo_codes" -> {
                    PayUResponseParser.parseMerchantIbiboCodesResponse(responseValue)
                }
                command == "get_sdk_configuration" -> {
                    PayUResponseParser.parseSdkConfigurationResponse(responseValue)
                }
                command == "checkoutx_IFSC" -> {
                    PayUResponseParser.parseCheckoutIfscResponse(responseValue)
                }
                command == "verify_payment" -> {
                    PayUResponseParser.parseVerifyPaymentResponse(responseValue)
                }
                command == "get_checkout_details_dynamic" -> {
                    PayUResponseParser.parseCheckoutDetailsDynamicResponse(responseValue)
                }
                else -> {
                    // Any command not listed above falls through to the generic parser, which
                    // decodes the body into AdsInformationResponse with fetchAdsInformationJson
                    // and its serializers module.
                    PayUResponseParser.parseResponse(
                        AdsInformationResponse::class.java,
                        fetchAdsInformationJson.serializersModule,
                        fetchAdsInformationJson,
                        responseValue
                    )
                }
            }
            // Casts whatever the chosen parser returned to the nullable type the callback expects;
            // a null from the rejected-body branch stays null.
            payUParser as AdsInformationResponse?
        } else {
            // A 404 response, for example, leaves errorMessage as "Not Found", the Ktor
            // HttpStatusCode description.
            errorMessage = response.status.description
            null
        }
        // Runs on both paths with the raw body, the request's requestId and the status error (null
        // on success); the pair's first and second values become the callback's second and third
        // arguments.
        val result = PayUResponseValidator.validate("msg", responseValue, request.requestId, errorMessage)
        responseCallback(adsInformationResponse, result.first, result.second)
    }
}
