/*
 * Part of the stand-in server (see StandInServer): the endpoints of the shared part's jobs.
 *
 * - POST shared/api/v1/track-ride-real-time (base/BaseViewModel.sendTrackRideLocation): a signed-in
 *   rider's position during a ride; kept per journey; "rideEnded" tells whether that journey is no
 *   longer open.
 * - POST chome/api/v2/track-event (the server-down screen's retry, dialogs/serverDown): the app's
 *   events, kept in order.
 *
 * Shared state read: "account.tokens" (token -> rider; an unknown token is answered 401),
 * "rides.journeys" (journeyId -> ride Map with "open"), "server.offline" (Boolean: while true every
 * endpoint here answers 503, as a back end that is down does).
 * Shared state written: "shared.trackedEvents" (List of the event names received).
 * State read: "shared.eventsRefused" (Boolean: while true track-event answers 500 and keeps nothing,
 * as a back end that fails to save them does).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SharedRoutes implements StandInServer.Routes {

    /** The positions received, by journey id, in order (each a Map: latitude, longitude, accuracy). */
    private final Map<String, List<Map<String, Object>>> track = new ConcurrentHashMap<>();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.state.put("shared.trackedEvents", events);
        server.on("POST", "shared/api/v1/track-ride-real-time", this::trackRide);
        server.on("POST", "chome/api/v2/track-event", this::trackEvent);
    }

    private boolean offline() {
        return Boolean.TRUE.equals(server.state.get("server.offline"));
    }

    private static Reply down() {
        return new Reply(503, envelope(503, "Service unavailable"));
    }

    /** The rider whose token the request carries, or null when no one signed in with it. */
    private String rider(Exchange call) {
        String token = call.header("Authorization");
        Object tokens = server.state.get("account.tokens");
        if (token == null || token.isBlank() || !(tokens instanceof Map)) {
            return null;
        }
        Object rider = ((Map<?, ?>) tokens).get(token.replaceFirst("^Bearer ", "").trim());
        return rider == null ? null : String.valueOf(rider);
    }

    private Object trackRide(Exchange call) {
        if (offline()) {
            return down();
        }
        String rider = rider(call);
        if (rider == null) {
            return new Reply(401, envelope(401, "Unauthorized"));
        }
        JsonObject body = call.json();
        String journeyId = text(body, "journey_id");
        if (journeyId == null || !body.has("latitude") || !body.has("longitude")) {
            return new Reply(400, envelope(400, "journey_id, latitude and longitude are required"));
        }
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("latitude", body.get("latitude").getAsDouble());
        point.put("longitude", body.get("longitude").getAsDouble());
        point.put("accuracy", body.has("accuracy") ? body.get("accuracy").getAsDouble() : null);
        List<Map<String, Object>> points = track.computeIfAbsent(journeyId,
                k -> Collections.synchronizedList(new ArrayList<>()));
        points.add(point);

        Map<String, Object> ride = ride(journeyId);
        boolean ended = ride == null || !Boolean.TRUE.equals(ride.get("open"))
                || !rider.equals(String.valueOf(ride.get("rider")));
        Map<String, Object> out = envelope(200, ended ? "Ride is not open" : "Location saved");
        out.put("rideEnded", ended);
        return out;
    }

    private Object trackEvent(Exchange call) {
        if (offline()) {
            return down();
        }
        if (Boolean.TRUE.equals(server.state.get("shared.eventsRefused"))) {
            return new Reply(500, envelope(500, "Events not saved"));
        }
        JsonElement body = JsonParser.parseString(call.text().isBlank() ? "[]" : call.text());
        if (!body.isJsonArray()) {
            Map<String, Object> out = envelope(400, null);
            out.put("body", Map.of("failed", true, "error", "a list of events is expected"));
            return new Reply(400, out);
        }
        for (JsonElement event : body.getAsJsonArray()) {
            String name = event.isJsonObject() ? text(event.getAsJsonObject(), "evtName") : null;
            events.add(name);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", 200);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("failed", false);
        result.put("error", null);
        out.put("body", result);
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> ride(String journeyId) {
        Object journeys = server.state.get("rides.journeys");
        Object ride = journeys instanceof Map ? ((Map<String, Object>) journeys).get(journeyId) : null;
        return ride instanceof Map ? (Map<String, Object>) ride : null;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, Object> envelope(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("message", message);
        return out;
    }
}
