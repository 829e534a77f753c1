/*
 * Callbacks that pass named events, back requests and JSON results up to an implementing host.
 */
package app.talvelor.bike.ui.ltr.interfaces;

import app.talvelor.bike.models.event.EventBody;

import kotlinx.serialization.json.JsonObject;

public interface LtrFragmentToActivityCallback {
    void onEventTriggered(String event, EventBody extra);
    /**
     * Same as onEventTriggered, plus a flag saying whether to stay expanded.
     */
    void onEventWithFlag(String event, EventBody extra, boolean keepExpanded);
    void onBackRequested();
    void onJsonResult(JsonObject result);
}
