/*
 * Points the shared API endpoint base URL at the application's production URL.
 */
package app.talvelor.bike.ui.splash

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.retrofit.ApiEndpoints

fun applyProdUrl() {
    val baseUrl = YuluConsumerApplication.getInstance().prodUrl
    ApiEndpoints.baseUrl = baseUrl
}
