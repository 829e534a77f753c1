/*
 * Turns the text of an HTTP response into a ValidateOfferDetails value and reports it to a
 * callback together with two messages. For status 200 or 202, invoke checks that the text is valid
 * JSON and picks a parser from the command string. For any other status it keeps only the status
 * description. In both cases PayUWebService.responseValidator.validate derives an action message
 * and a message to show from the body, the API name and that description, and the callback
 * receives the value with both messages.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.ValidateOfferDetails
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.jsonParser
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

/**
 * The body text arrives already read, so invoke does no network I/O of its own.
 */
class PayUWebServiceGetValidateOfferDetailsRequestUpdatedPaymentParamInvokeSuspendInlinedExecutePostRequestClosure1x1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val newRequest: PayUValidateGenerateRequestModel,
    private val responseCallback: (ValidateOfferDetails?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The body is parsed only for a successful status; otherwise the status description is passed on
        var value: ValidateOfferDetails? = null
        var statusDescription: String? = null

        // Only 200 and 202 count as success. A 201, for example, sets statusDescription to
        // "Created" and leaves value null.
        if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Accepted) {
            statusDescription = response.status.description
        } else {
            PayUDataParser()
            // Text that is not valid JSON yields null without calling any parser, and
            // statusDescription stays null in that case.
            value = (if (!PayUResponseParser.isJSONValid(responseValue)) {
                null
            } else {
                // The send, resend and verify sign-in OTP commands share one parser. Unknown
                // commands fall back to a generic decode into ValidateOfferDetails. Whatever a
                // parser returns must be a ValidateOfferDetails or null, because the cast after
                // the when throws ClassCastException otherwise.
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
                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOptions(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                    else -> PayUResponseParser.decodeResponse(
                        ValidateOfferDetails::class.java,
                        jsonParser.serializersModule,
                        jsonParser,
                        responseValue
                    )
                }
            }) as ValidateOfferDetails?
        }

        // Validation runs on every path, including failed statuses and invalid JSON, using the
        // "msg" key. The returned value is destructured into the action message and the message to
        // be shown.
        val (actionMsg, msgToBeShown) = PayUWebService.responseValidator.validate(
            "msg",
            responseValue,
            newRequest.apiName,
            statusDescription
        )
        // The callback is called exactly once per invoke, with a null value whenever parsing was
        // skipped.
        responseCallback(value, actionMsg, msgToBeShown)
    }
}
