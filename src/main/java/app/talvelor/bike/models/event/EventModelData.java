/*
 * Wraps an event read from JSON: a name under evtName and a payload under body.
 */
package app.talvelor.bike.models.event;

import com.google.gson.annotations.SerializedName;

public class EventModelData {
    @SerializedName("evtName")
    private String evtName;
    @SerializedName("body")
    private EventBody eventBody;

    public EventBody getEventBody() {
        return eventBody;
    }

    public String getEvtName() {
        return evtName;
    }

    public void setEventBody(EventBody eventBody) {
        this.eventBody = eventBody;
    }

    public void setEvtName(String evtName) {
        this.evtName = evtName;
    }
}
