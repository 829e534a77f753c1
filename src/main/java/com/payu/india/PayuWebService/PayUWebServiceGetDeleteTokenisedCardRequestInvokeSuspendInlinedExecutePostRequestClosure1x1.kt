/*
 * Turns a finished POST response into a callback result, as a suspend function run with a
 * coroutine scope. For the two accepted status codes it parses the body text, already read into a
 * string, into a status model chosen by the command name. For any other status the model stays
 * null and the status description becomes the error message. In both cases the shared response
 * validator then runs, and the callback gets the model plus the validator's two results.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.jsonParser
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the response, command name, body text, request and callback that invoke needs. Only the
 * response's status is read here; the body comes in as the separate string responseValue.
 */
class PayUWebServiceGetDeleteTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val httpResponse: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (PayUStatusResponse?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both start null. Only the non-accepted branch sets errorMsg, and only the accepted
        // branch can set parsedResponse, so at most one of them ends non-null.
        var errorMsg: String? = null
        var parsedResponse: PayUStatusResponse? = null

        // Only these two status values lead to parsing; every other status goes to the else
        // branch.
        if (httpResponse.status == HttpStatusCode.e || httpResponse.status == HttpStatusCode.f) {
            PayUDataParser()

            // If isValid rejects the body, the model is null even on an accepted status, and
            // errorMsg also stays null, so the validator gets no error message.
            parsedResponse = (if (!PayUResponseParser.isValid(responseValue)) {
                null
            } else {
                // Commands are matched as exact, case-sensitive strings, and the three sign-in OTP
                // commands share parseOtp. An unmatched name falls to parseGeneric, so
                // "getbininfo" takes the generic path while "getBinInfo" goes to parseBinInfo.
                when (command) {
                    "send_sign_in_otp" -> PayUResponseParser.parseOtp(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseOtp(responseValue)
                    "verify_sign_in_otp" -> PayUResponseParser.parseOtp(responseValue)
                    "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseVas(responseValue)
                    "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                    "validate_offer_details" -> PayUResponseParser.parseOfferDetails(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmount(responseValue)
                    "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                    "check_isDomestic" -> PayUResponseParser.parseIsDomestic(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseAssets(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parseMobileSdkPaymentRelatedDetails(
                        responseValue
                    )

                    "checkoutx_IFSC" -> PayUResponseParser.parseIfsc(responseValue)

                    else -> PayUResponseParser.parseGeneric(
                        PayUStatusResponse::class.java,
                        jsonParser.serializersModule,
                        jsonParser,
                        responseValue
                    )
                }
            }) as PayUStatusResponse?
        } else {
            // The status's text description becomes the error handed to the validator below.
            errorMsg = httpResponse.status.description
        }

        // The validator runs on both branches, keyed on "msg" and given the request's merchant
        // key, and returns a pair that is split into two strings.
        val (responseValidationString, responseValidationMessage) =
            PayUWebService.responseValidator.validateResponse(
                value = "msg",
                jsonString = responseValue,
                merchantKey = request.merchantKey,
                errorMessage = errorMsg
            )

        // The callback gets the model, which is null whenever parsing was skipped or rejected,
        // plus the two validation values.
        callback(parsedResponse, responseValidationString, responseValidationMessage)
    }
}
