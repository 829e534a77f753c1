/*
 * Turns a finished HTTP response into the three-value callback. When the status equals
 * HttpStatusCode.e or HttpStatusCode.f, the body text is parsed into a PayUStatusResponse by a
 * parser picked from the command string. With any other status, the status description becomes the
 * error message instead. Either way, the raw body and that message go through
 * PayUWebService.responseValidator with the request's validationKey, and its two results reach the
 * callback beside the parsed object. All inputs are fixed at construction, so invoke only reads
 * them.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.jsonFormat
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

// Parses the body of an accepted response by command; any other status passes its description on as the error.
class PayUWebServiceGetUpdatePayuIdRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (apiResponse: PayUStatusResponse?, requestErrorResponse: String?, errorMessage: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the accepted-status branch can set apiResponse, so a caller gets a parsed object only
     * when the status matches and canParse accepts the text.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        var errorMessage: String? = null
        val validationType = "msg"
        var apiResponse: PayUStatusResponse? = null
        // This val has no value at first, and each branch assigns it exactly once, which Kotlin's
        // definite-assignment rule needs before the validator call reads it.
        val requestErrorResponse: String
        // The status is compared for equality against just these two members, and any other code
        // takes the else branch.
        if (response.status == HttpStatusCode.e || response.status == HttpStatusCode.f) {
            PayUDataParser()
            // When canParse returns false, apiResponse stays null, errorMessage is still null and
            // the body still goes to the validator, so the callback gets neither an object nor a
            // message from this step.
            val isParsingDone = PayUResponseParser.canParse(responseValue)
            // The whole if-expression is cast to PayUStatusResponse?, so a parser whose result is
            // of another type would make this cast throw ClassCastException.
            apiResponse = (if (isParsingDone) {
                // Command names must match exactly, case included: "getBinInfo" selects
                // parseBinInfo, while "getbininfo" falls through to the generic decode.
                when (command) {
                    "checkoutx_IFSC" -> {
                        PayUResponseParser.parseIfscResponse(
                            responseValue
                        )
                    }

                    "send_sign_in_otp" -> {
                        // The send, resend and verify sign-in OTP commands share this one parser,
                        // so changing it affects all three.
                        PayUResponseParser.parseSignInOtpResponse(
                            responseValue
                        )
                    }

                    "validate_fetch_assets" -> {
                        PayUResponseParser.parseFetchAssetsResponse(
                            responseValue
                        )
                    }

                    "payment_related_details_for_mobile_sdk" -> {
                        PayUResponseParser.parsePaymentRelatedDetails(
                            responseValue
                        )
                    }

                    "check_isDomestic" -> {
                        PayUResponseParser.parseCheckIsDomestic(
                            responseValue
                        )
                    }

                    "get_sdk_configuration" -> {
                        PayUResponseParser.parseSdkConfiguration(
                            responseValue
                        )
                    }

                    "validate_offer_details" -> {
                        PayUResponseParser.parseValidateOfferDetails(
                            responseValue
                        )
                    }

                    "eligibleBinsForEMI" -> {
                        PayUResponseParser.parseEligibleBinsForEmi(
                            responseValue
                        )
                    }

                    "resend_sign_in_otp" -> {
                        PayUResponseParser.parseSignInOtpResponse(
                            responseValue
                        )
                    }

                    "verify_sign_in_otp" -> {
                        PayUResponseParser.parseSignInOtpResponse(
                            responseValue
                        )
                    }

                    "get_all_offer_details" -> {
                        PayUResponseParser.parseAllOfferDetails(
                            responseValue
                        )
                    }

                    "get_merchant_ibibo_codes" -> {
                        PayUResponseParser.parseMerchantIbiboCodes(
                            responseValue
                        )
                    }

                    "getBinInfo" -> {
                        PayUResponseParser.parseBinInfo(
                            responseValue
                        )
                    }


                    "get_payment_details" -> {
                        PayUResponseParser.parsePaymentDetails(
                            responseValue
                        )
                    }

                    "fetch_quick_pay_option" -> {
                        PayUResponseParser.parseQuickPayOption(
                            responseValue
                        )
                    }

                    "vas_for_mobile_sdk" -> {
                        PayUResponseParser.parseVasForMobileSdk(
                            responseValue
                        )
                    }

                    "get_transaction_info" -> {
                        PayUResponseParser.parseTransactionInfo(
                            responseValue
                        )
                    }

                    "getEmiAmountAccordingToInterest" -> {
                        PayUResponseParser.parseEmiAmountAccordingToInterest(
                            responseValue
                        )
                    }

                    "get_payment_instrument" -> {
                        PayUResponseParser.parsePaymentInstrument(
                            responseValue
                        )
                    }

                    "verify_payment" -> {
                        PayUResponseParser.parseVerifyPayment(
                            responseValue
                        )
                    }

                    "get_checkout_details" -> {
                        PayUResponseParser.parseCheckoutDetails(
                            responseValue
                        )
                    }

                    "get_checkout_details_dynamic" -> {
                        PayUResponseParser.parseCheckoutDetailsDynamic(
                            responseValue
                        )
                    }

                    else -> {
                        // Any command not listed is decoded straight into PayUStatusResponse with
                        // the shared jsonFormat and its serializersModule.
                        PayUResponseParser.decodeResponse(
                            PayUStatusResponse::class.java,
                            jsonFormat.serializersModule,
                            jsonFormat,
                            responseValue
                        )
                    }

                }
            } else {
                null
            }) as PayUStatusResponse?
            requestErrorResponse = responseValue
            // This keeps an accepted status from carrying an error message into the validator.
            errorMessage = null
        } else {
            errorMessage = response.status.description
            requestErrorResponse = responseValue
        }
        // validateResponse returns a pair, which is destructured into the validated body and the
        // message to return, and both branches pass it the same raw body.
        val (validatedResponse, returnMessage) = PayUWebService.responseValidator.validateResponse(
            validationType,
            requestErrorResponse,
            request.validationKey,
            errorMessage
        )
        // apiResponse is passed unchanged beside the validator's outputs, so a caller can receive
        // both a parsed object and a validated body.
        callback(apiResponse, validatedResponse, returnMessage)
    }
}
