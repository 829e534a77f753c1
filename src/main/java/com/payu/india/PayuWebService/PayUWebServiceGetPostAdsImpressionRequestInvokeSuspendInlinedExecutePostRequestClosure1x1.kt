/*
 * Turns an HTTP status and body text into a parsed status model plus a validated message pair, and
 * hands all three to the callback. The body is parsed only when the status is one of the two
 * accepted codes and the response parser accepts the body text. Otherwise the model is null. The
 * command string picks which parser runs. Unlisted commands fall back to a generic JSON decode
 * into PayUStatusResponse using the shared serializers module. The message pair comes from the
 * shared response validator, using the request's response key. It also receives the status
 * description when the status check failed.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

// Parses the post ads impression response and passes it, together with the validated
// messages, to the callback
class PayUWebServiceGetPostAdsImpressionRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (PayUStatusResponse?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any status other than these two skips parsing and marks the request as failed for the
        // validator call below.
        val isResponseCodeSuccess = response.status == HttpStatusCode.e
                || response.status == HttpStatusCode.f
        // The && short-circuits, so the parser checks the body only after a success status.
        val isValidResponse = isResponseCodeSuccess
                && PayUResponseParser.isValidResponse(responseValue)

        // The whole when is cast to PayUStatusResponse?, so every parser result must be that type
        // or null. The three sign-in OTP commands share one parser. Command matching is exact and
        // case-sensitive, so "getBinInfo" and "getbininfo" take different branches.
        val responseModel = when {
            // Both failure branches give a null model. The callback can tell them apart only
            // through the message pair.
            !isResponseCodeSuccess -> null
            !isValidResponse -> null
            else -> when (command) {
                "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetailsForMobileSdk(responseValue)
                "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
                "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                "check_isDomestic" -> PayUResponseParser.parseIsDomestic(responseValue)
                "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                "checkoutx_IFSC" -> PayUResponseParser.parseIfscCheckout(responseValue)
                "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
                "send_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(responseValue)
                "fetch_quick_pay_option" -> PayUResponseParser.parseFetchQuickPayOption(responseValue)
                "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                else -> PayUResponseParser.parseGeneric(
                    PayUStatusResponse::class.java,
                    json.serializersModule,
                    json,
                    responseValue
                )
            }
        } as PayUStatusResponse?

        // The status description is only handed on when the request did not succeed
        val (message, detail) = PayUWebService.responseValidator.validate(
            "msg", responseValue, request.responseKey, if (!isResponseCodeSuccess) response.status.description else null
        )

        // The casts require the validator to return non-null strings. A null or non-string element
        // throws here, and then the callback is never invoked.
        callback(responseModel, message as String, detail as String)
    }
}
