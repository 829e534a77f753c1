/*
 * Adds a bike name and a journey id, sent under the bike_name and journey_id JSON keys, to the
 * fields of BaseRequest.
 */
package app.talvelor.bike.models.requestPayloadModel;

import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PauseDetailsPayload extends BaseRequest implements Serializable {
    /**
     * Both fields start null, and the setters store values unchanged, so blank ids are passed on
     * as given.
     */
    @SerializedName("bike_name")
    private String bike_name;

    @SerializedName("journey_id")
    private String journey_id;

    public PauseDetailsPayload() {
    }

    public String getBike_name() {
        return bike_name;
    }

    public String getJourney_id() {
        return journey_id;
    }

    public void setBike_name(String bike_name) {
        this.bike_name = bike_name;
    }

    public void setJourney_id(String journey_id) {
        this.journey_id = journey_id;
    }
}
