/*
 * Turns a finished POST response into one callback call, run as a suspending block. When the
 * status is 200 or 201 and PayUResponseParser.isValidResponse accepts the body, the command string
 * selects the parser, and the callback gets the parsed object, a null error and the raw body.
 * Other statuses give a null result, the status description and the body.
 */
package com.payu.india.PayUDataFetcher

import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

/**
 * The body is passed in as responseValue, already read; only response.status is read here, so this
 * block does no network I/O.
 */
class PayUAPIExecutorExecutePostRequestInlinedParseResponseClosure(
    private val response: HttpResponse,
    private val responseCallback: (Any?, String?, String?) -> Unit,
    private val command: String?,
    private val responseValue: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Success means exactly 200 or 201; a 204 or a 302 is reported as a failure with its
        // status description, for example "Not Found" for 404.
        when (response.status) {
            HttpStatusCode.OK, HttpStatusCode.Created -> {
                PayUDataParser()
                val payUResponse =
                    if (PayUResponseParser.isValidResponse(responseValue)) {
                        // Matching is exact and case-sensitive; send, resend and verify sign-in
                        // OTP all use parseSignInOtpResponse, and a null command goes to the else
                        // branch.
                        when (command) {
                            "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                            "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
                            "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                            "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                            "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                            "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                            "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                            "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                            "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(
                                responseValue
                            )
                            "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(
                                responseValue
                            )
                            "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(
                                responseValue
                            )
                            "checkoutx_IFSC" -> PayUResponseParser.parseIfscDetails(
                                responseValue
                            )
                            "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(
                                responseValue
                            )
                            "check_isDomestic" -> PayUResponseParser.parseCheckIsDomestic(
                                responseValue
                            )
                            "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(
                                responseValue
                            )
                            "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(
                                responseValue
                            )
                            "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                            "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(
                                responseValue
                            )
                            "verify_payment" -> PayUResponseParser.parseVerifyPayment(
                                responseValue
                            )
                            "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(
                                responseValue
                            )
                            "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(
                                responseValue
                            )
                            "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(
                                responseValue
                            )
                            else -> {
                                // unknown commands have no parser and fail here
                                json.serializersModule
                                // Throwing here skips responseCallback entirely; the exception
                                // reaches whatever runs this block.
                                throw NullPointerException()
                            }
                        }
                    } else
                        null

                // The error argument is null on every success path, including when payUResponse is
                // null.
                responseCallback(payUResponse, null, responseValue)
            }

            else ->
                responseCallback(null, response.status.description, responseValue)
        }
    }
}
