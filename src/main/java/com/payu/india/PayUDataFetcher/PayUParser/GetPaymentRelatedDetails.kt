/*
 * Turns the payment options response into a PayuResponsePg. The top-level JSON object is decoded
 * once. Each known option group under "ibiboCodes" is mapped into its own field, and saved cards
 * under "userCards" become StoredCard entries. The list helpers take the already-decoded
 * ibiboCodes object and a key, decode each child object with payuCastJson and stamp the child's
 * key on it as its bank code. Netbanking, cash card and both EMI lists are sorted by bank name
 * through the two comparators; the other lists keep the decoded object's key order.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.Emi
import com.payu.india.Model.NetworkToken
import com.payu.india.Model.PaymentDetails
import com.payu.india.Model.PayuResponsePg
import com.payu.india.Model.StoredCard
import com.payu.india.Model.Upi

import java.util.ArrayList
import java.util.Comparator

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Parser for the payment related details response.
 */
object GetPaymentRelatedDetails {

    /**
     * Orders EMI entries by the natural order of bankName. A null first argument gives -1, and a
     * non-null first against a null second gives 1, so nulls move toward the front.
     */
    class EmiComparator : Comparator<Emi?> {
        override fun compare(emiOne: Emi?, emiTwo: Emi?): Int {
            if (emiOne != null) {
                if (emiTwo != null) {
                    return emiOne.bankName.compareTo(emiTwo.bankName)
                }
            } else {
                return -1
            }
            return 1
        }
    }

    /**
     * Gives the same ordering as EmiComparator, applied to PaymentDetails for the netbanking and
     * cash card lists.
     */
    class PaymentDetailsComparator : Comparator<PaymentDetails?> {
        override fun compare(pdOne: PaymentDetails?, pdTwo: PaymentDetails?): Int {
            if (pdOne != null) {
                if (pdTwo != null) {
                    return pdOne.bankName.compareTo(pdTwo.bankName)
                }
            } else {
                return -1
            }
            return 1
        }
    }

    /**
     * Every group is optional. A missing key, or an ibiboCodes that is not an object, leaves the
     * matching field as PayuResponsePg set it, and the result is returned even when nothing
     * matched.
     */
    fun parsePaymentRelatedDetails(data: String): PayuResponsePg {
        val pg = PayuResponsePg()
        // Malformed JSON, or a top-level value other than an object, makes this throw before any
        // field is filled.
        val response = Json.decodeFromString<JsonObject>(data)

        if (response.containsKey("ibiboCodes")) {
            val ibiboCode = response["ibiboCodes"] as? JsonObject

            if (ibiboCode != null) {
                if (ibiboCode.contains("creditcard")) {
                    pg.creditCard = parsePaymentDetailsList("creditcard", ibiboCode)
                }
                if (ibiboCode.contains("debitcard")) {
                    pg.debitCard = parsePaymentDetailsList("debitcard", ibiboCode)
                }
                if (ibiboCode.contains("netbanking")) {
                    val netbankingList = parsePaymentDetailsList("netbanking", ibiboCode)
                    // The list is sorted in place before assignment, so pg.netBanking already
                    // holds bank-name order.
                    netbankingList.sortWith(PaymentDetailsComparator())
                    pg.netBanking = netbankingList
                }
                if (ibiboCode.contains("cashcard")) {
                    val cashCard = ibiboCode["cashcard"] as? JsonObject
                    val cashCardList = ArrayList<PaymentDetails>()
                    // Cash cards are parsed inline rather than through parsePaymentDetailsList
                    // because two keys are also kept as separate fields. A child that is not an
                    // object still yields an empty PaymentDetails with its key set.
                    cashCard?.keys?.forEach { key ->
                        val innerObject = cashCard[key] as? JsonObject
                        val paymentDetails = if (innerObject != null) {
                            payuCastJson.decodeFromString<PaymentDetails>(innerObject.toString())
                        } else {
                            PaymentDetails()
                        }
                        paymentDetails.bankCode = key
                        cashCardList.add(paymentDetails)

                        // PPINTENT and TWID options are also kept on the response on their own
                        if (key.equals("PPINTENT", ignoreCase = true)) {
                            // The same instance sits in cashCardList, so a change to one shows in
                            // the other. The match ignores case, so "ppintent" is caught too.
                            pg.ppIntent = paymentDetails
                        }
                        if (key.equals("TWID", ignoreCase = true)) {
                            pg.twid = paymentDetails
                        }

                    }
                    // Sorting happens after the loop and does not affect which entry was stored in
                    // ppIntent or twid.
                    cashCardList.sortWith(PaymentDetailsComparator())
                    pg.cashCard = cashCardList
                }
                if (ibiboCode.contains("ivr")) {
                    pg.ivr = parsePaymentDetailsList("ivr", ibiboCode)
                }
                if (ibiboCode.contains("ivrdc")) {
                    pg.ivrDc = parsePaymentDetailsList("ivrdc", ibiboCode)
                }
                if (ibiboCode.contains("paisawallet")) {
                    pg.paisaWallet = parsePaymentDetailsList("paisawallet", ibiboCode)
                }
                if (ibiboCode.contains("lazypay")) {
                    pg.lazyPay = parsePaymentDetailsList("lazypay", ibiboCode)
                }

                // The emi and no_cost_emi groups share one parser, and each comes back sorted by
                // bank name.
                if (ibiboCode.contains("emi")) {
                    pg.emi = parseEmiList("emi", ibiboCode)
                }
                if (ibiboCode.contains("no_cost_emi")) {
                    pg.noCostEmi = parseEmiList("no_cost_emi", ibiboCode)
                }
                if (ibiboCode.contains("upi")) {
                    val upi = ibiboCode["upi"] as? JsonObject
                    // Keys are looked up upper case, so "upi" becomes "UPI". UPI, TEZ and INTENT
                    // each fill their own field only when present.
                    if (upi?.containsKey("upi".uppercase()) == true) {
                        pg.upi = parseUpi("upi".uppercase(), upi)
                    }
                    if (upi?.containsKey("TEZ".uppercase()) == true) {
                        pg.tez = parseUpi("TEZ".uppercase(), upi)
                    }
                    if (upi?.containsKey("INTENT".uppercase()) == true) {
                        pg.intent = parseUpi("INTENT".uppercase(), upi)
                    }
                }
                if (ibiboCode.containsKey("standinginstruction")) {
                    pg.standingInstruction = parsePaymentDetailsList("standinginstruction", ibiboCode)
                }
                if (ibiboCode.containsKey("enach")) {
                    pg.enach = parsePaymentDetailsList("enach", ibiboCode)
                }
            }
        }

        if (response.contains("userCards")) {
            // Get the message
            val userCardsObject = response["userCards"] as? JsonObject
            // The message defaults to an empty string and is copied onto every stored card below.
            val userCardsMessage = (userCardsObject?.get("msg") as? JsonPrimitive)?.contentOrNull ?: ""

            // Check user_cards key exisit or not
            if ((response["userCards"] as? JsonObject)?.containsKey("user_cards") == true) {
                val cardsJson = response["userCards"] as? JsonObject
                val cardsObject = cardsJson?.get("user_cards") as? JsonObject
                val storedCards = ArrayList<StoredCard>()
                cardsObject?.keys?.forEach { key ->
                    val storedCardJson = cardsObject[key] as? JsonObject
                    val storedCard = if (storedCardJson != null) {
                        payuCastJson.decodeFromString<StoredCard>(storedCardJson.toString())
                    } else {
                        StoredCard()
                    }
                    val isExpired = storedCardJson?.get("is_expired") as? JsonPrimitive
                    // Any value other than the string "0" counts as expired. So "0" gives false,
                    // while "1", a missing field or a non-primitive gives true.
                    storedCard.isExpired = (isExpired?.contentOrNull != "0")
                    // cardName is set explicitly after decoding, with an empty string when
                    // card_name is missing.
                    val cardName = (storedCardJson?.get("card_name") as? JsonPrimitive)?.contentOrNull ?: ""
                    storedCard.cardName = cardName
                    storedCard.message = userCardsMessage


                    // A network token is attached only when network_token is an object. Its text
                    // fields default to empty strings, and its expiry flag follows the card's
                    // rule, so a token without is_expired is treated as expired.
                    if (storedCardJson?.get("network_token") is JsonObject) {
                        val tokenJson = storedCardJson?.get("network_token") as? JsonObject
                        val networkToken = NetworkToken()
                        val tokenValue = (tokenJson?.get("token_value") as? JsonPrimitive)?.contentOrNull ?: ""
                        networkToken.tokenValue = tokenValue
                        val tokenExpired = tokenJson?.get("is_expired") as? JsonPrimitive
                        networkToken.isExpired = (tokenExpired?.contentOrNull != "0")
                        networkToken.expiryMonth = (tokenJson?.get("token_exp_mon") as? JsonPrimitive)?.contentOrNull ?: ""
                        networkToken.expiryYear = (tokenJson?.get("token_exp_yr") as? JsonPrimitive)?.contentOrNull ?: ""
                        storedCard.networkToken = networkToken
                    }
                    storedCards.add(storedCard)
                }
                pg.storedCards = storedCards
            }
        }
        return pg
    }

    /**
     * Decodes every child of ibiboCode[optionKey] into a PaymentDetails and sets bankCode to the
     * child's key; for example, {"AB":{...}} gives one entry with bankCode AB. A null ibiboCode,
     * or a missing or non-object group, returns an empty list. No sorting happens here.
     */
    fun parsePaymentDetailsList(
        optionKey: String,
        ibiboCode: JsonObject?,
    ): ArrayList<PaymentDetails> {
        val optionObject = ibiboCode?.get(optionKey) as? JsonObject

        val paymentDetailsList = ArrayList<PaymentDetails>()
        optionObject?.keys?.forEach { key ->
            val innerObject = optionObject[key] as? JsonObject
            val paymentDetails = if (innerObject != null) {
                payuCastJson.decodeFromString<PaymentDetails>(innerObject.toString())
            } else {
                PaymentDetails()
            }
            paymentDetails.bankCode = key
            paymentDetailsList.add(paymentDetails)
        }
        return paymentDetailsList
    }

    /**
     * Returns an empty Upi rather than null when the key is missing or its value is not an object.
     */
    fun parseUpi(optionKey: String, upiObject: JsonObject?): Upi {
        val upiInnerObject = upiObject?.get(optionKey) as? JsonObject
        return if (upiInnerObject != null) {
            payuCastJson.decodeFromString<Upi>(upiInnerObject.toString())
        } else {
            Upi()
        }
    }

    /**
     * Returns an empty list when the option is missing or not an object; entries that are not
     * objects are skipped.
     */
    fun parseEmiList(
        optionKey: String,
        ibiboCode: JsonObject,
    ): ArrayList<Emi> {
        val emiObject = ibiboCode[optionKey] as? JsonObject
        val emiList = ArrayList<Emi>()

        emiObject?.keys?.forEach { key ->
            val emiInnerObject = emiObject[key] as? JsonObject ?: return@forEach
            // Fields are read by hand rather than through payuCastJson. Each missing or
            // non-primitive field becomes an empty string, so minAmount stays as text.
            val emi = Emi()
            emi.bankCode = key
            emi.bankName = (emiInnerObject["bank"] as? JsonPrimitive)?.contentOrNull ?: ""
            emi.title = (emiInnerObject["title"] as? JsonPrimitive)?.contentOrNull ?: ""
            emi.pgId = (emiInnerObject["pgId"] as? JsonPrimitive)?.contentOrNull ?: ""
            emi.minAmount = (emiInnerObject["min_amount"] as? JsonPrimitive)?.contentOrNull ?: ""
            emiList.add(emi)
        }
        // The list is sorted before return, so emi and noCostEmi both come out in bankName order.
        emiList.sortWith(EmiComparator())
        return emiList
    }

}
