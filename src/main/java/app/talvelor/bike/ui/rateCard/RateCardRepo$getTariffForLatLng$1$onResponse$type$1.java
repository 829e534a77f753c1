/*
 * Captures RateCardResponse as a generic Type so Gson can build it from the response data.
 */
package app.talvelor.bike.ui.rateCard;

import app.talvelor.bike.models.responseobjects.RateCardResponse;

import com.google.gson.reflect.TypeToken;

public final class RateCardRepo$getTariffForLatLng$1$onResponse$type$1 extends TypeToken<RateCardResponse> {
}
