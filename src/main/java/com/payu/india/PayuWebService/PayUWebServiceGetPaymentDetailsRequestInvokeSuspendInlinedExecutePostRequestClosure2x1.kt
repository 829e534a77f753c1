/*
 * Turns a received HTTP response into the three values the callback takes. invoke checks the
 * status against two accepted codes. On a match it parses the body text, choosing the parser by
 * command name when the body is valid JSON; on any other status it keeps the status description as
 * an error message. It then runs the shared responseValidator on the body, the config's request
 * data and that error. The parsed object and the validator's two results go to the callback. The
 * constructor fixes the response, command, body, config and callback, so each instance serves one
 * reply.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.TokenisedCardDetail
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetPaymentDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val param: PayuConfig,
    private val callback: (TokenisedCardDetail?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val statusCode = response.status
        // Only these two status values count as success; any other status skips parsing and sets
        // errMsg instead.
        val success = statusCode == HttpStatusCode.e || response.status == HttpStatusCode.f
        // Stays null on success, so the validator receives null as the error for an accepted
        // status.
        var errMsg: String? = null

        var responseMap: TokenisedCardDetail? = null

        if (success) {
            // Created but not used
            PayUDataParser()
            // Parsing happens only when isValidJson accepts the body; otherwise responseMap stays
            // null even for an accepted status.
            val isJson = PayUResponseParser.isValidJson(responseValue)

            responseMap = (if (isJson) {
                // Matching is exact and case-sensitive, so "getbininfo" goes to the else branch.
                // The three sign-in OTP commands share parseSignInOtpResponse. An empty or
                // unlisted command is decoded by parseJson into TokenisedCardDetail with json and
                // its serializersModule.
                when (command) {
                    "checkoutx_IFSC" -> PayUResponseParser.parseIfscDetails(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseFetchAssetsResponse(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(responseValue)
                    "check_isDomestic" -> PayUResponseParser.parseCheckIsDomestic(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                    "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseDynamicCheckoutDetails(responseValue)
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
                    else -> PayUResponseParser.parseJson(
                        TokenisedCardDetail::class.java,
                        json.serializersModule,
                        json,
                        responseValue
                    )
                }
            } else {
                null
            }) as TokenisedCardDetail?
        } else {
            // The status's description text, such as "Not Found" for 404, becomes the error
            // message given to the validator.
            errMsg = response.status.description
        }

        // The validator is keyed by "msg" and receives the raw body even when the status failed;
        // its result is destructured into two values that become the callback's second and third
        // arguments.
        val (na, valStr) = PayUWebService.responseValidator.validateResponse(
            "msg",
            responseValue,
            param.requestData,
            errMsg
        )

        // The first argument is null for a failed status or a non-JSON body, so callers must
        // handle a null result alongside the validator's values.
        callback(responseMap, na, valStr)
    }
}
