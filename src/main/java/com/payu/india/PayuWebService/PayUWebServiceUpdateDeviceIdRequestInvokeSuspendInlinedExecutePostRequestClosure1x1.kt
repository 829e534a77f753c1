/*
 * Handles a finished POST response as a suspend function of CoroutineScope. It takes the HTTP
 * response, a command name and the body already read as text, and acts only when the status is 200
 * OK or 201 Created. The body is first checked with PayUResponseParser.isValidResponse, and only a
 * body that passes reaches the command dispatch. Each known command string sends the same body
 * text to one parser method. Any other command is decoded as generic JSON with the shared json
 * instance. invoke yields Unit, so nothing is returned to the caller.
 */
package com.payu.india.PayuWebService

import com.payu.india.PayUDataFetcher.PayUParser.CheckIsDomesticParser
import com.payu.india.PayUDataFetcher.PayUParser.FetchAdsInformationParser
import com.payu.india.PayUDataFetcher.PayUParser.FetchIFSCDetailsParser
import com.payu.india.PayUDataFetcher.PayUParser.GetAllOfferDetailsParser
import com.payu.india.PayUDataFetcher.PayUParser.GetBinInfoParser
import com.payu.india.PayUDataFetcher.PayUParser.GetCheckoutDetailsParser
import com.payu.india.PayUDataFetcher.PayUParser.GetEligibleBinsForEMIParser
import com.payu.india.PayUDataFetcher.PayUParser.GetEmiAmountAccordingToInterestParser
import com.payu.india.PayUDataFetcher.PayUParser.GetIbiboCodesParser
import com.payu.india.PayUDataFetcher.PayUParser.GetPaymentDetailsParser
import com.payu.india.PayUDataFetcher.PayUParser.GetPaymentInstrumentParser
import com.payu.india.PayUDataFetcher.PayUParser.GetPaymentRelatedDetails
import com.payu.india.PayUDataFetcher.PayUParser.GetSdkConfigParser
import com.payu.india.PayUDataFetcher.PayUParser.GetTokenisedCardParser
import com.payu.india.PayUDataFetcher.PayUParser.GetTransactionInfoParser
import com.payu.india.PayUDataFetcher.PayUParser.GlobalVaultSendOtpParser
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.QuickPayParser
import com.payu.india.PayUDataFetcher.PayUParser.VASForMobileSdkParser
import com.payu.india.PayUDataFetcher.PayUParser.ValidateOfferDetailsParser
import com.payu.india.PayUDataFetcher.PayUParser.VerifyPaymentParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

/**
 * The response is read only for its status. The body comes separately as responseValue, so the
 * caller must have read it before building this object. The command string alone picks the parser.
 */
class PayUWebServiceUpdateDeviceIdRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(private val response: HttpResponse,private val command :String, private val responseValue: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            // The when has no else branch, so any status other than 200 or 201, for example 404 or
            // 500, ends invoke with no parsing and no error raised here.
            when(response.status){
                HttpStatusCode.OK, HttpStatusCode.Created -> {

                    PayUDataParser()

                    // An invalid body ends invoke before any parser or the generic JSON decode
                    // runs, so no branch below ever sees a body rejected here.
                    if (!PayUResponseParser.isValidResponse(responseValue)) {
                        return
                    }

                    // Matching is exact, case-sensitive string equality over keys written in mixed
                    // styles. For example "getBinInfo" reaches GetBinInfoParser, while
                    // "get_bin_info" would fall to the generic JSON branch.
                    when(command){

                        "get_merchant_ibibo_codes" -> {
                            GetIbiboCodesParser().parseIbiboCodes(
                                responseValue
                            )
                        }
                        "get_transaction_info" -> {
                            GetTransactionInfoParser().parseTransactionInfo(
                                responseValue
                            )
                        }
                        "getEmiAmountAccordingToInterest" -> {
                            GetEmiAmountAccordingToInterestParser().parseEmiAmountsByInterest(
                                responseValue
                            )
                        }
                        "validate_offer_details" -> {
                            ValidateOfferDetailsParser().parseValidateOfferDetails(
                                responseValue
                            )
                        }
                        "get_payment_instrument" -> {
                            // The key "get_payment_instrument" is handled by
                            // GetTokenisedCardParser, not by GetPaymentInstrumentParser. The
                            // latter serves "get_checkout_details_dynamic" further down, so key
                            // names and parser names do not line up one to one.
                            GetTokenisedCardParser().parseTokenisedCard(
                                responseValue
                            )
                        }
                        "resend_sign_in_otp" -> {
                            // Three commands go to this same parseSendOtpResponse method:
                            // resend_sign_in_otp here, plus send_sign_in_otp and
                            // verify_sign_in_otp below. A change to that parser affects all three.
                            GlobalVaultSendOtpParser().parseSendOtpResponse(
                                responseValue
                            )
                        }
                        "check_isDomestic" -> {
                            CheckIsDomesticParser().parseIsDomestic(
                                responseValue
                            )
                        }
                        "get_payment_details" -> {

                            GetPaymentDetailsParser().parsePaymentDetails(
                                responseValue
                            )
                        }
                        "get_all_offer_details" -> GetAllOfferDetailsParser().parseOfferDetails(
                            responseValue
                        )
                        "getBinInfo" -> {
                            GetBinInfoParser().parseBinInfo(
                                responseValue
                            )
                        }
                        "payment_related_details_for_mobile_sdk" -> {
                            GetPaymentRelatedDetails().parsePaymentRelatedDetails(
                                responseValue
                            )
                        }
                        "verify_payment" -> {
                            VerifyPaymentParser().parseTransactions(
                                responseValue
                            )
                        }
                        "validate_fetch_assets" -> {
                            FetchAdsInformationParser().parseAdsInformation(
                                responseValue
                            )
                        }
                        "get_checkout_details" -> {
                            // get_checkout_details and get_checkout_details_dynamic are separate
                            // keys with separate parsers, GetCheckoutDetailsParser here and
                            // GetPaymentInstrumentParser below. Because matching is exact, the
                            // shorter key never catches the longer one.
                            GetCheckoutDetailsParser().parseCheckoutDetails(
                                responseValue
                            )
                        }
                        "checkoutx_IFSC" -> {
                            // checkoutx_IFSC is the one key with an upper-case part, so it must
                            // arrive with exactly that casing to reach the IFSC parser.
                            FetchIFSCDetailsParser().parseIfscDetails(
                                responseValue
                            )
                        }
                        "fetch_quick_pay_option" -> {
                            QuickPayParser().parseQuickPay(
                                responseValue
                            )
                        }
                        "get_sdk_configuration" -> {

                            GetSdkConfigParser().parseSdkConfig(
                                responseValue
                            )
                        }
                        "vas_for_mobile_sdk" -> {
                            VASForMobileSdkParser().parseVasForMobileSdk(
                                responseValue
                            )
                        }
                        "eligibleBinsForEMI" -> {
                            GetEligibleBinsForEMIParser().parseEligibleBins(
                                responseValue
                            )
                        }
                        "get_checkout_details_dynamic" -> {
                            GetPaymentInstrumentParser().parsePaymentResponse(
                                responseValue
                            )
                        }
                        "send_sign_in_otp" -> {
                            // Same parser as resend_sign_in_otp above.
                            GlobalVaultSendOtpParser().parseSendOtpResponse(
                                responseValue
                            )
                        }
                        "verify_sign_in_otp" -> {
                            GlobalVaultSendOtpParser().parseSendOtpResponse(
                                responseValue
                            )
                        }
                        else -> {
                            /**
                             * Any other command is decoded as generic JSON.
                             */
                            json.decodeFromString<Any>(responseValue)
                        }
                    }

                }
           }
    }
}
