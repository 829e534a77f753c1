/*
 * Turns a payment-verification response string into a list of TransactionDetails. A top-level
 * status of "0" yields a single entry that carries only that status and the message. Any other
 * status yields one entry per key of the transaction_details object, and each entry gets the
 * top-level status and message.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.TransactionDetails
import com.payu.india.PayUDataFetcher.PayUResponseParser
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object VerifyPaymentParser {

    @JvmStatic
    fun parseTransactions(response: String): ArrayList<TransactionDetails> {
        val transactionDetailsArrayList = ArrayList<TransactionDetails>()
        val json = PayUResponseParser.decodeJson(
            JsonObject::class.java,
            Json.serializersModule,
            Json,
            response
        ) as JsonObject
        // Values that are absent or not primitives become null, so a missing status falls into the
        // else branch.
        val statusValue = (json["status"] as? JsonPrimitive)?.contentOrNull
        val msgValue = (json["msg"] as? JsonPrimitive)?.contentOrNull

        if (statusValue == "0") {
            val transactionDetails = TransactionDetails()
            transactionDetails.statusCode = statusValue.toIntOrNull() ?: 0
            transactionDetails.statusMessage = msgValue ?: ""
            transactionDetailsArrayList.add(transactionDetails)
        } else {
            // If transaction_details is absent or is not an object, the key set is empty and the
            // returned list is empty, with no error.
            for (txnNo in (json["transaction_details"] as? JsonObject)?.keys ?: emptySet()) {
                var transactionDetails = TransactionDetails()

                val txnDetails = (json["transaction_details"] as? JsonObject)?.get(txnNo) as? JsonObject

                // An entry that is not an object keeps a blank TransactionDetails, and it is still
                // added with the status and message.
                if (txnDetails != null) {
                    transactionDetails = PayUResponseParser.decodeJsonToModel(
                        TransactionDetails::class.java,
                        jsonParser.serializersModule,
                        jsonParser,
                        txnDetails.toString()
                    ) as TransactionDetails
                }
                // A status that is null or not numeric, such as "1a", is stored as 0, the same
                // code the "0" branch stores.
                transactionDetails.statusCode = statusValue?.toIntOrNull() ?: 0
                transactionDetails.statusMessage = msgValue ?: ""

                transactionDetailsArrayList.add(transactionDetails)
            }
        }
        return transactionDetailsArrayList
    }
}
