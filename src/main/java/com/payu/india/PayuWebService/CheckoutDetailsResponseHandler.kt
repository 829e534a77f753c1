/*
 * Turns the HTTP response for a named checkout command into a PayuResponsePg model plus a
 * validated message pair, and delivers both through one callback. A 200 or 201 status with a body
 * that passes the JSON check is parsed by the parser chosen for the command. Any other status
 * leaves the model null and records the status description as the error. Validation then runs on
 * every path with the raw body, and the callback is invoked once after it.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

class CheckoutDetailsResponseHandler(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (PayuResponsePg?, String?, String?) -> Unit,
) {
    fun handle() {
        // Stays null on 200 or 201, so validation then receives null as the error.
        var errorMessage: String? = null
        val result: Pair<String?, String?>
        val responsePg: PayuResponsePg? =
            if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
                val responseHandler = PayUDataParser()
                (if (PayUResponseParser.isValidJson(responseValue)) {
                    // The send, resend and verify sign-in OTP commands all reuse
                    // parseSignInOtpResponse; an unrecognised command such as "foo" falls through
                    // to the generic parseJson decode into PayuResponsePg.
                    when (command) {
                        "checkoutx_IFSC" -> PayUResponseParser.parseIfscResponse(responseValue)
                        "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                        "validate_fetch_assets" -> PayUResponseParser.parseFetchAssetsResponse(responseValue)
                        "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(
                            responseValue
                        )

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
                        "getEmiAmountAccordingToInterest" ->
                            PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)

                        "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                        "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                        else -> PayUResponseParser.parseJson(
                            PayuResponsePg::class.java,
                            json.serializersModule,
                            json,
                            responseValue
                        )
                    }
                } else {
                    // A success body that fails the JSON check yields a null model but no error
                    // message. The whole branch result is then cast to PayuResponsePg?, so a
                    // parser result of another type would throw here.
                    null
                }) as PayuResponsePg?
            } else {
                // For example, a 404 status stores its description as the error that is passed to
                // validation.
                errorMessage = response.status.description
                null
            }
        // The raw body is passed to validation on both paths, together with the request's post
        // data and any error message.
        result = PayUWebService.responseValidator.parseResponseValue(
            "msg",
            responseValue,
            request.postDataString,
            errorMessage,
        )
        // The model may be null on either failure path, and the two strings come from validation,
        // not from the parsed model.
        callback(responsePg, result.first, result.second)
    }
}
