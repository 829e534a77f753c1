/*
 * Builds the request string for two hash commands from a PaymentParams object by joining
 * SdkDataMapper.formatParam fragments. The bin-info request adds fixed var values and card data,
 * and the authorize request adds the transaction id, amount and an empty authentication list. Any
 * other command returns null, so callers must handle that.
 */
package com.payu.threeDS2.utils

import com.payu.paymentparamhelper.HashCommand
import com.payu.paymentparamhelper.PaymentParams

object HashBuilder {
    fun buildHashParams(command: String, hash: String, amount: PaymentParams): String? {
        if (command == HashCommand.BinInfoHash.hashName) {
            val stringBuilder = StringBuilder()
            val key = amount.key
            stringBuilder.append(SdkDataMapper.formatParam("key", key))
            stringBuilder.append(SdkDataMapper.formatParam("hash", hash))
            stringBuilder.append(SdkDataMapper.formatParam("command", command))
            stringBuilder.append(SdkDataMapper.formatParam("var1", "1"))
            // A non-empty card bin is used first; otherwise var2 carries the card token, even if
            // that is null too.
            if (!amount.cardBin.isNullOrEmpty()) stringBuilder.append(
                SdkDataMapper.formatParam(
                    "var2",
                    amount.cardBin
                )
            ) else stringBuilder.append(
                SdkDataMapper.formatParam(
                    "var2",
                    amount.cardToken
                )
            )
            stringBuilder.append(
                SdkDataMapper.formatParam("var7", "2.2.0")
            )
            // var5 is added only when siParams is set, and in that case it is the last fragment.
            if (amount.siParams != null) {
                stringBuilder.append(SdkDataMapper.formatParam("var5", "1"))
            }
            var hashParams = stringBuilder.toString()
            // A trailing '&', if the last fragment left one, is cut so the string ends with a
            // value.
            if (hashParams[hashParams.length - 1] == '&') hashParams = hashParams.substring(
                0,
                hashParams.length - 1
            )
            return hashParams
        }
        if (command == HashCommand.AuthorizePaymentHash.hashName) {
            val key = amount.key
            var param = SdkDataMapper.formatParam("key", key)
                .plus(SdkDataMapper.formatParam("txnid", amount.txnId))
                .plus(SdkDataMapper.formatParam("amount", amount.amount))
                .plus(SdkDataMapper.formatParam("hash", hash))
                .plus(
                    SdkDataMapper
                        .formatParam("authentication_info", "[]")
                )
            if (param[param.length - 1] == '&') param = param.substring(0, param.length - 1)
            return param
        }
        return null
    }
}
