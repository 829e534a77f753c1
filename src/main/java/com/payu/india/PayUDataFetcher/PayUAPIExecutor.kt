package com.payu.india.PayUDataFetcher

import com.payu.india.Model.PayUValidateGenerateRequestModel
import io.ktor.client.HttpClient
import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

class PayUAPIExecutor {

    companion object {
        fun buildRequest(model: PayUValidateGenerateRequestModel): HttpRequestBuilder {
            return HttpRequestBuilder().apply {
                // A null url falls back to an empty string, so the builder keeps its default URL
                // rather than failing here.
                url.takeFrom(model.url ?: "")
                model.headers?.forEach { (key, value) ->
                    header(key, value)
                }
            }
        }

        fun buildRequestWithBody(model: PayUValidateGenerateRequestModel): HttpRequestBuilder {
            return buildRequest(model).apply {
                // String template turns a null body into the literal text "null" instead of an
                // empty body.
                body = "${model.body}"
                method = HttpMethod.Post
            }
        }
    }

    /** The same builders, called on the executor that the request closures hold. */
    fun buildRequest(model: PayUValidateGenerateRequestModel): HttpRequestBuilder = Companion.buildRequest(model)

    fun buildRequestWithBody(model: PayUValidateGenerateRequestModel): HttpRequestBuilder =
        Companion.buildRequestWithBody(model)

    /** The POST request for the model, as the transaction-info request sends it. */
    fun fetchHttpResponse(model: PayUValidateGenerateRequestModel): HttpRequestBuilder = buildRequestWithBody(model)

    /**
     * LogLevel.NONE keeps headers and bodies of requests and responses made by this client out of the log.
     */
    val client = HttpClient {
        install(Logging) {
            logger = Logger.DEFAULT
            level = LogLevel.NONE
        }
    }

    /** The same client under the names the request closures use. */
    val httpClient: HttpClient
        get() = client
    val ktorClient: HttpClient
        get() = client
}
