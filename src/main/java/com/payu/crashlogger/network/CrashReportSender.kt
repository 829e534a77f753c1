/*
 * Posts a JSON crash report to a Sentry endpoint over HTTPS and returns a JSON result. post builds
 * the connection, writes the body, then reads the reply. A failure while setting up or writing
 * yields an empty object, a non-200 status hands back the posted object, and a 200 reply is parsed
 * into a new object.
 */
package com.payu.crashlogger.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.payu.crashlogger.Logger2
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject

class CrashReportSender {

    companion object {
        val instance = CrashReportSender()
        @Throws(IOException::class, JSONException::class)
        fun post(urlString: String?, postObject: JSONObject, payload : String?): JSONObject? {
            val response = JSONObject()
            val contentData: String? = postObject.toString()
            val url: URL?
            var connection: HttpsURLConnection? = null
            try {
                //Create connection
                url = URL(urlString)
                // The cast needs an HTTPS connection; any other kind throws here and ends in the
                // empty result.
                connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
                val writer: OutputStream?
                connection.doOutput = true
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                var headerVal =
                    "Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.1.3,sentry_key="
                // The payload argument becomes the sentry_key value; a null payload is appended as
                // the text "null".
                headerVal += payload
                connection.setRequestProperty("X-Sentry-Auth", headerVal)
                if (contentData != null) {
                    // The length is the UTF-8 byte count of the body, which matches the bytes
                    // written below.
                    connection.setRequestProperty(
                        "Content-Length",
                        contentData.toByteArray(charset("UTF-8")).size.toString()
                    )
                }
                //Send request
                if (contentData != null) {
                    writer = connection.outputStream
                    writer.write(contentData.toByteArray(charset("UTF-8")))
                }
            } catch (e: Exception) {
                Logger2.log("Ex " + e.message)
                // Clearing the connection sends control to the "Http null" branch, so any setup or
                // write error returns the empty response object.
                connection = null
            }

            if (connection != null) {
                Logger2.log("Http Call to Server")
                // Reading responseCode and the reply sits outside the try, so I/O or JSON parse
                // errors here propagate to the caller as the @Throws declares.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    //Get Response
                    val data: String
                    val `is` = BufferedInputStream(connection.inputStream)
                    val rd = BufferedReader(InputStreamReader(`is`))
                    val buffer = StringBuilder()
                    rd.forEachLine { buffer.append(it) }
                    data = buffer.toString()
                    val jsonObject = JSONObject(data)
                    Logger2.log("Data $data")
                    Logger2.log("response $jsonObject")
                    Logger2.log("Http Response " + connection.responseCode)
                    return jsonObject
                } else {
                    Logger2.log("Error ")
                    // Any status other than 200, including other 2xx codes, returns the request
                    // object unchanged.
                    return postObject
                }
            } else {
                Logger2.log("Http null")
                return response
            }
        }
    }
}
