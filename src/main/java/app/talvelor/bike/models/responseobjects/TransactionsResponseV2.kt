/*
 * Wraps a batch of TransactionV2 records with status, message and skip, and Kotlin construction
 * defaults transactions to an empty ArrayList.
 */
package app.talvelor.bike.models.responseobjects

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TransactionsResponseV2(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") var transactions: List<TransactionV2> = ArrayList(),
    @SerializedName("skip") var skip: Int
)
