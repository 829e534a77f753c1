package com.payu.india.Model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * One transaction of PayU's get_transaction_info answer (com.payu.india.Model.TransactionInfo;
 * no served PayU release has it), of which the parsers read the status and the message.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class TransactionInfo {
    @JsonNames("status")
    var responseStatus: Int = 0
    @JsonNames("msg")
    var responseMessage: String = ""
}
