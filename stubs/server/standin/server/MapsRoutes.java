/*
 * Stand-in for Google's Maps web services (places autocomplete, geocoding, directions), which can't
 * be had: the setting getMapsApiUrl of src/main/c/settings.properties points the app's calls to
 * maps.googleapis.com at this server (AuthorizationTokenInterceptor), and this part answers them
 * under the same paths, in the fields that the app's models (models/gmapsresponse) read.
 *
 * - GET maps/api/place/autocomplete/json?input=&location=lat,lng&radius= : the places below whose
 *   name or address holds each word of the input, nearest to location first (within radius metres
 *   when one is sent); none matching answers status ZERO_RESULTS with no predictions.
 * - GET maps/api/geocode/json?place_id= : that place; ?address=lat,lng : the place nearest to the
 *   point (within 2 km), else none; ?address=text : the places whose name holds the text.
 * - GET maps/api/directions/json?origin=lat,lng&destination=lat,lng&mode= : one route, a straight
 *   walk through the point where the two coordinates meet at a right angle (the path goes along
 *   the streets' grid), its distance in metres and duration in seconds at the mode's speed
 *   (walking 1.25 m/s, biking and driving 4.5 m/s); an origin or destination that is not a point
 *   answers INVALID_REQUEST with no route.
 *
 * The app's own back end, for the same search:
 * - POST shared/api/v1/user-recent-search {latitude, longitude} (RecentSearchRequest): the signed-in
 *   rider's recent destinations (RecentSearch: title, address, destination_latitude,
 *   destination_longitude, created_dt in epoch seconds) within 20 km of the point, newest first, at
 *   most five; 401 without a signed-in rider, 400 without a point.
 *
 * State: "search.recent" - Map rider id -> List of recent destinations (Maps in the RecentSearch
 * fields), what the back end kept of a rider's past trips (a test puts them). The places of Google's
 * services are this part's own small table (PLACES).
 */
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MapsRoutes implements StandInServer.Routes {

    /** The places that the services know: place id, name, address, sublocality, latitude, longitude. */
    static final Object[][] PLACES = {
            {"place-cubbon-park", "Cubbon Park", "Kasturba Road, Bengaluru", "Sampangi Rama Nagar", 12.9763, 77.5929},
            {"place-mg-road-metro", "MG Road Metro Station", "Mahatma Gandhi Road, Bengaluru", "Shivaji Nagar", 12.9755, 77.6068},
            {"place-forum-mall", "Forum Mall", "Hosur Road, Koramangala, Bengaluru", "Koramangala", 12.9346, 77.6113},
            {"place-indiranagar-100ft", "100 Feet Road", "Indiranagar, Bengaluru", "Indiranagar", 12.9719, 77.6412},
            {"place-lalbagh", "Lalbagh Botanical Garden", "Mavalli, Bengaluru", "Mavalli", 12.9507, 77.5848},
            {"place-ulsoor-lake", "Ulsoor Lake", "Halasuru, Bengaluru", "Halasuru", 12.9830, 77.6190},
    };

    /** Recent destinations are answered within this distance of the rider (metres). */
    static final double RECENT_METRES = 20000;

    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.state.put("search.recent", new java.util.concurrent.ConcurrentHashMap<String, List<Map<String, Object>>>());
        server.on("POST", "shared/api/v1/user-recent-search", this::recentSearches);
        server.on("GET", "maps/api/place/autocomplete/json", this::autocomplete);
        server.on("GET", "maps/api/geocode/json", this::geocode);
        server.on("GET", "maps/api/directions/json", this::directions);
    }

    @SuppressWarnings("unchecked")
    private Object recentSearches(Exchange call) {
        Map<String, Object> rider = AccountRoutes.user(server, call);
        if (rider == null) {
            return new Reply(401, HomeRoutes.meta(401, "Unauthorized", null));
        }
        com.google.gson.JsonObject body = call.json();
        if (!body.has("latitude") || !body.has("longitude")) {
            return new Reply(400, HomeRoutes.meta(400, "latitude and longitude are required", null));
        }
        double lat = body.get("latitude").getAsDouble(), lng = body.get("longitude").getAsDouble();
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> r : ((Map<String, List<Map<String, Object>>>) server.state.get("search.recent"))
                .getOrDefault(String.valueOf(rider.get("id")), List.of())) {
            if (metres(lat, lng, ((Number) r.get("destination_latitude")).doubleValue(),
                    ((Number) r.get("destination_longitude")).doubleValue()) <= RECENT_METRES) {
                near.add(r);
            }
        }
        near.sort(Comparator.comparingLong(r -> -((Number) r.get("created_dt")).longValue()));
        return HomeRoutes.meta(200, near.isEmpty() ? "No recent searches" : "Recent searches",
                new ArrayList<>(near.subList(0, Math.min(5, near.size()))));
    }

    private Object autocomplete(Exchange call) {
        String input = call.query.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        double[] near = point(call.query.get("location"));
        double radius = number(call.query.get("radius"));
        List<Object[]> found = new ArrayList<>();
        for (Object[] p : PLACES) {
            String text = (p[1] + " " + p[2]).toLowerCase(Locale.ROOT);
            boolean all = !input.isEmpty();
            for (String word : input.split("\\s+")) {
                all &= text.contains(word);
            }
            if (all && (near == null || radius <= 0 || metres(near[0], near[1], lat(p), lng(p)) <= radius)) {
                found.add(p);
            }
        }
        if (near != null) {
            found.sort(Comparator.comparingDouble(p -> metres(near[0], near[1], lat(p), lng(p))));
        }
        List<Map<String, Object>> predictions = new ArrayList<>();
        for (Object[] p : found) {
            Map<String, Object> formatting = new LinkedHashMap<>();
            formatting.put("main_text", p[1]);
            formatting.put("secondary_text", p[2]);
            Map<String, Object> prediction = new LinkedHashMap<>();
            prediction.put("description", p[1] + ", " + p[2]);
            prediction.put("place_id", p[0]);
            prediction.put("structured_formatting", formatting);
            predictions.add(prediction);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("predictions", predictions);
        out.put("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
        return out;
    }

    private Object geocode(Exchange call) {
        List<Object[]> found = new ArrayList<>();
        String placeId = call.query.get("place_id");
        String address = call.query.getOrDefault("address", "").trim();
        double[] at = point(address);
        if (placeId != null) {
            for (Object[] p : PLACES) {
                if (p[0].equals(placeId)) {
                    found.add(p);
                }
            }
        } else if (at != null) {
            Object[] nearest = null;
            for (Object[] p : PLACES) {
                if (nearest == null || metres(at[0], at[1], lat(p), lng(p)) < metres(at[0], at[1], lat(nearest), lng(nearest))) {
                    nearest = p;
                }
            }
            if (metres(at[0], at[1], lat(nearest), lng(nearest)) <= 2000) {
                found.add(nearest);
            }
        } else if (!address.isEmpty()) {
            for (Object[] p : PLACES) {
                if (((String) p[1]).toLowerCase(Locale.ROOT).contains(address.toLowerCase(Locale.ROOT))) {
                    found.add(p);
                }
            }
        }
        List<Map<String, Object>> results = new ArrayList<>();
        for (Object[] p : found) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("address_components", List.of(
                    Map.of("long_name", p[3], "short_name", p[3], "types", List.of("sublocality", "political")),
                    Map.of("long_name", "Bengaluru", "short_name", "Bengaluru", "types", List.of("locality", "political"))));
            result.put("types", List.of("point_of_interest"));
            result.put("geometry", Map.of("location", Map.of("lat", lat(p), "lng", lng(p))));
            result.put("formatted_address", p[1] + ", " + p[2]);
            result.put("place_id", p[0]);
            results.add(result);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("results", results);
        out.put("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        return out;
    }

    private Object directions(Exchange call) {
        double[] from = point(call.query.get("origin"));
        double[] to = point(call.query.get("destination"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (from == null || to == null) {
            out.put("routes", List.of());
            out.put("status", "INVALID_REQUEST");
            return out;
        }
        String mode = call.query.getOrDefault("mode", "driving");
        double speed = "walking".equals(mode) ? 1.25 : 4.5;
        // along the grid: first the latitude, then the longitude
        double[] corner = {to[0], from[1]};
        double distance = metres(from[0], from[1], corner[0], corner[1]) + metres(corner[0], corner[1], to[0], to[1]);
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("distance", Map.of("value", (int) Math.round(distance)));
        leg.put("duration", Map.of("value", (int) Math.round(distance / speed)));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("bounds", Map.of());
        route.put("copyrights", "Stand-in map data");
        route.put("legs", List.of(leg));
        route.put("overview_polyline", Map.of("points", encode(List.of(from, corner, to))));
        route.put("summary", mode + " route");
        route.put("warnings", List.of());
        route.put("waypoint_order", List.of());
        out.put("routes", List.of(route));
        out.put("status", "OK");
        return out;
    }

    /** "lat,lng" as two numbers, or null when the text is not a point. */
    private static double[] point(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double lat(Object[] place) {
        return (Double) place[4];
    }

    private static double lng(Object[] place) {
        return (Double) place[5];
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The encoded polyline format of Google's services (5 decimals, zigzag, 5-bit chunks). */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            chunk(out, lat - lastLat);
            chunk(out, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void chunk(StringBuilder out, long value) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
