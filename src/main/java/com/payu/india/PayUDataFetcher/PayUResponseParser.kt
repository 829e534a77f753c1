package com.payu.india.PayUDataFetcher

import com.payu.india.Model.CardInformation
import com.payu.india.Model.EligibleEmiBins
import com.payu.india.Model.FetchofferDetails
import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayuResponsePg
import com.payu.india.Model.PostDataPg
import com.payu.india.Model.StoredCard
import com.payu.india.Model.TokenisedCardDetail
import com.payu.india.Model.TransactionDetails
import com.payu.india.Model.TransactionInfo
import com.payu.india.PayUDataFetcher.PayUParser.CheckIsDomesticParser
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
import com.payu.india.PayUDataFetcher.PayUParser.QuickPayParser
import com.payu.india.PayUDataFetcher.PayUParser.VASForMobileSdkParser
import com.payu.india.PayUDataFetcher.PayUParser.ValidateOfferDetailsParser
import com.payu.india.PayUDataFetcher.PayUParser.VerifyPaymentParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/**
 * The PayU SDK's response parser (com.payu.india.PayUDataFetcher.PayUResponseParser), a class
 * that no served PayU release has: it routes each API's JSON answer to the parser of that API
 * in PayUParser/, checks that an answer is JSON, decodes a model by its class, and cuts the
 * quotes off a server text. The pieces of this SDK call it under several names for each job;
 * every name they call is here, each one the same job as the others of its group.
 */
object PayUResponseParser {

    /** A server answer is parsed only when it is a JSON object. */
    private fun validJson(response: String?): Boolean {
        if (response.isNullOrBlank()) return false
        return try {
            json.parseToJsonElement(response) is JsonObject
        } catch (e: Exception) {
            false
        }
    }

    /** Decodes text as the serializable class given (the compiled form of decodeFromString<T>). */
    private fun <T> decodeModel(type: Class<T>, module: SerializersModule, format: Json, text: String): T {
        @Suppress("UNCHECKED_CAST")
        return format.decodeFromString(module.serializer(type) as KSerializer<T>, text)
    }

    /** text from startIndex up to the length of basis less fromEnd: the quotes cut off a server text. */
    private fun cut(text: String, startIndex: Int, basis: String, fromEnd: Int): String =
        text.substring(startIndex, basis.length - fromEnd)
    @JvmStatic fun canParse(response: String?): Boolean = validJson(response)
    @JvmStatic fun hasData(response: String?): Boolean = validJson(response)
    @JvmStatic fun isJSONValid(response: String?): Boolean = validJson(response)
    @JvmStatic fun isResponseValid(response: String?): Boolean = validJson(response)
    @JvmStatic fun isValid(response: String?): Boolean = validJson(response)
    @JvmStatic fun isValidJson(response: String?): Boolean = validJson(response)
    @JvmStatic fun isValidResponse(response: String?): Boolean = validJson(response)
    @JvmStatic fun isValidString(response: String?): Boolean = validJson(response)
    @JvmStatic fun getJsonObject(response: String): JsonObject = json.parseToJsonElement(response).jsonObject

    // allOffers
    @JvmStatic fun parseAllOfferDetails(response: String): FetchofferDetails = GetAllOfferDetailsParser.parseOfferDetails(response)
    @JvmStatic fun parseAllOfferDetailsResponse(response: String): FetchofferDetails = GetAllOfferDetailsParser.parseOfferDetails(response)
    @JvmStatic fun parseAllOffers(response: String): FetchofferDetails = GetAllOfferDetailsParser.parseOfferDetails(response)
    @JvmStatic fun parseGetAllOffer(response: String): FetchofferDetails = GetAllOfferDetailsParser.parseOfferDetails(response)
    @JvmStatic fun parseGetAllOfferDetails(response: String): FetchofferDetails = GetAllOfferDetailsParser.parseOfferDetails(response)
    @JvmStatic fun parseGetAllOfferDetailsResponse(response: String): FetchofferDetails = GetAllOfferDetailsParser.parseOfferDetails(response)

    // binInfo
    @JvmStatic fun parseBinInfo(response: String): ArrayList<CardInformation>? = GetBinInfoParser.parseBinInfoList(response)
    @JvmStatic fun parseBinInfoResponse(response: String): ArrayList<CardInformation>? = GetBinInfoParser.parseBinInfoList(response)
    @JvmStatic fun parseBinRequestObject(response: String): ArrayList<CardInformation>? = GetBinInfoParser.parseBinInfoList(response)
    @JvmStatic fun parseExtractBinInfo(response: String): ArrayList<CardInformation>? = GetBinInfoParser.parseBinInfoList(response)
    @JvmStatic fun parseGetBinInfo(response: String): ArrayList<CardInformation>? = GetBinInfoParser.parseBinInfoList(response)

    // checkout
    @JvmStatic fun parseCheckoutDetails(response: String): PayuResponsePg = GetCheckoutDetailsParser.parseCheckoutDetails(response)
    @JvmStatic fun parseCheckoutDetailsResponse(response: String): PayuResponsePg = GetCheckoutDetailsParser.parseCheckoutDetails(response)
    @JvmStatic fun parseGetCheckoutDetails(response: String): PayuResponsePg = GetCheckoutDetailsParser.parseCheckoutDetails(response)
    @JvmStatic fun parseGetCheckoutDetailsResponse(response: String): PayuResponsePg = GetCheckoutDetailsParser.parseCheckoutDetails(response)

    // checkoutDynamic
    @JvmStatic fun parseCheckoutDetailsDyn(response: String): PayuResponsePg = GetPaymentInstrumentParser.parsePaymentResponse(response)
    @JvmStatic fun parseCheckoutDetailsDynamic(response: String): PayuResponsePg = GetPaymentInstrumentParser.parsePaymentResponse(response)
    @JvmStatic fun parseCheckoutDetailsDynamicResponse(response: String): PayuResponsePg = GetPaymentInstrumentParser.parsePaymentResponse(response)
    @JvmStatic fun parseDynamicCheckoutDetails(response: String): PayuResponsePg = GetPaymentInstrumentParser.parsePaymentResponse(response)
    @JvmStatic fun parseGetCheckoutDetailsDynamic(response: String): PayuResponsePg = GetPaymentInstrumentParser.parsePaymentResponse(response)
    @JvmStatic fun parseGetCheckoutDetailsDynamicResponse(response: String): PayuResponsePg = GetPaymentInstrumentParser.parsePaymentResponse(response)
    @JvmStatic fun parseGetCheckoutDynamicDetails(response: String): PayuResponsePg = GetPaymentInstrumentParser.parsePaymentResponse(response)

    // eligibleBins
    @JvmStatic fun parseEMIEligibleBins(response: String): ArrayList<EligibleEmiBins>? = GetEligibleBinsForEMIParser.parseEligibleEmiBins(response)
    @JvmStatic fun parseEligibleBins(response: String): ArrayList<EligibleEmiBins>? = GetEligibleBinsForEMIParser.parseEligibleEmiBins(response)
    @JvmStatic fun parseEligibleBinsForEMI(response: String): ArrayList<EligibleEmiBins>? = GetEligibleBinsForEMIParser.parseEligibleEmiBins(response)
    @JvmStatic fun parseEligibleBinsForEmi(response: String): ArrayList<EligibleEmiBins>? = GetEligibleBinsForEMIParser.parseEligibleEmiBins(response)
    @JvmStatic fun parseEligibleBinsResponse(response: String): ArrayList<EligibleEmiBins>? = GetEligibleBinsForEMIParser.parseEligibleEmiBins(response)
    @JvmStatic fun parseEmiEligibleBins(response: String): ArrayList<EligibleEmiBins>? = GetEligibleBinsForEMIParser.parseEligibleEmiBins(response)
    @JvmStatic fun parseExtractEligibleBinsAmountForEMI(response: String): ArrayList<EligibleEmiBins>? = GetEligibleBinsForEMIParser.parseEligibleEmiBins(response)

    // emiAmount
    @JvmStatic fun parseEMIAmountAccordingToInterest(response: String): HashMap<*, *> = GetEmiAmountAccordingToInterestParser.parseEmiAmountsByInterest(response)
    @JvmStatic fun parseEmiAmount(response: String): HashMap<*, *> = GetEmiAmountAccordingToInterestParser.parseEmiAmountsByInterest(response)
    @JvmStatic fun parseEmiAmountAccordingToInterest(response: String): HashMap<*, *> = GetEmiAmountAccordingToInterestParser.parseEmiAmountsByInterest(response)
    @JvmStatic fun parseEmiAmountResponse(response: String): HashMap<*, *> = GetEmiAmountAccordingToInterestParser.parseEmiAmountsByInterest(response)
    @JvmStatic fun parseExtractEmiInfoEmiInterest(response: String): HashMap<*, *> = GetEmiAmountAccordingToInterestParser.parseEmiAmountsByInterest(response)
    @JvmStatic fun parseGetEMIAmountAccToInterestResponse(response: String): HashMap<*, *> = GetEmiAmountAccordingToInterestParser.parseEmiAmountsByInterest(response)

    // fetchAssets
    @JvmStatic fun parseAssets(response: String): JsonObject = json.parseToJsonElement(response).jsonObject
    @JvmStatic fun parseFetchAssets(response: String): JsonObject = json.parseToJsonElement(response).jsonObject
    @JvmStatic fun parseFetchAssetsResponse(response: String): JsonObject = json.parseToJsonElement(response).jsonObject
    @JvmStatic fun parseValidateFetchAssets(response: String): JsonObject = json.parseToJsonElement(response).jsonObject
    @JvmStatic fun parseValidateFetchPostBackResponse(response: String): JsonObject = json.parseToJsonElement(response).jsonObject

    // ibibo
    @JvmStatic fun parseGetMerchantIbiboCodes(response: String): PayuResponsePg = GetIbiboCodesParser.parseIbiboCodes(response)
    @JvmStatic fun parseMerchantIbiboCodes(response: String): PayuResponsePg = GetIbiboCodesParser.parseIbiboCodes(response)
    @JvmStatic fun parseMerchantIbiboCodesResponse(response: String): PayuResponsePg = GetIbiboCodesParser.parseIbiboCodes(response)

    // ifsc
    @JvmStatic fun parseCheckoutIfsc(response: String): Any? = FetchIFSCDetailsParser.parseIfscDetails(response)
    @JvmStatic fun parseCheckoutIfscResponse(response: String): Any? = FetchIFSCDetailsParser.parseIfscDetails(response)
    @JvmStatic fun parseGetCheckoutIFSC(response: String): Any? = FetchIFSCDetailsParser.parseIfscDetails(response)
    @JvmStatic fun parseGetIFSCDetails(response: String): Any? = FetchIFSCDetailsParser.parseIfscDetails(response)
    @JvmStatic fun parseIfsc(response: String): Any? = FetchIFSCDetailsParser.parseIfscDetails(response)
    @JvmStatic fun parseIfscCheckout(response: String): Any? = FetchIFSCDetailsParser.parseIfscDetails(response)
    @JvmStatic fun parseIfscDetails(response: String): Any? = FetchIFSCDetailsParser.parseIfscDetails(response)
    @JvmStatic fun parseIfscResponse(response: String): Any? = FetchIFSCDetailsParser.parseIfscDetails(response)
    @JvmStatic fun parseValidateVPA(response: String): Any? = FetchIFSCDetailsParser.parseIfscDetails(response)

    // isDomestic
    @JvmStatic fun parseCardInfoJSONNew(response: String): CardInformation = CheckIsDomesticParser.parseCardInformation(response)
    @JvmStatic fun parseCheckIsDomestic(response: String): CardInformation = CheckIsDomesticParser.parseCardInformation(response)
    @JvmStatic fun parseDomestic(response: String): CardInformation = CheckIsDomesticParser.parseCardInformation(response)
    @JvmStatic fun parseDomesticCheck(response: String): CardInformation = CheckIsDomesticParser.parseCardInformation(response)
    @JvmStatic fun parseDomesticCheckResponse(response: String): CardInformation = CheckIsDomesticParser.parseCardInformation(response)
    @JvmStatic fun parseIsDomestic(response: String): CardInformation = CheckIsDomesticParser.parseCardInformation(response)
    @JvmStatic fun parseIsDomesticResponse(response: String): CardInformation = CheckIsDomesticParser.parseCardInformation(response)

    // paymentDetails
    @JvmStatic fun parseGetPaymentDetails(response: String): TokenisedCardDetail = GetPaymentDetailsParser.parsePaymentDetails(response)
    @JvmStatic fun parseGetPaymentDetailsResponse(response: String): TokenisedCardDetail = GetPaymentDetailsParser.parsePaymentDetails(response)
    @JvmStatic fun parsePaymentDetails(response: String): TokenisedCardDetail = GetPaymentDetailsParser.parsePaymentDetails(response)
    @JvmStatic fun parsePaymentDetailsResponse(response: String): TokenisedCardDetail = GetPaymentDetailsParser.parsePaymentDetails(response)

    // paymentInstrument
    @JvmStatic fun parseFetchPaymentInstruments(response: String): ArrayList<StoredCard> = GetTokenisedCardParser.parseStoredCards(response)
    @JvmStatic fun parseGetPaymentInstrument(response: String): ArrayList<StoredCard> = GetTokenisedCardParser.parseStoredCards(response)
    @JvmStatic fun parsePaymentInstrument(response: String): ArrayList<StoredCard> = GetTokenisedCardParser.parseStoredCards(response)
    @JvmStatic fun parsePaymentInstrumentResponse(response: String): ArrayList<StoredCard> = GetTokenisedCardParser.parseStoredCards(response)

    // paymentRelated
    @JvmStatic fun parseGetPaymentRelatedDetails(response: String): PayuResponsePg = GetPaymentRelatedDetails.parsePaymentRelatedDetails(response)
    @JvmStatic fun parseMobileSdkDetails(response: String): PayuResponsePg = GetPaymentRelatedDetails.parsePaymentRelatedDetails(response)
    @JvmStatic fun parseMobileSdkPayment(response: String): PayuResponsePg = GetPaymentRelatedDetails.parsePaymentRelatedDetails(response)
    @JvmStatic fun parseMobileSdkPaymentDetails(response: String): PayuResponsePg = GetPaymentRelatedDetails.parsePaymentRelatedDetails(response)
    @JvmStatic fun parseMobileSdkPaymentRelatedDetails(response: String): PayuResponsePg = GetPaymentRelatedDetails.parsePaymentRelatedDetails(response)
    @JvmStatic fun parsePaymentRelatedDetails(response: String): PayuResponsePg = GetPaymentRelatedDetails.parsePaymentRelatedDetails(response)
    @JvmStatic fun parsePaymentRelatedDetailsForMobileSdk(response: String): PayuResponsePg = GetPaymentRelatedDetails.parsePaymentRelatedDetails(response)
    @JvmStatic fun parsePaymentRelatedDetailsResponse(response: String): PayuResponsePg = GetPaymentRelatedDetails.parsePaymentRelatedDetails(response)

    // quickPay
    @JvmStatic fun parseFetchOfferDetails(response: String): PayuResponsePg = QuickPayParser.parseQuickPay(response)
    @JvmStatic fun parseFetchQuickPayOption(response: String): PayuResponsePg = QuickPayParser.parseQuickPay(response)
    @JvmStatic fun parseMobileSdkQuickPayOption(response: String): PayuResponsePg = QuickPayParser.parseQuickPay(response)
    @JvmStatic fun parseQuickPayOption(response: String): PayuResponsePg = QuickPayParser.parseQuickPay(response)
    @JvmStatic fun parseQuickPayOptionResponse(response: String): PayuResponsePg = QuickPayParser.parseQuickPay(response)
    @JvmStatic fun parseQuickPayOptions(response: String): PayuResponsePg = QuickPayParser.parseQuickPay(response)

    // sdkConfig
    @JvmStatic fun parseFetchSDKConfiguration(response: String): PayUStatusResponse = GetSdkConfigParser.parseSdkConfig(response)
    @JvmStatic fun parseGetSdkConfiguration(response: String): PayUStatusResponse = GetSdkConfigParser.parseSdkConfig(response)
    @JvmStatic fun parseSdkConfiguration(response: String): PayUStatusResponse = GetSdkConfigParser.parseSdkConfig(response)
    @JvmStatic fun parseSdkConfigurationResponse(response: String): PayUStatusResponse = GetSdkConfigParser.parseSdkConfig(response)

    // signIn
    @JvmStatic fun parseGetOtp(response: String): PostDataPg = GlobalVaultSendOtpParser.parseSendOtpResponse(response)
    @JvmStatic fun parseOTPResponse(response: String): PostDataPg = GlobalVaultSendOtpParser.parseSendOtpResponse(response)
    @JvmStatic fun parseOtp(response: String): PostDataPg = GlobalVaultSendOtpParser.parseSendOtpResponse(response)
    @JvmStatic fun parseOtpResponse(response: String): PostDataPg = GlobalVaultSendOtpParser.parseSendOtpResponse(response)
    @JvmStatic fun parseSignInOtp(response: String): PostDataPg = GlobalVaultSendOtpParser.parseSendOtpResponse(response)
    @JvmStatic fun parseSignInOtpResponse(response: String): PostDataPg = GlobalVaultSendOtpParser.parseSendOtpResponse(response)
    @JvmStatic fun parseSignInResponse(response: String): PostDataPg = GlobalVaultSendOtpParser.parseSendOtpResponse(response)

    // transactionInfo
    @JvmStatic fun parseGetTransactionInfo(response: String): ArrayList<TransactionInfo> = GetTransactionInfoParser.parseTransactionInfo(response)
    @JvmStatic fun parseGetTransactionResponse(response: String): ArrayList<TransactionInfo> = GetTransactionInfoParser.parseTransactionInfo(response)
    @JvmStatic fun parseTransactionInfo(response: String): ArrayList<TransactionInfo> = GetTransactionInfoParser.parseTransactionInfo(response)
    @JvmStatic fun parseTransactionInfoResponse(response: String): ArrayList<TransactionInfo> = GetTransactionInfoParser.parseTransactionInfo(response)

    // validateOffer
    @JvmStatic fun parseOfferDetails(response: String): Any? = ValidateOfferDetailsParser.parseValidateOfferDetails(response)
    @JvmStatic fun parseOfferDetailsResponse(response: String): Any? = ValidateOfferDetailsParser.parseValidateOfferDetails(response)
    @JvmStatic fun parseOfferValidation(response: String): Any? = ValidateOfferDetailsParser.parseValidateOfferDetails(response)
    @JvmStatic fun parseValidateOffer(response: String): Any? = ValidateOfferDetailsParser.parseValidateOfferDetails(response)
    @JvmStatic fun parseValidateOfferDetails(response: String): Any? = ValidateOfferDetailsParser.parseValidateOfferDetails(response)
    @JvmStatic fun parseValidateOfferDetailsResponse(response: String): Any? = ValidateOfferDetailsParser.parseValidateOfferDetails(response)
    @JvmStatic fun parseValidateOfferKey(response: String): Any? = ValidateOfferDetailsParser.parseValidateOfferDetails(response)
    @JvmStatic fun parseValidateOfferResponse(response: String): Any? = ValidateOfferDetailsParser.parseValidateOfferDetails(response)

    // vas
    @JvmStatic fun parseApiVasForMobileSdk(response: String): PayuResponsePg = VASForMobileSdkParser.parseVasForMobileSdk(response)
    @JvmStatic fun parseValidateVASInfoResponse(response: String): PayuResponsePg = VASForMobileSdkParser.parseVasForMobileSdk(response)
    @JvmStatic fun parseValueAddedServices(response: String): PayuResponsePg = VASForMobileSdkParser.parseVasForMobileSdk(response)
    @JvmStatic fun parseVas(response: String): PayuResponsePg = VASForMobileSdkParser.parseVasForMobileSdk(response)
    @JvmStatic fun parseVasForMobileSDK(response: String): PayuResponsePg = VASForMobileSdkParser.parseVasForMobileSdk(response)
    @JvmStatic fun parseVasForMobileSdk(response: String): PayuResponsePg = VASForMobileSdkParser.parseVasForMobileSdk(response)
    @JvmStatic fun parseVasResponse(response: String): PayuResponsePg = VASForMobileSdkParser.parseVasForMobileSdk(response)

    // verifyPayment
    @JvmStatic fun parseVerifyPayment(response: String): ArrayList<TransactionDetails> = VerifyPaymentParser.parseTransactions(response)
    @JvmStatic fun parseVerifyPaymentResponse(response: String): ArrayList<TransactionDetails> = VerifyPaymentParser.parseTransactions(response)

    // decoding a model by its class
    @JvmStatic fun <T> decodeFromJson(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> decodeFromString(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> decodeJson(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> decodeJsonToModel(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> decodeResponse(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> parseCardInformation(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> parseDefault(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> parseGeneric(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> parseGenericResponse(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> parseJson(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> parseJsonResponse(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> parseJsonTree(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> parseModel(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> parseResponse(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)
    @JvmStatic fun <T> parseWithSerializer(type: Class<T>, module: SerializersModule, format: Json, text: String): T = decodeModel(type, module, format, text)

    // the text between the quotes of a server answer
    @JvmStatic fun extractMessage(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun buildErrorMessage(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun buildErrorValue(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun emiAmountAccordingToInterest(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun extractResponse(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun extractText(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun getTextPart(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun parseText(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun parseUnknownErrorCode(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun sliceString(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun textFromArray(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun trimEnclosing(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun trimEnds(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun trimResponseText(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
    @JvmStatic fun trimText(text: String, startIndex: Int, basis: String, fromEnd: Int): String = cut(text, startIndex, basis, fromEnd)
}
