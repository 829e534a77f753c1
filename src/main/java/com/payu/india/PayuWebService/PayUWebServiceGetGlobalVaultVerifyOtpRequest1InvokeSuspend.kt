/*
 * Turns an HTTP reply that the caller has already received and read into the same callback result
 * as the send-OTP request, without doing network I/O or switching threads itself. The caller
 * supplies the response for its status, the command that picks a parser, and the body text. A 200
 * or 202 status with a body that passes isResponseValid is parsed, while any other status gives a
 * null map with the status description as the error. The result then goes through
 * responseValidator.parseResponseValue before the callback runs on the caller's thread.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PostDataPg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * response is used only for its status; the body must already be in responseBody, since nothing
 * here reads it from response.
 */
internal class PayUWebServiceGetGlobalVaultVerifyOtpRequest1InvokeSuspend(
    private val response: HttpResponse,
    private val command: String,
    private val responseBody: String,
    private val request: PayUValidateGenerateRequestModel,
    private val function: (responseMap: PostDataPg?, status: String?, error: String?) -> Unit
) {

    /**
     * Nothing here catches exceptions, so anything thrown by a parser, the validator or the cast
     * reaches the caller.
     */
    operator fun invoke() {
        val (responseMap, error) = when {
            // Only 200 and 202 lead to parsing; for example, a 404 reply yields a null map with
            // its status description, Not Found, as the error.
            response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Accepted -> {
                Pair(
                    PayUDataParser().run {
                        // An invalid body becomes null through takeIf, giving a null map and a
                        // null error. A command that matches no case, an empty one included, is
                        // parsed generically into PostDataPg, and the three sign-in OTP commands
                        // share one parser.
                        responseBody.takeIf { PayUResponseParser.isResponseValid(it) }?.let { responseBody ->
                            when (command) {
                                "verify_payment" -> PayUResponseParser.parseVerifyPaymentResponse(responseBody)
                                "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrumentResponse(responseBody)
                                "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountResponse(responseBody)
                                "get_transaction_info" -> PayUResponseParser.parseTransactionInfoResponse(responseBody)
                                "vas_for_mobile_sdk" -> PayUResponseParser.parseVasResponse(responseBody)
                                "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOptionResponse(responseBody)
                                "get_payment_details" -> PayUResponseParser.parsePaymentDetailsResponse(responseBody)

                                "getBinInfo" -> PayUResponseParser.parseBinInfoResponse(responseBody)

                                "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodesResponse(
                                    responseBody
                                )

                                "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetailsResponse(
                                    responseBody
                                )

                                "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamicResponse(
                                    responseBody
                                )

                                "get_checkout_details" -> PayUResponseParser.parseCheckoutDetailsResponse(
                                    responseBody
                                )

                                "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsResponse(
                                    responseBody
                                )

                                "validate_offer_details" -> PayUResponseParser.parseOfferDetailsResponse(
                                    responseBody
                                )

                                "get_sdk_configuration" -> PayUResponseParser.parseSdkConfigurationResponse(
                                    responseBody
                                )

                                "check_isDomestic" -> PayUResponseParser.parseDomesticCheckResponse(
                                    responseBody
                                )

                                "validate_fetch_assets" -> PayUResponseParser.parseFetchAssetsResponse(
                                    responseBody
                                )

                                "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetailsResponse(
                                    responseBody
                                )

                                "checkoutx_IFSC" -> PayUResponseParser.parseIfscResponse(
                                    responseBody
                                )

                                "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(
                                    responseBody
                                )

                                "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(
                                    responseBody
                                )

                                "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(
                                    responseBody
                                )

                                else -> PayUResponseParser.parseGenericResponse(
                                    PostDataPg::class.java,
                                    json.serializersModule,
                                    json,
                                    responseBody
                                )
                            }
                        }
                    },
                    null
                )
            }

            else -> Pair(null, response.status.description)
        }

        // Only postDataString is taken from request here; the validator's first and second values
        // become the callback's status and error, and the map is cast to PostDataPg? to fit the
        // callback's type.
        PayUWebService.responseValidator.parseResponseValue("responseMessage", responseBody, request.postDataString, error).run {
            function(
                responseMap as PostDataPg?,
                first,
                second
            )
        }
    }
}
