/*
 * Builds the chat URL from checkModel's base URL, lastLocation and the stored token in pieces,
 * then loads it into the web view.
 */
package app.talvelor.bike.freshChat

import timber.log.Timber

internal suspend fun WebViewForFreshChat.updateLocationUrl() {
    val formattedToken = localStorage.token.replace("Bearer", "").trim()

    // The token is sent in pieces, with a random filler string in between
    val op1 = formattedToken.drop(5)
    // Throws if the trimmed token is shorter than 11 characters; for 20 characters, op1 is indices
    // 5–19, op2 is 5–10 and op3 is 11–19.
    val op2 = formattedToken.subSequence(5, 11)
    val op3 = formattedToken.subSequence(11, formattedToken.length)
    val op4 = randomString(5)

    newUrl = "${checkModel!!.url}?accuracy=${lastLocation!!.accuracy}&lat=${lastLocation!!.latitude}&lng=${lastLocation!!.longitude}&var1=$op1&var2=$op4&var3=$op3&var4=$op2"
    "\n ${checkModel?.url} \n Accuracy- ${lastLocation?.accuracy} \n lat- ${lastLocation?.latitude} \n lng- ${lastLocation?.longitude} \n token- ${
        localStorage.token.replace(
            "Bearer",
            ""
        ).trim()
    }"
    newUrl?.let { binding!!.webView.loadUrl(it) }
}
