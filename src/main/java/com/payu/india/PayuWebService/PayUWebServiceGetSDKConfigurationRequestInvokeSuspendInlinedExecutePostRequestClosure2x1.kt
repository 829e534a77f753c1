/*
 * Turns an HTTP response into a PayUStatusResponse and reports it to a callback. For a 200 or 202
 * status whose body passes isValidResponse, the command string picks the parser, and commands not
 * listed fall through to a generic parse with the shared jsonParser. Any other status leaves the
 * result null and records the status description as the HTTP error. The response validator then
 * derives an error code and message from the body, the config data and that HTTP error, and the
 * callback receives all three.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayuConfig
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.jsonParser
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetSDKConfigurationRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val config: PayuConfig,
    private val function: (PayUStatusResponse?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Declared without a value; each branch of the when below assigns it exactly once, which a
        // val needs to compile.
        val httpError: String?
        // The body is parsed only for successful status codes
        val parsedResponse = when (response.status) {
            // The whole when is cast to PayUStatusResponse?, so each parser must return that type
            // or a subtype, or the cast throws ClassCastException.
            HttpStatusCode.OK, HttpStatusCode.Accepted -> {
                httpError = null
                PayUDataParser()
                // A body that fails validation gives a null result while httpError stays null, so
                // only the validator below can report that failure.
                if (!PayUResponseParser.isValidResponse(responseValue)) null else {
                    when (command) {
                        "checkoutx_IFSC" -> {
                            PayUResponseParser.parseIfsc(responseValue)
                        }
                        "send_sign_in_otp" -> {
                            // The send, resend and verify sign-in OTP commands all share this
                            // parser.
                            PayUResponseParser.parseSignInOtp(responseValue)
                        }
                        "validate_fetch_assets" -> {
                            PayUResponseParser.parseFetchAssets(responseValue)
                        }
                        "payment_related_details_for_mobile_sdk" -> {
                            PayUResponseParser.parsePaymentRelatedDetailsForMobileSdk(responseValue)
                        }
                        "check_isDomestic" -> {
                            PayUResponseParser.parseCheckIsDomestic(responseValue)
                        }
                        "get_sdk_configuration" -> {
                            PayUResponseParser.parseSdkConfiguration(responseValue)
                        }
                        "validate_offer_details" -> {
                            PayUResponseParser.parseValidateOfferDetails(responseValue)
                        }
                        "eligibleBinsForEMI" -> {
                            PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                        }
                        "resend_sign_in_otp" -> {
                            PayUResponseParser.parseSignInOtp(responseValue)
                        }
                        "get_checkout_details" -> {
                            PayUResponseParser.parseCheckoutDetails(responseValue)
                        }
                        "get_checkout_details_dynamic" -> {
                            PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                        }
                        "verify_sign_in_otp" -> {
                            PayUResponseParser.parseSignInOtp(responseValue)
                        }
                        "get_all_offer_details" -> {
                            PayUResponseParser.parseAllOfferDetails(responseValue)
                        }
                        "get_merchant_ibibo_codes" -> {
                            PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                        }
                        "getBinInfo" -> {
                            PayUResponseParser.parseBinInfo(responseValue)
                        }
                        "get_payment_details" -> {
                            PayUResponseParser.parsePaymentDetails(responseValue)
                        }
                        "fetch_quick_pay_option" -> {
                            PayUResponseParser.parseQuickPayOption(responseValue)
                        }
                        "vas_for_mobile_sdk" -> {
                            PayUResponseParser.parseVasForMobileSdk(responseValue)
                        }
                        "get_transaction_info" -> {
                            PayUResponseParser.parseTransactionInfo(responseValue)
                        }
                        "getEmiAmountAccordingToInterest" -> {
                            PayUResponseParser.parseEmiAmount(responseValue)
                        }
                        "get_payment_instrument" -> {
                            PayUResponseParser.parsePaymentInstrument(responseValue)
                        }
                        "verify_payment" -> {
                            PayUResponseParser.parseVerifyPayment(responseValue)
                        }
                        else -> {
                            // Fallback for any command without its own case, including an empty
                            // command, which parses the body straight into PayUStatusResponse.
                            PayUResponseParser.parseDefault(
                                PayUStatusResponse::class.java,
                                jsonParser.serializersModule,
                                jsonParser,
                                responseValue
                            )
                        }
                    }
                }
            }
            else -> {
                // For example, a 404 response gives the description "Not Found", and the body is
                // never parsed.
                httpError = response.status.description
                null
            }
        } as PayUStatusResponse?
        val (errorCode, errorMessage) = PayUWebService.responseValidator.validate("msg", responseValue, config.configData, httpError)
        // Called in this closure's own coroutine context, so it runs on whatever dispatcher
        // invoked this closure.
        function(parsedResponse, errorCode, errorMessage)
    }
}
