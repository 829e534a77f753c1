/*
 * Intercepts each OkHttp request to add authorization and language headers and to point Google
 * Maps calls at a configured address. It then reacts to the response. Tokens come from
 * LocalStorage: the session token for signed-in users, or a separately stored auth token for the
 * OTP and password-reset endpoints. After the call, codes 500 to 600 may open the Wynn screen or a
 * server-down dialog, and 401 logs the user out and restarts at the splash screen. An exception
 * thrown while proceeding becomes a built 503 response instead of propagating.
 */
package app.talvelor.bike.retrofit

import android.content.Intent
import android.text.TextUtils

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.splash.SplashActivity
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.SecureSharedPreferences
import app.talvelor.bike.util.Util

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONObject

class AuthorizationTokenInterceptor : Interceptor {

    /**
     * Tokens are read anew on every request, so a login or logout applies from the next call
     * without rebuilding the client.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = YuluConsumerApplication.getInstance().applicationContext
        val token = LocalStorage.getInstance(context).token

        // Lazy, so these preferences are only opened when the lease-status check below runs.
        val secureSharedPreferences: SecureSharedPreferences by lazy {
            SecureSharedPreferences(context, null)
        }
        val regPrefs = LocalStorage.getInstance(context).regPrefs
        // authToken is null when the key is missing; the later orEmpty calls turn that into an
        // empty header value.
        val authToken = if (regPrefs.contains("FIREBASE_AUTH_TOKEN")) regPrefs.getString(
            "FIREBASE_AUTH_TOKEN",
            null
        ) else null
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        if (!TextUtils.isEmpty(token)) {
            // Requests to these two hosts get neither header, so the session token is not sent to
            // them.
            if (!requestBuilder.build().url.host.equals("apis.galvivio.com") && !requestBuilder.build().url.host.equals(
                    "maps.googleapis.com"
                )
            ) {
                requestBuilder.header("Authorization", token.orEmpty())
                requestBuilder.header(
                    "Accept-Language",
                    LocalStorage.getInstance(YuluConsumerApplication.getInstance()).language
                )
            }

            // pathSegments[3] is the fourth segment. For a path /a/b/c/forgot-password the
            // segments are a, b, c and forgot-password, so the size is 4 and index 3 matches.
            // header() replaces an existing value, so here the auth token overrides the session
            // token set above.
            if ((original.url.pathSegments.size > 3 && (original.url.pathSegments[3] == "validate-forgot-password-otp" || original.url.pathSegments[3] == "forgot-password"))) {
                requestBuilder.header("Authorization", authToken.orEmpty())
            }
        } else if (!TextUtils.isEmpty(authToken) && (original.url.pathSegments.size > 3 && (original.url.pathSegments[3] == "signup-with-otp" || original.url.pathSegments[3] == "login-with-otp" || original.url.pathSegments[3] == "forgot-password" || original.url.pathSegments[3] == "otp-via-call"))) {
            requestBuilder.header("Authorization", authToken.orEmpty())
        }
        requestBuilder.method(original.method, original.body)
        // Google's Maps web services are reached at the address of the setting getMapsApiUrl.
        if (original.url.host == "maps.googleapis.com") {
            // toHttpUrl throws if the configured value is not a valid HTTP URL, and this happens
            // outside the try below. Only the scheme, host and port are replaced; the path and
            // query of the original request are kept.
            val maps = YuluConsumerApplication.getInstance().mapsApiUrl.toHttpUrl()
            requestBuilder.url(original.url.newBuilder().scheme(maps.scheme).host(maps.host).port(maps.port).build())
        }

        // This rewritten request is the one sent, queued on errors and attached to the built
        // fallback response.
        val request = requestBuilder.build()

        try {
            val response: Response = chain.proceed(request)
            // The range is inclusive, so 600 is handled here too.
            if (response.code in 500..600) {
                // Every such URL is queued on KotlinUtility.eventQueue before any branch decides
                // whether to launch a screen.
                KotlinUtility.eventQueue.add(request.url.toString())
                // Matching URLs get the server's response back unchanged, and no screen is
                // launched.
                if (request.url.toString().contains("y-app-oms/api/v1")) {
                    return response
                } else if (request.url.toString().contains("y-app-oms/api/v1/update-order-statusV1")) {
                    return response
                } else if (request.url.toString().contains("y-app-oms/api/v1/update-user-lat-longV1")) {
                    return response
                } else if (request.url.toString().contains("get-lease-status")) {
                    return response
                } else if (request.url.toString().contains("update-user-availabilityV1")) {
                    return response
                } else if (request.url.toString().contains("yhealth/health")) {
                    return response
                } else if (KotlinUtility.isLocationEnabled) {
                    return response
                } else {
                    // With a stored Wynn status, the app restarts on WynnBaseActivity carrying
                    // wynnJourneyStatus. NEW_TASK is needed because the start comes from the
                    // application context, and CLEAR_TASK drops the current back stack.
                    if (LocalStorage.getInstance(YuluConsumerApplication.getInstance()).wynnStatusResponse != null) {
                        KotlinUtility.isLocationEnabled = true
                        val data = LocalStorage.getInstance(
                            YuluConsumerApplication.getInstance()
                        ).wynnJourneyStatus
                        val wynnIntent =
                            Intent(YuluConsumerApplication.getInstance(), WynnBaseActivity::class.java)
                        wynnIntent.putExtra("wyn_status_data", data)
                        wynnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.startActivity(wynnIntent)
                        return response
                    } else {
                        // Errors from the track-event endpoint never open the server-down screen.
                        if (!request.url.toString()
                                .contains("chome/api/v2/track-event")
                        ) {
                            // Once launched is set, later server errors skip the dialog, so it
                            // opens at most once while the flag stays true.
                            if (!ActivityLaunchTracker.launched) {
                                if (LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext).wynnStatusResponse == null) {
                                    ActivityLaunchTracker.launched = true
                                    val serverDownIntent =
                                        Intent(
                                            YuluConsumerApplication.getInstance(),
                                            ActionsActivity::class.java
                                        )
                                    serverDownIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    serverDownIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                    serverDownIntent.putExtra(
                                        "OPEN_FRAG",
                                        FragmentConstants.serverDownDialogFragmentName
                                    )
                                    context.startActivity(serverDownIntent)
                                } else {
                                    // The lease status ID must be between 3 and 10 inclusive. A
                                    // null lease, reservation or ID makes the in check false, so
                                    // no dialog opens.
                                    if (secureSharedPreferences.getLeaseStatus()
                                            ?.reservationDetailsModel?.getStatusID() in 3..10
                                    ) {
                                        ActivityLaunchTracker.launched = true
                                        val serverDownIntent =
                                            Intent(
                                                YuluConsumerApplication.getInstance(),
                                                ActionsActivity::class.java
                                            )
                                        serverDownIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        serverDownIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                        serverDownIntent.putExtra(
                                            "OPEN_FRAG",
                                            FragmentConstants.serverDownDialogFragmentName
                                        )
                                        context.startActivity(serverDownIntent)
                                    }
                                }
                            }
                        }
                        // The server's error response is still returned to the caller after any
                        // screen launch.
                        return response
                    }
                }
            } else if (response.code == 401) {
                // A 401 from any host except this one logs the user out, clears all local storage
                // and opens the splash screen with UNAUTHORIZED_MESSAGE set. The 401 response
                // itself is still returned.
                if (!requestBuilder.build().url.host.equals("apis.galvivio.com")) {
                    Util.logout(context)
                    LocalStorage.getInstance(YuluConsumerApplication.getInstance()).clearAll()
                    val splashIntent = Intent(
                        YuluConsumerApplication.getInstance(),
                        SplashActivity::class.java
                    )
                    splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    splashIntent.putExtra("UNAUTHORIZED_MESSAGE", true)
                    context.startActivity(splashIntent)
                }
            }

            return response
        } catch (e: java.lang.Exception) {
            // Catches exceptions from proceed and from the handling above, such as an IOException
            // on a failed connection, so the caller gets a response instead of an exception.
            e.printStackTrace()
            val jsonObject = JSONObject()
            jsonObject.put("status", 700)
            jsonObject.put("data", JSONObject.NULL)
            // With org.json, putting null removes the key, so the body becomes
            // {"status":700,"data":null} with no message field.
            jsonObject.put("message", null)

            val responseBody = jsonObject.toString().toResponseBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            // The HTTP code is 503 while the JSON status is 700, and the response carries the
            // rewritten request, including any Maps redirect.
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(503)
                .message("Service Unavailable")
                .body(responseBody)
                .build()
        }
    }
}
