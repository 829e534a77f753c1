/*
 * Turns a finished HTTP response into the callback's three values: a parsed list, a status and a
 * message. On a 200 or 201 status, the body text is checked by PayUResponseParser.isValidResponse
 * and then handed to a parser chosen by the command string. Any other status yields a null list.
 * In every case PayUResponseValidator.validate derives the status and message from the body,
 * model.c and, on failure, the HTTP status description, and the callback runs once at the end.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.EligibleEmiBins
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

/**
 * The response is read only for its status; responseValue is the body text that is parsed and
 * validated, and command picks the parser.
 */
class PayUWebServiceGetEligibleBinsForEMIRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val model: PayUValidateGenerateRequestModel,
    private val callback: (obj: ArrayList<*>?, response: String, message: String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only 200 and 201 count as success, so a 204 or 302 takes the failure path with a null
        // list and the status description.
        val isSuccess = response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created

        // handle success response
        val responseObject: ArrayList<*>? = if (isSuccess) {
            PayUDataParser()
            // A body rejected by isValidResponse gives a null list even on a 200, while validation
            // below still runs on the same text.
            val parsed: Any? = if (!PayUResponseParser.isValidResponse(responseValue)) {
                null
            } else {
                // Send, resend and verify sign-in OTP all share parseSignInOtp. Any unmatched
                // command decodes the body directly as a JSON array of EligibleEmiBins, and a
                // decoding failure throws out of invoke before the callback runs.
                when (command) {
                    "checkoutx_IFSC" -> PayUResponseParser.parseCheckoutIfsc(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(
                        responseValue
                    )

                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetailsForMobileSdk(
                        responseValue
                    )

                    "check_isDomestic" -> PayUResponseParser.parseIsDomestic(
                        responseValue
                    )

                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(
                        responseValue
                    )

                    "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(
                        responseValue
                    )

                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(
                        responseValue
                    )

                    "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtp(
                        responseValue
                    )

                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(
                        responseValue
                    )

                    "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(
                        responseValue
                    )

                    "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtp(
                        responseValue
                    )

                    "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(
                        responseValue
                    )

                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(
                        responseValue
                    )

                    "getBinInfo" -> PayUResponseParser.parseBinInfo(
                        responseValue
                    )

                    "get_payment_details" -> PayUResponseParser.parsePaymentDetails(
                        responseValue
                    )

                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(
                        responseValue
                    )

                    "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(
                        responseValue
                    )

                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(
                        responseValue
                    )

                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(
                        responseValue
                    )

                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(
                        responseValue
                    )

                    "verify_payment" -> PayUResponseParser.parseVerifyPayment(
                        responseValue
                    )

                    else -> json.decodeFromString<ArrayList<EligibleEmiBins>>(responseValue)
                }
            }
            // A null result passes this cast, but a non-null result that is not an ArrayList
            // throws ClassCastException.
            parsed as ArrayList<*>?
        } else null

        // The status description is passed only on failure, so for a 200 or 201 the validator
        // receives null in that position.
        val (validStatus, validationMessage) = PayUResponseValidator.validate(
            "msg", responseValue, model.c, if (isSuccess) null else response.status.description
        )
        // The list may be null here, either from a failed status or from a body rejected by
        // isValidResponse.
        callback(responseObject, validStatus, validationMessage)
    }
}
