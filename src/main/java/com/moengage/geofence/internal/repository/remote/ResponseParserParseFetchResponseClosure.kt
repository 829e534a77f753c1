/*
 * Supplies the fixed ResponseParser-tagged log prefix for parseFetchResponse as a no-argument
 * String function.
 */
package com.moengage.geofence.internal.repository.remote

private const val TAG = "Geofence_3.0.0_ResponseParser"

internal class ResponseParserParseFetchResponseClosure(private val parser: ResponseParser) :
    Function0<String> {
    override fun invoke(): String {
        return "$TAG parseFetchResponse() : "
    }
}
