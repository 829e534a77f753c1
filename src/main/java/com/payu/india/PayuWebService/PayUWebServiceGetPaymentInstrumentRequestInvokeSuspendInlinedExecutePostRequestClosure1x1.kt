/*
 * Finishes a payment-instrument request inside a coroutine once the HTTP response is available,
 * and reports the result through a callback. If the status equals one of two accepted values,
 * responseValue is checked as JSON and sent to the parser chosen by command; the result is cast to
 * PayuResponsePg. For any other status nothing is parsed, and the status description becomes the
 * error message. Both paths then pass the text and the error to the shared response validator with
 * the config's validation key, and the callback receives the parsed response or null along with
 * the validator's msg and hash.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.fetchAdsJson
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

/**
 * response is read only for its status; responseValue is the text that gets parsed and validated,
 * and command decides which parser handles it.
 */
class PayUWebServiceGetPaymentInstrumentRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(private val response: HttpResponse, private val command: String, private val responseValue: String, private val config: PayuConfig, private val callback: (payuResponsePg: PayuResponsePg?, msg: String?, hash: String?) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val payuResponse: PayuResponsePg?
        var errorMessage: String? = null

        // Any status other than these two skips parsing, so payuResponse is null and the status
        // description is sent as the error.
        if (response.status == HttpStatusCode.e || response.status == HttpStatusCode.f) {
            PayUDataParser()
            // Pick the parser for the command; unknown commands are decoded as PayuResponsePg
            val parsed: Any? = if (!PayUResponseParser.isValidJson(responseValue)) {
                // Text that is not valid JSON never reaches a parser; the callback then gets a
                // null response while errorMessage stays null, and the validator still sees the
                // raw text.
                null
            } else {
                // Matching is exact and case-sensitive, and some commands share a parser: send,
                // resend and verify sign-in OTP all use parseSignInOtpResponse.
                when (command) {
                    "checkoutx_IFSC" -> PayUResponseParser.parseIfscDetails(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(responseValue)
                    "check_isDomestic" -> PayUResponseParser.parseCheckIsDomestic(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                    "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                    "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                    "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                    "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                    else -> {
                        val json = fetchAdsJson
                        PayUResponseParser.decodeResponse(PayuResponsePg::class.java, json.b, json, responseValue)
                    }
                }
            }
            // Every branch's result must be a PayuResponsePg or null, because otherwise this cast
            // throws ClassCastException and the callback is never reached.
            payuResponse = parsed as PayuResponsePg?
        } else {
            errorMessage = response.status.description
            payuResponse = null
        }

        // Validation runs on both paths after any parsing; on the accepted-status path the error
        // argument is null.
        val (msg, hash) = PayUWebService.responseValidator.validate("msg", responseValue, config.validationKey, errorMessage)
        callback(payuResponse, msg, hash)
    }
}
