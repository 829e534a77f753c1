/*
 * Turns a transaction info response into a list of TransactionInfo, stamping the top-level status
 * and msg onto every entry. A status of "0" gives a single entry carrying only that status and
 * message. Any other status decodes each object in the Transaction_details array.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.TransactionInfo

import java.util.ArrayList

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Parser for the transaction info response.
 */
object GetTransactionInfoParser {

    fun parseTransactionInfo(data: String): ArrayList<TransactionInfo> {
        val transactionList = ArrayList<TransactionInfo>()
        val jsonResponse = Json.decodeFromString<JsonObject>(data)
        val status = (jsonResponse["status"] as? JsonPrimitive)?.contentOrNull
        val message = (jsonResponse["msg"] as? JsonPrimitive)?.contentOrNull ?: ""

        if (status == "0") {
            val transactionInfo = TransactionInfo()
            // In this branch status is known to be "0", so responseStatus becomes 0.
            transactionInfo.responseStatus = status?.toIntOrNull() ?: 0
            transactionInfo.responseMessage = message
            transactionList.add(transactionInfo)
        } else {
            val transactionDetails = jsonResponse["Transaction_details"] as? JsonArray
            transactionDetails?.forEach { element ->
                val x = element as? JsonObject
                val transactionInfo = if (x != null) {
                    payuCastJson.decodeFromString<TransactionInfo>(x.toString())
                } else {
                    TransactionInfo()
                }
                // A status that is missing or not an integer gives 0, the same value the "0"
                // branch sets. A non-object array element still yields an entry with default
                // fields.
                transactionInfo.responseStatus = status?.toIntOrNull() ?: 0
                transactionInfo.responseMessage = message
                transactionList.add(transactionInfo)
            }
        }
        return transactionList
    }
}
