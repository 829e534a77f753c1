/* Part of the stand-in server (see StandInServer): the endpoints of the logistics part's jobs. */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The delivery-partner (ONDC) section: sign-up and profile, the partner going online and offline,
 * the orders allotted to an online partner and their steps (accept, reach the pickup, the kitchen
 * preparing, pick, reach the drop, the customer's OTP or a photo, delivered), the partner's
 * location, and the earnings of delivered orders.
 *
 * A partner is the Authorization header of its requests (the app's session token).
 *
 * Order steps (order_status is the partner's next task; the app sends the task it has done):
 * allotted -"accepted"-> reach_pickup_location -"reach_pickup_location" (within REACH_METRES of the
 * pickup)-> preparing -(update-preparation-state, the kitchen is ready at the READY_AFTER_POLLS-th
 * poll)-> ready_to_pick -"order_pick"-> otp_verify (auth_for "pickup") -"otp_verify" + the vendor's
 * OTP (a wrong one is refused)-> reach_drop -"reach_drop" (within REACH_METRES of the drop)->
 * otp_verify (auth_for "drop") -"otp_verify" + the customer's OTP-> order_delivered. After OTP_ATTEMPTS wrong OTPs the
 * customer counts as unreachable: upload_photo -"upload_photo" + an uploaded image-> order_delivered.
 * Before the pickup, "order_cancelled" cancels (the partner rejects). An offer expires after
 * OFFER_SECONDS: accepting it later cancels it.
 *
 * The order socket (getLogisticsSocketUrl: the namespace /logistics/orders/{order id}/socket): the
 * app's Socket.IO client (protocol 5 over Engine.IO 4) is served on its polling transport, plain
 * HTTP on this server under socket.io/ (no upgrade to a websocket is offered). On a namespace the
 * server pushes "ondc_new_order" when an order is offered to the order's partner and
 * "ondc_order_cancelled" when one of the partner's orders is cancelled (and "ondc_new_order" at the
 * connection when the namespace's order is an offer still waiting); the app's
 * "ORDER_ALLOCATION_REQUEST" marks the order as tracked ("tracked_at").
 *
 * Shared state (server.state):
 * - "logistics.orders": Map order id (Long) -> the order (a Map: id, partner, status, pickup/drop
 *   {name, address, latitude, longitude, phone_number}, drop_otp (what the customer is told),
 *   pickup_otp (what the vendor is told), otp_for ("pickup" or "drop": whose OTP otp_verify takes),
 *   order_code, earning, delivered_at...). Tests read a vendor's and a customer's OTP here.
 */
public final class LogisticsRoutes implements StandInServer.Routes {

    static final String BASE = "y-app-oms/api/v1/";
    /** How near (metres) a point must be to count as reached. */
    static final double REACH_METRES = 300;
    /** The kitchen is ready at this poll of update-preparation-state. */
    static final int READY_AFTER_POLLS = 2;
    /** Wrong drop OTPs before the photo proof replaces the OTP. */
    static final int OTP_ATTEMPTS = 3;
    /** Seconds an offered order waits for the partner. */
    static final int OFFER_SECONDS = 60;
    /** Rupees an order pays: a base and a rate per km from pickup to drop. */
    static final double BASE_FARE = 25, PER_KM = 10;
    /** Groups (days, weeks, months) per earnings-history page. */
    static final int HISTORY_PAGE = 10;

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong orderIds = new AtomicLong(7000);
    /** Partner (token) -> the partner: registered position, name, online, position, fcm token. */
    private final Map<String, Map<String, Object>> partners = new ConcurrentHashMap<>();
    private final Map<Long, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** Upload names (partner + "/" + name) -> bytes received. */
    private final Map<String, Integer> uploads = new ConcurrentHashMap<>();
    /** The user id of an upload address -> the partner it was made for. */
    private final Map<String, String> uploadOwners = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        server.state.put("logistics.orders", orders);
        server.on("POST", BASE + "create-ondc-user", this::createUser);
        server.on("POST", BASE + "update-user-profile", this::updateProfile);
        server.on("POST", BASE + "update-fcm-token", this::updateFcm);
        server.on("POST", BASE + "user-state-and-orders", this::stateAndOrders);
        server.on("POST", BASE + "update-availability", this::updateAvailability);
        server.on("POST", BASE + "update-user-lat-long", this::updateLocation);
        server.on("POST", BASE + "update-user-lat-longV1", this::updateLocation);
        server.on("POST", BASE + "order-details", this::orderDetails);
        server.on("POST", BASE + "order-detail-by-id", this::orderDetailById);
        server.on("POST", BASE + "update-order-status", this::updateOrderStatus);
        server.on("POST", BASE + "update-preparation-state", this::updatePreparation);
        server.on("POST", BASE + "upload-url", this::uploadUrl);
        server.on("PUT", "logistics-uploads/{user}/{name}", this::upload);
        server.on("POST", BASE + "user-earning", this::userEarning);
        server.on("POST", BASE + "earnings-history", this::earningsHistory);
        server.on("GET", "socket.io/", this::socketPoll);
        server.on("POST", "socket.io/", this::socketSend);
        server.state.put("logistics.socketEvents", socketEvents);
    }

    // ------------------------------------------------------------------ helpers

    private static String who(Exchange call) {
        String token = call.header("Authorization");
        return token == null ? "" : token.replaceFirst("^Bearer ", "").trim();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", 200);
        out.put("message", null);
        out.put("data", data);
        return out;
    }

    private static Reply error(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("message", message);
        out.put("data", null);
        return new Reply(status, out);
    }

    private static Double number(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Metres between two points (haversine). */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String rupees(double v) {
        return String.format(Locale.US, "₹%.2f", v);
    }

    /** The partner's position: the request's when it has one, else the last one sent. */
    private static double[] position(Map<String, Object> partner, JsonObject json) {
        Double lat = number(json, "latitude"), lon = number(json, "longitude");
        if (lat != null && lon != null) {
            partner.put("latitude", lat);
            partner.put("longitude", lon);
            return new double[] {lat, lon};
        }
        Object plat = partner.get("latitude"), plon = partner.get("longitude");
        return plat == null ? null : new double[] {(Double) plat, (Double) plon};
    }

    private static boolean active(Map<String, Object> order) {
        Object s = order.get("status");
        return !"order_delivered".equals(s) && !"order_cancelled".equals(s);
    }

    private Map<String, Object> latestOrder(String who) {
        Map<String, Object> latest = null;
        for (Map<String, Object> o : orders.values()) {
            if (who.equals(o.get("partner")) && (latest == null || (Long) o.get("id") > (Long) latest.get("id"))) {
                latest = o;
            }
        }
        return latest;
    }

    private static Map<String, Object> point(String name, double lat, double lon, String phone) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("address", String.format(Locale.US, "%s, %.5f, %.5f", name, lat, lon));
        p.put("latitude", lat);
        p.put("longitude", lon);
        p.put("name", name);
        p.put("phone_number", phone);
        return p;
    }

    /** An order offered to an online partner: a pickup about 550 m away and a drop about 1.4 km beyond. */
    private Map<String, Object> allot(String who, double lat, double lon) {
        long id = orderIds.incrementAndGet();
        double plat = lat + 0.004, plon = lon + 0.003, dlat = plat + 0.01, dlon = plon + 0.008;
        Map<String, Object> order = new ConcurrentHashMap<>();
        order.put("id", id);
        order.put("partner", who);
        order.put("status", "allotted");
        order.put("offered_at", System.currentTimeMillis());
        order.put("pickup", point("Store " + id, plat, plon, "9" + (800000000 + id)));
        order.put("drop", point("Customer " + id, dlat, dlon, "9" + (700000000 + id)));
        order.put("drop_otp", String.format("%04d", random.nextInt(10000)));
        order.put("pickup_otp", String.format("%04d", random.nextInt(10000)));
        order.put("otp_for", "pickup");
        order.put("order_code", String.format("%04d", random.nextInt(10000)));
        order.put("earning", round2(BASE_FARE + PER_KM * metres(plat, plon, dlat, dlon) / 1000));
        order.put("otp_attempts", 0);
        order.put("polls", 0);
        orders.put(id, order);
        pushToPartner(who, "ondc_new_order", id);
        return order;
    }

    @SuppressWarnings("unchecked")
    private static double[] at(Map<String, Object> order, String which) {
        Map<String, Object> p = (Map<String, Object>) order.get(which);
        return new double[] {(Double) p.get("latitude"), (Double) p.get("longitude")};
    }

    /** The order as OrderDetailsResponse reads it, the distance and time from the partner's position. */
    private Map<String, Object> details(Map<String, Object> order, double[] here) {
        String status = (String) order.get("status");
        boolean picked = "reach_drop".equals(status) || "drop".equals(order.get("otp_for")) || "upload_photo".equals(status)
                || "order_delivered".equals(status);
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("order_code", order.get("order_code"));
        // what the order pays the partner, as the offer and the success page show it
        Map<String, Object> earning = new LinkedHashMap<>();
        earning.put("order_id", order.get("id"));
        earning.put("order_items", List.of("Parcel of order " + order.get("id")));
        earning.put("timer_blocks", new ArrayList<>());
        earning.put("verification_code", order.get("order_code"));
        earning.put("currency", "INR");
        earning.put("currency_symbol", "₹");
        earning.put("order_earning", String.format(Locale.US, "%.2f", (Double) order.get("earning")));
        earning.put("order_status", status);
        inner.put("earning", earning);
        inner.put("delivery_instructions", null);
        inner.put("timer_blocks", new ArrayList<>());
        inner.put("order_items", List.of("Parcel of order " + order.get("id")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error_message", "");
        out.put("details", inner);
        out.put("order_id", order.get("id"));
        out.put("auth_for", picked ? "drop" : "pickup");
        out.put("pickup_address", order.get("pickup"));
        out.put("drop_address", order.get("drop"));
        String distance = null;
        if (here != null && active(order)) {
            double[] to = at(order, picked ? "drop" : "pickup");
            double m = metres(here[0], here[1], to[0], to[1]);
            // at 15 km/h
            distance = String.format(Locale.US, "%.1f km | %d min", m / 1000, Math.round(m / 1000 / 15 * 60));
        }
        out.put("total_distance_time", distance);
        long left = OFFER_SECONDS - (System.currentTimeMillis() - (Long) order.get("offered_at")) / 1000;
        out.put("time_to_expire", "allotted".equals(status) ? String.valueOf(Math.max(0, left)) : null);
        out.put("order_status", status);
        out.put("cta_text_name", cta(status));
        out.put("cancelled_reason", order.get("cancelled_reason"));
        out.put("otp_length", 4);
        out.put("delivered_time", order.get("delivered_at") == null ? null : time((Long) order.get("delivered_at")));
        out.put("order_earning", order.get("earning"));
        out.put("success", true);
        return out;
    }

    private static String cta(String status) {
        switch (status) {
            case "allotted": return "Accept order";
            case "reach_pickup_location": return "Reached pickup";
            case "preparing": return "Order is being prepared";
            case "ready_to_pick": return "Order picked";
            case "reach_drop": return "Reached drop";
            case "otp_verify": return "Verify OTP";
            case "upload_photo": return "Upload photo";
            default: return "Go home";
        }
    }

    private static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
        return f.format(new Date(millis));
    }

    private Map<String, Object> partnerOf(Exchange call) {
        return partners.get(who(call));
    }

    // ------------------------------------------------------------------ sign-up and profile

    private Object createUser(Exchange call) {
        JsonObject json = call.json();
        Double lat = number(json, "latitude"), lon = number(json, "longitude");
        if (lat == null || lon == null) {
            return error(400, "Your location is needed to register");
        }
        String who = who(call);
        Map<String, Object> partner = partners.get(who);
        if (partner != null) {
            return ok(Map.of("message", "Already registered"));
        }
        partner = new ConcurrentHashMap<>();
        partner.put("registration_lat", lat);
        partner.put("registration_lon", lon);
        partner.put("latitude", lat);
        partner.put("longitude", lon);
        partner.put("online", false);
        partners.put(who, partner);
        return ok(Map.of("message", "Registered as a delivery partner"));
    }

    private Object updateProfile(Exchange call) {
        Map<String, Object> partner = partnerOf(call);
        if (partner == null) {
            return error(404, "Not registered as a delivery partner");
        }
        String name = string(call.json(), "full_name");
        if (name == null || name.trim().length() < 2) {
            return error(400, "Enter your full name");
        }
        partner.put("full_name", name.trim());
        return ok(Map.of("full_name", name.trim()));
    }

    private Object updateFcm(Exchange call) {
        Map<String, Object> partner = partnerOf(call);
        if (partner == null) {
            return error(404, "Not registered as a delivery partner");
        }
        String token = string(call.json(), "fcm_token");
        if (token == null || token.isEmpty()) {
            return error(400, "No token");
        }
        partner.put("fcm_token", token);
        return ok(Map.of());
    }

    private Object stateAndOrders(Exchange call) {
        Map<String, Object> partner = partnerOf(call);
        if (partner == null) {
            return error(404, "Not registered as a delivery partner");
        }
        position(partner, call.json());
        Map<String, Object> latest = latestOrder(who(call));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("most_recent_order_id", latest == null ? 0 : latest.get("id"));
        out.put("most_recent_order_status", latest == null ? "" : latest.get("status"));
        // an offer waiting for the partner is no order in progress: the partner is still searching
        out.put("user_current_state", latest != null && active(latest) && !"allotted".equals(latest.get("status")) ? "order_accepted"
                : Boolean.TRUE.equals(partner.get("online")) ? "online" : "offline");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("registration_lat", partner.get("registration_lat"));
        data.put("registration_lon", partner.get("registration_lon"));
        data.put("exotel_lat", null);
        data.put("exotel_lon", null);
        out.put("data", data);
        return ok(out);
    }

    private Object updateAvailability(Exchange call) {
        Map<String, Object> partner = partnerOf(call);
        if (partner == null) {
            return error(404, "Not registered as a delivery partner");
        }
        JsonObject json = call.json();
        Double available = number(json, "is_user_available");
        if (available == null || (available != 0 && available != 1)) {
            return error(400, "is_user_available must be 0 or 1");
        }
        Map<String, Object> latest = latestOrder(who(call));
        boolean busy = latest != null && active(latest);
        if (available == 0 && busy && !"allotted".equals(latest.get("status"))) {
            return error(409, "Deliver the current order before going offline");
        }
        double[] here = position(partner, json);
        if (available == 1 && here == null) {
            return error(400, "Your location is needed to go online");
        }
        partner.put("online", available == 1);
        if (available == 1 && !busy) {
            allot(who(call), here[0], here[1]);
        }
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("enable_error", false);
        return ok(Map.of("user_status", state));
    }

    // ------------------------------------------------------------------ tracking

    private Object updateLocation(Exchange call) {
        Map<String, Object> partner = partnerOf(call);
        if (partner == null) {
            return error(404, "Not registered as a delivery partner");
        }
        JsonObject json = call.json();
        Double lat = number(json, "latitude"), lon = number(json, "longitude");
        if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            return error(400, "Invalid location");
        }
        position(partner, json);
        partner.put("located_at", System.currentTimeMillis());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("latitude", lat);
        out.put("longitude", lon);
        return ok(out);
    }

    // ------------------------------------------------------------------ orders

    private Map<String, Object> ownOrder(Exchange call, long id) {
        Map<String, Object> order = id == 0 ? latestOrder(who(call)) : orders.get(id);
        return order != null && who(call).equals(order.get("partner")) ? order : null;
    }

    private static long id(JsonObject json) {
        Double id = number(json, "order_id");
        return id == null ? 0 : id.longValue();
    }

    private Object orderDetails(Exchange call) {
        Map<String, Object> partner = partnerOf(call);
        if (partner == null) {
            return error(404, "Not registered as a delivery partner");
        }
        JsonObject json = call.json();
        Map<String, Object> order = ownOrder(call, id(json));
        if (order == null) {
            return error(404, "Order not found");
        }
        expire(order);
        return ok(details(order, position(partner, json)));
    }

    private Object orderDetailById(Exchange call) {
        JsonObject json = call.json();
        Map<String, Object> order = id(json) == 0 ? null : ownOrder(call, id(json));
        if (order == null) {
            return error(404, "Order not found");
        }
        return ok(details(order, null));
    }

    private void expire(Map<String, Object> order) {
        if ("allotted".equals(order.get("status"))
                && System.currentTimeMillis() - (Long) order.get("offered_at") > OFFER_SECONDS * 1000L) {
            order.put("status", "order_cancelled");
            order.put("cancelled_reason", "The offer expired");
            pushToPartner((String) order.get("partner"), "ondc_order_cancelled", (Long) order.get("id"));
        }
    }

    private Object updateOrderStatus(Exchange call) {
        Map<String, Object> partner = partnerOf(call);
        if (partner == null) {
            return error(404, "Not registered as a delivery partner");
        }
        JsonObject json = call.json();
        Map<String, Object> order = ownOrder(call, id(json));
        if (order == null) {
            return error(404, "Order not found");
        }
        expire(order);
        String status = (String) order.get("status");
        String done = string(json, "order_status");
        double[] here = position(partner, json);
        String next;
        if ("order_cancelled".equals(done) && (status.equals("allotted") || status.equals("reach_pickup_location")
                || status.equals("preparing") || status.equals("ready_to_pick"))) {
            order.put("cancelled_reason", "Cancelled by the delivery partner");
            next = "order_cancelled";
        } else if ("accepted".equals(done) && status.equals("allotted")) {
            next = "reach_pickup_location";
        } else if ("reach_pickup_location".equals(done) && status.equals(done)) {
            Reply far = farFrom(order, "pickup", here);
            if (far != null) {
                return far;
            }
            next = "preparing";
        } else if ("order_pick".equals(done) && status.equals("ready_to_pick")) {
            next = "otp_verify";
        } else if ("otp_verify".equals(done) && status.equals(done) && "pickup".equals(order.get("otp_for"))) {
            if (!String.valueOf(order.get("pickup_otp")).equals(string(json, "encryptedOtp"))) {
                return error(400, "Incorrect OTP, ask the vendor again");
            }
            order.put("otp_for", "drop");
            next = "reach_drop";
        } else if ("reach_drop".equals(done) && status.equals(done)) {
            Reply far = farFrom(order, "drop", here);
            if (far != null) {
                return far;
            }
            next = "otp_verify";
        } else if ("otp_verify".equals(done) && status.equals(done)) {
            if (!String.valueOf(order.get("drop_otp")).equals(string(json, "encryptedOtp"))) {
                int tries = (Integer) order.get("otp_attempts") + 1;
                order.put("otp_attempts", tries);
                if (tries >= OTP_ATTEMPTS) {
                    order.put("status", "upload_photo");
                    return error(400, "Incorrect OTP. Upload a photo of the delivery instead");
                }
                return error(400, "Incorrect OTP, " + (OTP_ATTEMPTS - tries) + " attempt(s) left");
            }
            next = "order_delivered";
        } else if ("upload_photo".equals(done) && status.equals(done)) {
            String image = string(json, "image_url");
            if (image == null || !uploads.containsKey(who(call) + "/" + image)) {
                return error(400, "Upload a photo of the delivery first");
            }
            next = "order_delivered";
        } else if ("order_cancelled".equals(status)) {
            return error(409, "This order was cancelled: " + order.get("cancelled_reason"));
        } else {
            return error(409, "The order is " + status + ", it can't be marked " + done);
        }
        order.put("status", next);
        if (next.equals("order_delivered")) {
            order.put("delivered_at", System.currentTimeMillis());
        }
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("order_id", order.get("id"));
        inner.put("orderStatus", next);
        inner.put("verification_code", Integer.parseInt((String) order.get("order_code")));
        inner.put("timer_blocks", new ArrayList<>());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order_status", next);
        out.put("details", inner);
        return ok(out);
    }

    private static Reply farFrom(Map<String, Object> order, String which, double[] here) {
        if (here == null) {
            return error(400, "Your location is needed");
        }
        double[] to = at(order, which);
        double m = metres(here[0], here[1], to[0], to[1]);
        return m <= REACH_METRES ? null
                : error(400, String.format(Locale.US, "You are %d m away from the %s location", Math.round(m), which));
    }

    private Object updatePreparation(Exchange call) {
        Map<String, Object> order = ownOrder(call, id(call.json()));
        if (order == null || id(call.json()) == 0) {
            return error(404, "Order not found");
        }
        String status = (String) order.get("status");
        if (status.equals("preparing")) {
            int polls = (Integer) order.get("polls") + 1;
            order.put("polls", polls);
            if (polls >= READY_AFTER_POLLS) {
                order.put("status", "ready_to_pick");
            }
        }
        return ok(Map.of("order_status", order.get("status")));
    }

    private Object uploadUrl(Exchange call) {
        String user = string(call.json(), "user_id");
        if (partnerOf(call) == null || user == null || user.isEmpty()) {
            return error(400, "No user");
        }
        uploadOwners.put(user, who(call));
        String host = call.header("Host");
        return ok(Map.of("url", "http://" + host + "/logistics-uploads/" + user + "/*"));
    }

    private Object upload(Exchange call) {
        // the pre-signed address carries no token: the upload belongs to the partner it was made for
        String owner = uploadOwners.get(call.param("user"));
        if (owner == null) {
            return new Reply(403, "No such upload address", "text/plain");
        }
        if (call.body.length == 0) {
            return new Reply(400, "Empty file", "text/plain");
        }
        uploads.put(owner + "/" + call.param("name"), call.body.length);
        return "";
    }

    // ------------------------------------------------------------------ earnings

    private List<Map<String, Object>> delivered(String who) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) {
            if (who.equals(o.get("partner")) && "order_delivered".equals(o.get("status"))) {
                out.add(o);
            }
        }
        out.sort((a, b) -> Long.compare((Long) b.get("delivered_at"), (Long) a.get("delivered_at")));
        return out;
    }

    private Object userEarning(Exchange call) {
        // a signed-in user who is not (yet) a partner has earned nothing: the home page asks for the
        // earnings while it registers the partner
        String today = day(System.currentTimeMillis());
        double todays = 0, balance = 0;
        int count = 0;
        for (Map<String, Object> o : delivered(who(call))) {
            double e = (Double) o.get("earning");
            balance += e;
            if (day((Long) o.get("delivered_at")).equals(today)) {
                todays += e;
                count++;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", "Today's earnings");
        out.put("title_value", rupees(todays));
        out.put("subtitle", count + " order(s) delivered today");
        out.put("current_balance", rupees(balance));
        return ok(out);
    }

    private static String day(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getDefault());
        return f.format(new Date(millis));
    }

    private static String group(String period, long millis) {
        String pattern = "weekly".equals(period) ? "YYYY-'W'ww" : "monthly".equals(period) ? "yyyy-MM" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    private Object earningsHistory(Exchange call) {
        if (partnerOf(call) == null) {
            return error(404, "Not registered as a delivery partner");
        }
        JsonObject json = call.json();
        String period = string(json, "period");
        if (!"daily".equals(period) && !"weekly".equals(period) && !"monthly".equals(period)) {
            return error(400, "period must be daily, weekly or monthly");
        }
        Double offset = number(json, "item_count");
        int from = offset == null ? 0 : Math.max(0, offset.intValue());
        TreeMap<String, List<Map<String, Object>>> groups = new TreeMap<>((a, b) -> b.compareTo(a));
        for (Map<String, Object> o : delivered(who(call))) {
            groups.computeIfAbsent(group(period, (Long) o.get("delivered_at")), k -> new ArrayList<>()).add(o);
        }
        List<Map<String, Object>> page = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            if (i++ < from || page.size() == HISTORY_PAGE) {
                continue;
            }
            double sum = 0;
            List<Map<String, Object>> transactions = new ArrayList<>();
            for (Map<String, Object> o : g.getValue()) {
                double e = (Double) o.get("earning");
                sum += e;
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("direction", "credit");
                t.put("icon", "");
                t.put("order_id", o.get("id"));
                t.put("subtitle", time((Long) o.get("delivered_at")));
                t.put("title", "Order #" + o.get("id"));
                t.put("value", rupees(e));
                t.put("value_subtitle", ((Map<?, ?>) o.get("pickup")).get("name"));
                transactions.add(t);
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("earning_amount", rupees(sum));
            entry.put("title", g.getKey());
            entry.put("transactions", transactions);
            entry.put("type", period);
            page.add(entry);
        }
        int next = from + page.size();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("earning_data", page);
        out.put("item_count", next >= groups.size() ? -1 : next);
        return ok(out);
    }

    // ------------------------------------------------------------------ the order socket

    /** Engine.IO 4's packet separator in a polling payload. */
    private static final char SEPARATOR = 0x1e;
    /** Milliseconds between the server's pings; a poll with nothing to send answers a ping then. */
    static final int PING_MS = 3000;

    /** One client (Engine.IO session): its namespaces and the packets waiting for its next poll. */
    private static final class SocketSession {
        final java.util.Set<String> namespaces = ConcurrentHashMap.newKeySet();
        final java.util.concurrent.LinkedBlockingQueue<String> out = new java.util.concurrent.LinkedBlockingQueue<>();
    }

    private final Map<String, SocketSession> sockets = new ConcurrentHashMap<>();
    /** Every event the app emitted on a socket: namespace, event, payload. */
    private final List<Map<String, Object>> socketEvents = java.util.Collections.synchronizedList(new ArrayList<>());

    private static Reply text(String body) {
        return new Reply(200, body, "text/plain; charset=UTF-8");
    }

    /** The order id of a namespace "/logistics/orders/{id}/socket", or null. */
    private static Long orderOf(String namespace) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/logistics/orders/(\\d+)/socket$").matcher(namespace);
        return m.matches() ? Long.valueOf(m.group(1)) : null;
    }

    /** Sends an event with the order id to every namespace whose order is the partner's. */
    private void pushToPartner(String partner, String event, long orderId) {
        for (SocketSession session : sockets.values()) {
            for (String namespace : session.namespaces) {
                Long id = orderOf(namespace);
                Map<String, Object> order = id == null ? null : orders.get(id);
                if (order != null && partner != null && partner.equals(order.get("partner"))) {
                    session.out.add("42" + namespace + "," + StandInServer.GSON.toJson(List.of(event, Map.of("order_id", orderId))));
                }
            }
        }
    }

    /** GET: the handshake (no sid), or the packets waiting (a ping when none come within PING_MS). */
    private Object socketPoll(Exchange call) throws InterruptedException {
        if (!"polling".equals(call.query.get("transport"))) {
            return new Reply(400, Map.of("code", 0, "message", "Transport unknown"));
        }
        String sid = call.query.get("sid");
        if (sid == null) {
            sid = Long.toHexString(random.nextLong());
            sockets.put(sid, new SocketSession());
            Map<String, Object> open = new LinkedHashMap<>();
            open.put("sid", sid);
            open.put("upgrades", List.of());
            open.put("pingInterval", PING_MS);
            open.put("pingTimeout", 20000);
            open.put("maxPayload", 1000000);
            return text("0" + StandInServer.GSON.toJson(open));
        }
        SocketSession session = sockets.get(sid);
        if (session == null) {
            return new Reply(400, Map.of("code", 1, "message", "Session ID unknown"));
        }
        // A ping goes out only when a poll finds nothing queued for PING_MS, so a client that
        // keeps receiving events is never pinged. An Engine.IO 4 server instead pings on its own
        // timer every pingInterval, whatever else it sends.
        String first = session.out.poll(PING_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        StringBuilder payload = new StringBuilder(first == null ? "2" : first);
        for (String next; (next = session.out.poll()) != null; ) {
            payload.append(SEPARATOR).append(next);
        }
        return text(payload.toString());
    }

    /** POST: the client's packets (connect to a namespace, events, pongs, close). */
    private Object socketSend(Exchange call) {
        SocketSession session = sockets.get(String.valueOf(call.query.get("sid")));
        if (session == null) {
            return new Reply(400, Map.of("code", 1, "message", "Session ID unknown"));
        }
        // Pong packets ("3") are skipped, and no session is ever dropped for a missing pong: a
        // session here ends only on the client's close packet "1". An Engine.IO 4 server instead
        // closes a session whose client sends no pong within pingInterval plus pingTimeout.
        for (String packet : call.text().split(String.valueOf(SEPARATOR))) {
            if (packet.equals("1")) {
                sockets.remove(call.query.get("sid"));
            } else if (packet.startsWith("4")) {
                socketPacket(session, packet.substring(1));
            }
        }
        return text("ok");
    }

    /** A Socket.IO packet: type digit, namespace ("/..." up to a comma), then the JSON data. */
    private void socketPacket(SocketSession session, String packet) {
        char type = packet.charAt(0);
        String rest = packet.substring(1);
        String namespace = "/";
        if (rest.startsWith("/")) {
            int comma = rest.indexOf(',');
            namespace = comma < 0 ? rest : rest.substring(0, comma);
            rest = comma < 0 ? "" : rest.substring(comma + 1);
        }
        String prefix = namespace.equals("/") ? "" : namespace + ",";
        if (type == '0') {
            Long id = orderOf(namespace);
            if (id == null || !orders.containsKey(id)) {
                session.out.add("44" + prefix + StandInServer.GSON.toJson(Map.of("message", "No such order")));
                return;
            }
            session.namespaces.add(namespace);
            session.out.add("40" + prefix + StandInServer.GSON.toJson(Map.of("sid", Long.toHexString(random.nextLong()))));
            if ("allotted".equals(orders.get(id).get("status"))) {
                // the offer waiting for the partner, for a client that connects after it was made
                session.out.add("42" + prefix + StandInServer.GSON.toJson(List.of("ondc_new_order", Map.of("order_id", id))));
            }
        } else if (type == '1') {
            session.namespaces.remove(namespace);
        } else if (type == '2') {
            com.google.gson.JsonArray data = com.google.gson.JsonParser.parseString(rest.replaceFirst("^\\d+", "")).getAsJsonArray();
            String event = data.get(0).getAsString();
            JsonElement payload = data.size() > 1 ? data.get(1) : null;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("namespace", namespace);
            e.put("event", event);
            e.put("data", String.valueOf(payload));
            socketEvents.add(e);
            if ("ORDER_ALLOCATION_REQUEST".equals(event) && payload != null && payload.isJsonObject()
                    && payload.getAsJsonObject().has("order_id")) {
                Map<String, Object> order = orders.get(payload.getAsJsonObject().get("order_id").getAsLong());
                if (order != null) {
                    order.put("tracked_at", System.currentTimeMillis());
                }
            }
        }
    }
}
