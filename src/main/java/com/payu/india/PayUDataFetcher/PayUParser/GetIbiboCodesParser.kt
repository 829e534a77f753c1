/*
 * Maps a payment-options reply onto one PayuResponsePg. parseIbiboCodes walks the top-level keys
 * and, for each known payment mode, passes that mode's object to parsePaymentDetailsList, which
 * turns every inner key into a PaymentDetails whose bankCode is that key. The emi mode is handled
 * inline the same way with Emi objects named by bankName. Keys outside the when branches, status
 * among them, are skipped.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.Emi
import com.payu.india.Model.PaymentDetails
import com.payu.india.Model.PayuResponsePg
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object GetIbiboCodesParser {
    @JvmStatic
    fun parseIbiboCodes(callBackJson: String): PayuResponsePg {
        val payuResponsePg = PayuResponsePg()
        val jsonObject = Json.decodeFromString<JsonObject>(callBackJson)

        // Only a status rendering as 0 stops early with an empty result; a missing status renders
        // as "null", so parsing continues.
        if (jsonObject["status"].toString() == "0") return payuResponsePg

        jsonObject.keys.forEach { key ->
            val item = jsonObject[key]
            val response = item as? JsonObject
            // keys is null when the mode's value is not an object, which leads to an empty list
            // for that mode.
            val keys = response?.keys

            when(key) {
                "creditcard" -> payuResponsePg.creditCards = parsePaymentDetailsList(keys, response)
                "debitcard" -> payuResponsePg.debitCards = parsePaymentDetailsList(keys, response)
                "netbanking" -> payuResponsePg.netBanking = parsePaymentDetailsList(keys, response)
                "cashcard" -> payuResponsePg.cashCards = parsePaymentDetailsList(keys, response)
                "ivr" -> payuResponsePg.ivr = parsePaymentDetailsList(keys, response)
                "ivrdc" -> payuResponsePg.ivrDc = parsePaymentDetailsList(keys, response)
                "paisawallet" -> payuResponsePg.paisaWallet = parsePaymentDetailsList(keys, response)
                "emi" -> {
                    val emiList = ArrayList<Emi>()
                    keys?.forEach { emiKey ->
                        val emiItem = response?.get(emiKey)
                        val emiJsonObject = emiItem as? JsonObject
                        // Entries that are not objects still yield a default Emi, so every key
                        // produces one list item named after it.
                        val emi = emiJsonObject?.let { json.decodeFromString<Emi>(it.toString()) } ?: Emi()
                        emi.bankName = emiKey
                        emiList.add(emi)
                    }
                    payuResponsePg.emiList = emiList
                }
                "standinginstruction" -> payuResponsePg.standingInstructions = parsePaymentDetailsList(keys, response)
            }
        }

        return payuResponsePg
    }

    @JvmStatic
    fun parsePaymentDetailsList(keys: Set<String>?, response: JsonObject?): ArrayList<PaymentDetails> {
        val paymentDetailsList = ArrayList<PaymentDetails>()
        // Null keys give an empty list rather than null.
        keys?.forEach { pgKey ->
            var pgJsonObject: JsonObject? = null
            val pgItem = response?.get(pgKey)
            if(pgItem is JsonObject) {
                pgJsonObject = pgItem
            }

            val paymentDetails = pgJsonObject?.let { json.decodeFromString<PaymentDetails>(it.toString()) } ?: PaymentDetails()
            // bankCode is set after decoding, so the key replaces any value decoding put there.
            paymentDetails.bankCode = pgKey
            paymentDetailsList.add(paymentDetails)

        }
        return paymentDetailsList
    }
}
