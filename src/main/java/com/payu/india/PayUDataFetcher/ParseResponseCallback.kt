/*
 * Turns a completed HTTP response into one call of the three-argument callback, in the order
 * result, error message, raw body. A 200 or 201 status counts as success: the body is checked with
 * PayUResponseParser.isValidResponse, a parser is chosen by the command name, and the parsed
 * object goes out with a null error. Any other status sends a null result with the status
 * description as the error. The raw body is passed as the third argument in both cases, so callers
 * can read it even when parsing gives nothing.
 */
package com.payu.india.PayUDataFetcher

import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.decodeFromString

class ParseResponseCallback(
    @PublishedApi internal val response: HttpResponse,
    @PublishedApi internal val responseCallback: (Any?, String?, String?) -> Unit,
    @PublishedApi internal val command: String,
    @PublishedApi internal val responseValue: String,
) {
    suspend inline fun <reified T> invokeSuspend() {
        // Only these two statuses count as success; a 204 or any redirect takes the error branch.
        if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
            PayUDataParser()
            // Each command has its own parser; any other command is decoded into the requested type
            val parsed: Any? = if (PayUResponseParser.isValidResponse(responseValue)) {
                // The sign-in, resend and verify OTP commands all share parseSignInResponse.
                when (command) {
                    "checkoutx_IFSC" -> PayUResponseParser.parseIfscDetails(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseSignInResponse(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(responseValue)
                    "check_isDomestic" -> PayUResponseParser.parseCheckIsDomestic(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                    "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseSignInResponse(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                    "verify_sign_in_otp" -> PayUResponseParser.parseSignInResponse(responseValue)
                    "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                    "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                    "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOptions(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseValueAddedServices(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                    else -> json.decodeFromString<T>(responseValue)
                }
            } else {
                // An invalid body on a success status leads to a callback with both result and
                // error null.
                null
            }
            responseCallback(
                parsed,
                null,
                responseValue
            )
        } else {
            // The error text comes from the status itself, so a 404 reports "Not Found".
            responseCallback(null, response.status.description, responseValue)
        }
    }
}
