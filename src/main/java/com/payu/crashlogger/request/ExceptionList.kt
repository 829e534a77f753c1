/*
 * Wraps a list of exception values, printed under the label Exception.
 */
package com.payu.crashlogger.request

data class ExceptionList (
    val values: List<Any>) {

    override fun toString(): String = "Exception(values=$values)"
}
