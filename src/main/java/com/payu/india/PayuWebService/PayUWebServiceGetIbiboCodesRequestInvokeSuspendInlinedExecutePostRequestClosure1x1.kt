/*
 * Turns a completed HTTP response into a listener callback. When the status matches neither of two
 * accepted codes, the status description becomes the error and the body is not parsed; otherwise a
 * body that the parser accepts is parsed into a PayuResponsePg by a parser chosen from the command
 * string. Every path then runs the body, the request's validation key and any error through the
 * shared response validator, and hands the parsed model with the validator's pair of strings to
 * the listener.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.jsonParser
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything captured for one finished request; it is a suspend function of a
 * CoroutineScope, and invoke never uses that scope.
 */
class PayUWebServiceGetIbiboCodesRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val listener: (PayuResponsePg?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both stay null unless a step below sets them, so the listener sees a null model on a
        // rejected status or an invalid body.
        var payuResponseModel: PayuResponsePg? = null
        var errorMessage: String? = null
        if (!(response.status == HttpStatusCode.e
                    || response.status == HttpStatusCode.f)
        ) {
            // Only this branch sets an error, and on it the model stays null.
            errorMessage = response.status.description
        } else {
            PayUDataParser()
            // An invalid body skips parsing but still reaches the validator below.
            if (PayUResponseParser.isValidResponse(responseValue)) {
                // Each known command picks its own parser; the three sign-in OTP commands share
                // one, and any other command falls back to generic parsing into PayuResponsePg.
                payuResponseModel = when (command) {
                    "check_isDomestic" -> PayUResponseParser.parseIsDomesticResponse(responseValue)
                    "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(
                        responseValue
                    )
                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                    "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                    "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                    "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOptions(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                    "checkoutx_IFSC" -> PayUResponseParser.parseIfscResponse(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(
                        responseValue
                    )
                    "validate_fetch_assets" -> PayUResponseParser.parseFetchAssetsResponse(responseValue)
                    else -> run {
                        PayUResponseParser.parseJson(
                            PayuResponsePg::class.java, jsonParser.b, jsonParser, responseValue
                        )
                    }
                } as PayuResponsePg?
            }
        }

        // Runs on every path, including after a status error, so the validator decides the final
        // message and result.
        val messageAndResult = PayUWebService.responseValidator.validate(
            "msg",
            responseValue,
            request.validationKey,
            errorMessage
        )

        // The listener gets the possibly null model, then the first and second values of the
        // validator's pair.
        listener(
            payuResponseModel,
            messageAndResult.first,
            messageAndResult.second
        )
    }
}
