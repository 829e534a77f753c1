package app.talvelor.bike.payment

import app.talvelor.bike.retrofit.Api
import app.talvelor.bike.retrofit.RestClient

/**
 * The Api the payment calls use:
 * getInstance() sets up RestClient's static api before it is read.
 */
internal fun paymentApi(): Api {
    RestClient.getInstance()
    return RestClient.api
}
