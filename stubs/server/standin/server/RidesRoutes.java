/* Part of the stand-in server (see StandInServer): the endpoints of the rides part's jobs. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The rides part: unlocking a vehicle by its QR code, the shared ride's end (quick ride end and the
 * server lock), ride history and a ride's bill, ride charges and the rate card, ride feedback and
 * NPS, and the issue reports.
 *
 * The fleet, the parking zones (Velora Centres), the cities and their tariffs are this server's
 * own data; every answer is computed from them, the request and the rides kept in memory.
 * A rider is told apart by the request's Authorization header: the signed-in user's phone
 * (AccountRoutes.user, as money keys the wallet), else the token, "guest" without one.
 *
 * Shared state (server.state): "rides.journeys" - Map journeyId -> ride (a Map: journey_id,
 * rider, bike_name, qr_code, bike_category, start_ms, start_lat, start_lng, open, and once ended
 * end_ms, end_lat, end_lng, amount, outside, and once rated rating and feedback: the stars' request), written here, for other parts (the ride screen, the
 * Bluetooth flows) and tests to read; "rides.history" - the ended rides (List, lock it), a deleted
 * account's taken out by AccountRoutes. Read: "account.tokens" and "account.users" (the rider), "home.pauses"
 * (the home part's pauses of a ride, billed at the pause fee); read and written:
 * "money.balance.<rider>" (a ride's fare is taken from the wallet). Written: "rides.issues" (the
 * issue reports, a List of request bodies; each opens a support ticket, SocialRoutes.reportTicket), "rides.issueSelection.<rider>",
 * "rides.reservationFeedback.<rider>". Read: "rides.feedbackPopups" (a List of popups, Maps of the
 * FeedbackPopupDetailsResponse fields, that follow a rated ride's stars; none when absent).
 */
public final class RidesRoutes implements StandInServer.Routes {

    /** A parked vehicle is "at" a zone, and a ride may end there, within this many metres. */
    static final double ZONE_RADIUS_M = 150;
    /** Outside a zone but this near it, the out-of-zone popup offers to try again rather than to go there. */
    static final double NEAR_ZONE_M = 500;
    /** A city's service area: this far from its centre. */
    static final double CITY_RADIUS_M = 40_000;
    /** Added when a rider chooses to end outside a Velora Centre (pay and end). */
    static final double OUT_OF_ZONE_FEE = 50;
    static final int PAGE_SIZE = 10;
    /** The reasons a rider may give with a ride's stars: feedback type id, English, Hindi. */
    static final Object[][] FEEDBACK_OPTIONS = {
            {1, "Vehicle was hard to find", "वाहन ढूँढना मुश्किल था"},
            {2, "Unlocking took long", "अनलॉक होने में देर लगी"},
            {3, "Battery ran low", "बैटरी कम थी"},
            {5, "Fare was higher than expected", "किराया उम्मीद से ज़्यादा था"},
    };

    /** id, name, city id, lat, lng. */
    static final Object[][] ZONES = {
            {101, "Koramangala 5th Block", 1, 12.9352, 77.6245},
            {102, "Indiranagar Metro", 1, 12.9784, 77.6408},
            {201, "Bandra West", 2, 19.0596, 72.8295},
    };
    /** id, name, lat, lng. */
    static final Object[][] CITIES = {
            {1, "Bengaluru", 12.9716, 77.5946},
            {2, "Mumbai", 19.0760, 72.8777},
    };
    /** city id, bike category, name, unlock fee, minutes a billing unit, fee a unit, pause fee a minute, deposit. */
    static final Object[][] TARIFFS = {
            {1, 1, "Move", 10.0, 1, 2.0, 0.5, 250.0},
            {1, 2, "Miracle", 15.0, 1, 3.0, 1.0, 500.0},
            {2, 1, "Move", 12.0, 1, 2.5, 0.5, 250.0},
            {2, 2, "Miracle", 18.0, 1, 3.5, 1.0, 500.0},
    };
    /** QR code, vehicle name, category, group, BLE id, battery %, lat, lng, under repair. */
    static final Object[][] FLEET = {
            {"1000001", "MVA0001", 1, 1, "DE:AD:00:00:00:01", 80.0, 12.9352, 77.6245, false},
            {"5000002", "MRC0002", 2, 2, "DE:AD:00:00:00:02", 64.0, 12.9784, 77.6408, false},
            {"5000003", "MRC0003", 2, 2, "DE:AD:00:00:00:03", 9.0, 12.9353, 77.6246, false},
            {"1000004", "MVA0004", 1, 1, "DE:AD:00:00:00:04", 90.0, 19.0596, 72.8295, true},
            {"1000006", "MVA0006", 1, 1, "DE:AD:00:00:00:06", 72.0, 12.9785, 77.6407, false},
    };

    private StandInServer server;
    private final Map<String, Map<String, Object>> journeys = new ConcurrentHashMap<>();
    /** Ended rides, oldest first, by ride id (the journey id as a number). */
    private final List<Map<String, Object>> history = new ArrayList<>();
    private final Map<String, JsonObject> npsRatings = new ConcurrentHashMap<>();
    private final Map<String, Integer> npsNotifyCounts = new ConcurrentHashMap<>();
    private int nextJourney = 5001;
    private int nextFeedback = 9001;
    private int nextSelection = 1;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.state.put("rides.journeys", journeys);
        server.state.put("rides.history", history);

        // --- unlocking by QR and the ride's end
        server.on("POST", "shared/api/v1/preRideCheck/v1", this::preRideCheck);
        server.on("POST", "shared/api/v1/ride-request-unlock", this::requestUnlock);
        server.on("POST", "shared/api/v1/end-ride-shared", this::endRideShared);
        server.on("POST", "shared/api/v1/send-lock-command", this::serverLock);
        // --- ride history and a ride's bill
        server.on("POST", "sd/api/v2/get-ride-bills-v1", this::rideBills);
        server.on("POST", "sd/api/v2/get-fare-details-v1", this::fareDetails);
        server.on("POST", "s/user-reciept-email", this::mailInvoice);
        // --- ride charges and the rate card
        server.on("GET", "sd/api/v2/getTariffStatsV1", this::rideCharges);
        server.on("GET", "s/getTariffStats", this::rateCard);
        // --- rating the ride, NPS
        server.on("GET", "chome/api/v2/get-feedback-details", this::feedbackDetails);
        server.on("POST", "chome/api/v2/feedback", this::rideFeedback);
        server.on("POST", "chome/api/v2/feedback-popup-details", this::feedbackPopups);
        server.on("POST", "yltr/api/v1/submit-reservation-feedback-v1", this::reservationFeedback);
        server.on("POST", "shared/api/v1/get-create-nps", this::npsData);
        server.on("POST", "shared/api/v1/update-rating", this::npsRating);
        server.on("POST", "shared/api/v1/update-nps-tags", this::npsTags);
        server.on("POST", "shared/api/v1/update-nps-notify-count", this::npsNotifyCount);
        // --- reporting issues
        server.on("POST", "s/user-reportsV1", this::reportIssue);
        server.on("POST", "s/sd-save-user-selection", this::saveIssueSelection);
    }

    // ------------------------------------------------------------------ unlock and end

    /** PreRideCheckNewModel: a ride may start where the rider has no open one (the home's unlock button). */
    private Object preRideCheck(Exchange call) {
        Map<String, Object> mine = openRideOf(rider(call));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", 200);
        out.put("rideAllowed", mine == null);
        out.put("message", mine == null ? "Scan a vehicle to ride" : "You already have a ride on " + mine.get("bike_name"));
        out.put("show_reservation_popup", false);
        out.put("onBoardBillPaid", true);
        return out;
    }

    private Object requestUnlock(Exchange call) {
        JsonObject body = call.json();
        String code = str(body, "bikeQrCode");
        String rider = rider(call);
        Object[] bike = null;
        for (Object[] b : FLEET) {
            if (((String) b[0]).equalsIgnoreCase(code == null ? "" : code.trim())) {
                bike = b;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("bike", null);
        out.put("multilock", null);
        if (bike == null) {
            out.put("message", "No vehicle has the code " + code + ". Check the code and try again.");
            return out;
        }
        if ((Boolean) bike[8]) {
            out.put("message", bike[1] + " is under repair. Please pick another vehicle.");
            return out;
        }
        Map<String, Object> mine = openRideOf(rider);
        if (mine != null && !bike[1].equals(mine.get("bike_name"))) {
            out.put("message", "You already have a ride on " + mine.get("bike_name") + ".");
            out.put("multilock", "End your ride on " + mine.get("bike_name") + " before unlocking another vehicle.");
            return out;
        }
        for (Map<String, Object> ride : journeys.values()) {
            if (Boolean.TRUE.equals(ride.get("open")) && bike[1].equals(ride.get("bike_name"))
                    && !rider.equals(ride.get("rider"))) {
                out.put("message", bike[1] + " is in use by another rider.");
                return out;
            }
        }
        double lat = num(body, "latitude");
        double lng = num(body, "longitude");
        Map<String, Object> ride = mine;
        if (ride == null) {
            ride = new ConcurrentHashMap<>();
            String id = String.valueOf(nextJourney++);
            ride.put("journey_id", id);
            ride.put("rider", rider);
            ride.put("bike_name", bike[1]);
            ride.put("qr_code", bike[0]);
            ride.put("bike_category", bike[2]);
            ride.put("bike_group", bike[3]);
            ride.put("start_ms", System.currentTimeMillis());
            ride.put("start_lat", lat == 0 ? (Double) bike[6] : lat);
            ride.put("start_lng", lng == 0 ? (Double) bike[7] : lng);
            ride.put("open", true);
            journeys.put(id, ride);
        }
        Object[] tariff = tariffAt((Double) ride.get("start_lat"), (Double) ride.get("start_lng"), (Integer) bike[2]);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("fault_check", 0);
        model.put("id", String.valueOf(bike[1]).substring(3));
        model.put("bike_name", bike[1]);
        model.put("qr_code", bike[0]);
        model.put("ble_id", bike[4]);
        for (Object[] lock : BleRoutes.VEHICLES) {
            // the vehicle's Bluetooth lock: its kind (the lock type code) and IMEI
            if (lock[0].equals(bike[1])) {
                model.put("lock_type", String.valueOf(lock[3]));
                model.put("imei", lock[2]);
            }
        }
        model.put("bike_category", bike[2]);
        model.put("bike_group", bike[3]);
        model.put("battery_percentage", bike[5]);
        model.put("isLocked", "1");
        model.put("journeyId", ride.get("journey_id"));
        model.put("serverTime", String.valueOf(System.currentTimeMillis()));
        model.put("can_unlock_from_server", true);
        double battery = (Double) bike[5];
        // 0.6 km of range for every percent of charge
        model.put("estimatedDistanceMessage", String.format(Locale.US, "Up to %.0f km", battery * 0.6));
        if (battery < 15) {
            model.put("warning_text", "Battery low (" + (int) battery + "%). Pick another vehicle for a long ride.");
        }
        if (tariff != null) {
            model.put("bike_tarrif", money((Double) tariff[3]) + " to unlock + " + money((Double) tariff[5])
                    + " / " + tariff[4] + " min");
            model.put("ride_charges", money((Double) tariff[5]) + "/min");
        }
        out.put("bike", model);
        out.put("message", "Vehicle " + bike[1] + " is ready to unlock");
        return out;
    }

    private Object endRideShared(Exchange call) {
        JsonObject body = call.json();
        Map<String, Object> ride = journeys.get(str(body, "journey_id"));
        if (ride == null || !Boolean.TRUE.equals(ride.get("open"))) {
            return new Reply(400, Map.of("status", 400, "message", "No open ride " + str(body, "journey_id"),
                    "error_code", 4001));
        }
        String bikeName = str(body, "bike_name");
        if (bikeName != null && !bikeName.equals(ride.get("bike_name"))) {
            return new Reply(400, Map.of("status", 400, "message", "Ride " + ride.get("journey_id") + " is not on "
                    + bikeName, "error_code", 4002));
        }
        double lat = num(body, "bike_lat");
        double lng = num(body, "bike_long");
        boolean payAndEnd = body.has("pay_and_end") && body.get("pay_and_end").getAsBoolean();
        Object[] zone = nearestZone(lat, lng);
        double distance = distance(lat, lng, (Double) zone[3], (Double) zone[4]);
        boolean inside = distance <= ZONE_RADIUS_M;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("inside_zone", inside);
        data.put("zone_id", inside ? zone[0] : 0);
        data.put("zone_name", inside ? zone[1] : null);
        Map<String, Object> nearest = new LinkedHashMap<>();
        nearest.put("id", zone[0]);
        nearest.put("yz_name", zone[1]);
        nearest.put("latitude", zone[3]);
        nearest.put("longitude", zone[4]);
        nearest.put("distance", Math.round(distance * 10) / 10.0);
        data.put("nearestZoneDetails", nearest);
        if (!inside && !payAndEnd) {
            // the ride goes on: the rider is shown the nearest centre and the fee of ending here
            data.put("pay_and_end_confirm_text", "Ending here adds an out-of-zone fee of " + money(OUT_OF_ZONE_FEE)
                    + ". The nearest Velora Centre, " + zone[1] + ", is " + Math.round(distance) + " m away.");
            Map<String, Object> popup = new LinkedHashMap<>();
            popup.put("title", "You are outside a Velora Centre");
            popup.put("subtitle", zone[1] + " is " + Math.round(distance) + " m away");
            // close to a centre (a fix off by some metres) the rider may try again; farther, is led there
            boolean near = distance <= NEAR_ZONE_M;
            popup.put("cta_btn_1_text", near ? "Try again" : "Go to " + zone[1]);
            popup.put("cta_btn_2_text", "Pay and end");
            popup.put("cta_btn_subtext_2", money(OUT_OF_ZONE_FEE) + " fee");
            popup.put("skip", false);
            popup.put("cta_btn_1_action", near ? "try_again_outside_yz" : "navigate_outside_yz");
            popup.put("cta_btn_2_action", "pay_penalty");
            popup.put("state", "outside_zone");
            data.put("popup_details", popup);
            data.put("bill_info", null);
            data.put("show_pay_now", false);
            return meta(200, "Outside a Velora Centre", data);
        }
        long end = System.currentTimeMillis();
        ride.put("end_ms", end);
        ride.put("end_lat", lat);
        ride.put("end_lng", lng);
        ride.put("end_zone", inside ? zone[1] : "Outside Velora Centre");
        ride.put("start_zone", ((Object[]) nearestZone((Double) ride.get("start_lat"), (Double) ride.get("start_lng")))[1]);
        ride.put("outside", !inside);
        Bill bill = bill(ride);
        ride.put("amount", bill.total);
        ride.put("open", false);
        synchronized (history) {
            history.add(ride);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("amount", bill.total);
        info.put("start_zone", ride.get("start_zone"));
        info.put("end_zone", ride.get("end_zone"));
        info.put("bill_details_text", "Bill details");
        info.put("is_outside_yz", !inside);
        info.put("billDetails", bill.lines);
        info.put("bike_category", ride.get("bike_category"));
        info.put("bike_group", ride.get("bike_group"));
        info.put("bike_name", ride.get("bike_name"));
        info.put("start_timestamp", ride.get("start_ms"));
        info.put("end_timestamp", end);
        info.put("journey_distance", distanceText(ride));
        info.put("total_chared_time", bill.minutes + " min");
        info.put("usage_time", bill.minutes + " min");
        info.put("journey_time", (float) bill.minutes);
        info.put("total_journey_time", bill.minutes + " min");
        info.put("journeyId", ride.get("journey_id"));
        info.put("start_latitude", ride.get("start_lat"));
        info.put("start_longitude", ride.get("start_lng"));
        info.put("end_latitude", lat);
        info.put("end_longitude", lng);
        data.put("bill_info", info);
        // the fare is taken from the wallet (money's "money.balance.<rider>"); what it can't cover is owed
        String walletKey = "money.balance." + ride.get("rider");
        Object balance = server.state.get(walletKey);
        double inWallet = balance instanceof Number ? ((Number) balance).doubleValue() : 0;
        double paid = Math.max(0, Math.min(inWallet, bill.total));
        if (paid > 0) {
            server.state.put(walletKey, inWallet - paid);
        }
        double owed = Math.round((bill.total - paid) * 100) / 100.0;
        data.put("outstanding_balance", owed);
        data.put("show_pay_now", owed > 0);
        data.put("show_feedback", true);
        data.put("show_yulu_coins", false);
        return meta(200, "Ride ended", data);
    }

    private Object serverLock(Exchange call) {
        JsonObject body = call.json();
        Map<String, Object> ride = journeys.get(str(body, "journey_id"));
        if (ride == null || !String.valueOf(ride.get("bike_name")).equals(str(body, "bike_name"))) {
            return new Reply(400, Map.of("status", 400, "message", "No ride " + str(body, "journey_id")
                    + " on " + str(body, "bike_name")));
        }
        ride.put("locked", true);
        return meta(200, "Lock command sent to " + ride.get("bike_name"), Map.of("is_locked", 1));
    }

    // ------------------------------------------------------------------ history

    private Object rideBills(Exchange call) {
        JsonObject body = call.json();
        int skip = body.has("skip") ? body.get("skip").getAsInt() : 0;
        String rider = rider(call);
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (history) {
            for (int i = history.size() - 1; i >= 0; i--) {
                if (rider.equals(history.get(i).get("rider"))) {
                    mine.add(history.get(i));
                }
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = Math.max(skip, 0); i < mine.size() && page.size() < PAGE_SIZE; i++) {
            Map<String, Object> ride = mine.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", Integer.parseInt((String) ride.get("journey_id")));
            row.put("bike_info", ride.get("start_zone") + " to " + ride.get("end_zone"));
            row.put("amount", money((Double) ride.get("amount")));
            row.put("bike_name", ride.get("bike_name"));
            row.put("timestamp", ride.get("end_ms"));
            row.put("time_details", minutes(ride) + " min");
            row.put("bike_category", ride.get("bike_category"));
            row.put("is_disabled_line", 0);
            row.put("bike_group", ride.get("bike_group"));
            row.put("journey_type", "shared");
            page.add(row);
        }
        int next = Math.max(skip, 0) + page.size();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", 200);
        out.put("message", page.isEmpty() && skip == 0 ? "No rides yet" : "ok");
        out.put("data", page);
        out.put("skip", next < mine.size() ? next : -1);
        return out;
    }

    private Object fareDetails(Exchange call) {
        String id = str(call.json(), "id");
        Map<String, Object> ride = journeys.get(id == null ? "" : id);
        if (ride == null || Boolean.TRUE.equals(ride.get("open")) || !rider(call).equals(ride.get("rider"))) {
            return meta(404, "No ended ride " + id, null);
        }
        Bill bill = bill(ride);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("start_zone", ride.get("start_zone"));
        data.put("end_zone", ride.get("end_zone"));
        data.put("invoice_details_text", "Ride charges");
        data.put("invoice_details_list", bill.lines);
        data.put("payment_details_list", new ArrayList<>());
        data.put("refund_details_list", new ArrayList<>());
        data.put("payment_details_text", "Payments");
        data.put("refund_details_text", "Refunds");
        data.put("bike_category", ride.get("bike_category"));
        data.put("final_amount", (int) Math.round(bill.total));
        data.put("final_amount_string", money(bill.total));
        data.put("bike_name", ride.get("bike_name"));
        // epoch seconds, as the details screen's Util.formatDateLong reads them
        data.put("start_timestamp", (Long) ride.get("start_ms") / 1000);
        data.put("end_timestamp", (Long) ride.get("end_ms") / 1000);
        data.put("journey_distance", distanceText(ride));
        data.put("total_chared_time", bill.minutes + " min");
        data.put("usage_time", bill.minutes + " min");
        data.put("ride_time", (bill.minutes - bill.pauseMinutes) + " min");
        data.put("charged_pause_time", bill.pauseMinutes + " min");
        data.put("cat_id", ride.get("bike_category"));
        data.put("yulu_points", 0);
        data.put("yulu_points_title", "");
        data.put("is_help_and_support_enabled", 1);
        data.put("help_and_support_title", "Need help with this ride?");
        data.put("help_and_support_subtitle", "Chat with us about ride " + id);
        data.put("help_and_support_link", "");
        data.put("is_outside_yz", Boolean.TRUE.equals(ride.get("outside")));
        data.put("wrongway_journey_detail", new ArrayList<>());
        data.put("bike_group", ride.get("bike_group"));
        data.put("show_invoice_detail", true);
        data.put("start_latitude", ride.get("start_lat"));
        data.put("start_longitude", ride.get("start_lng"));
        data.put("end_latitude", ride.get("end_lat"));
        data.put("end_longitude", ride.get("end_lng"));
        data.put("show_journey_map", false);
        data.put("is_journey_ooz", Boolean.TRUE.equals(ride.get("outside")));
        return meta(200, "ok", data);
    }

    private Object mailInvoice(Exchange call) {
        JsonObject body = call.json();
        String id = body.has("journeyId") ? body.get("journeyId").getAsString() : "";
        Map<String, Object> ride = journeys.get(id);
        if (ride == null || Boolean.TRUE.equals(ride.get("open"))) {
            return new Reply(400, Map.of("status", 400, "message", "No ended ride " + id));
        }
        ride.put("invoice_mailed", true);
        return Map.of("status", 200, "message", "The invoice of ride " + id + " is on its way to your email");
    }

    // ------------------------------------------------------------------ charges and rate card

    private Object rideCharges(Exchange call) {
        double lat = qnum(call, "latitude");
        double lng = qnum(call, "longitude");
        Object[] city = cityAt(lat, lng);
        Object[] userCity = cityAt(qnum(call, "userLatitude"), qnum(call, "userLongitude"));
        if (city == null) {
            return meta(400, "We are not in this area yet", null);
        }
        List<Map<String, Object>> geozones = new ArrayList<>();
        for (Object[] c : CITIES) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("centroid_lat", String.valueOf(c[2]));
            g.put("centroid_long", String.valueOf(c[3]));
            g.put("city", c[1]);
            g.put("geozone_name", c[1]);
            g.put("id", c[0]);
            g.put("isSelected", c == city);
            geozones.add(g);
        }
        List<Map<String, Object>> tariffs = new ArrayList<>();
        Map<String, Object> sd = null;
        for (Object[] t : TARIFFS) {
            if (!t[0].equals(city[0])) {
                continue;
            }
            List<Map<String, Object>> fares = new ArrayList<>();
            fares.add(Map.of("firstItem", "Unlock", "lastItem", money((Double) t[3])));
            fares.add(Map.of("firstItem", "Ride (every " + t[4] + " min)", "lastItem", money((Double) t[5])));
            fares.add(Map.of("firstItem", "Pause (a min)", "lastItem", money((Double) t[6])));
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("fareList", fares);
            plan.put("imageURL", null);
            // a pay-as-you-ride plan is drawn as the shared rides' three lines (view category 1)
            Map<String, Object> details = new LinkedHashMap<>();
            for (int i = 0; i < 3; i++) {
                String n = new String[]{"first", "second", "third"}[i];
                details.put(n + "Item", fares.get(i).get("firstItem"));
                details.put(n + "ItemDesc", fares.get(i).get("lastItem"));
            }
            plan.put("planDetails", details);
            plan.put("title", t[2] + " - pay as you ride");
            Map<String, Object> tariff = new LinkedHashMap<>();
            tariff.put("heading", t[2]);
            tariff.put("planList", List.of(plan));
            tariff.put("viewCategory", 1);
            tariffs.add(tariff);
            if (sd == null) {
                sd = new LinkedHashMap<>();
                sd.put("actual_price", money((Double) t[7]));
                // no offer on the deposit: the price is shown plain (an offer would grey it)
                sd.put("actual_price_color", "#212121");
                sd.put("bike_category_id", t[1]);
                sd.put("description", "Refundable security deposit in " + city[1]);
                sd.put("geozone_name", city[1]);
                sd.put("name", "Security deposit");
                sd.put("promo_price", money((Double) t[7]));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currentCityId", userCity == null ? null : userCity[0]);
        data.put("geozoneList", geozones);
        data.put("isIniseOz", userCity != null);
        data.put("sdDetails", sd);
        data.put("show_sd_card", sd == null ? 0 : 1);
        data.put("selectedZone", city[1]);
        data.put("tariffs", tariffs);
        return meta(200, "ok", data);
    }

    private Object rateCard(Exchange call) {
        double lat = qnum(call, "lat");
        double lng = qnum(call, "long");
        Object[] city = cityAt(lat, lng);
        if (city == null) {
            return new Reply(400, Map.of("status", 400, "message", "We are not in this area yet"));
        }
        List<Map<String, Object>> plans = new ArrayList<>();
        List<Map<String, Object>> deposits = new ArrayList<>();
        List<Integer> bikes = new ArrayList<>();
        for (Object[] t : TARIFFS) {
            if (!t[0].equals(city[0])) {
                continue;
            }
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("bike_category_id", t[1]);
            plan.put("billing_unit", t[4]);
            plan.put("billing_unit_fee", t[5]);
            plan.put("billing_unit_of_measurement", "min");
            plan.put("first_billing_unit_fee", t[5]);
            plan.put("keep_start_time", "21:00");
            plan.put("keep_end_time", "07:00");
            plan.put("max_keep_charge", (Double) t[6] * 600);
            plan.put("pause_charge", t[6]);
            plan.put("unlock_charge", t[3]);
            plans.add(plan);
            deposits.add(Map.of("bike_category_id", t[1], "promo_price", t[7], "actual_price", t[7]));
            bikes.add((Integer) t[1]);
        }
        List<Map<String, Object>> geozones = new ArrayList<>();
        for (Object[] c : CITIES) {
            geozones.add(Map.of("geozone_name", c[1], "centroid_lat", c[2], "centroid_long", c[3], "city", c[1]));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("results", plans);
        data.put("securityDeposit", deposits);
        data.put("availableBikes", bikes);
        data.put("geozoneList", geozones);
        data.put("is_inside_oz", 1);
        data.put("selectedZone", city[1]);
        return Map.of("status", 200, "message", "Rates in " + city[1], "data", data);
    }

    // ------------------------------------------------------------------ feedback and NPS

    /** FeedbackResponseModel: the ride feedback sheet's title and reasons, in the rider's language (query "locale"). */
    private Object feedbackDetails(Exchange call) {
        boolean hindi = "hi".equals(call.query.get("locale"));
        List<Map<String, Object>> options = new ArrayList<>();
        for (Object[] o : FEEDBACK_OPTIONS) {
            options.add(Map.of("feedback_type_id", o[0], "feedback_str", hindi ? o[2] : o[1]));
        }
        Map<String, Object> reasons = new LinkedHashMap<>();
        reasons.put("feedback_title", hindi ? "क्या ठीक नहीं रहा?" : "What could have been better?");
        reasons.put("feedback_subtitle", hindi ? "एक या अधिक चुनें" : "Pick one or more");
        reasons.put("options", options);
        Map<String, Object> feedbacks = new LinkedHashMap<>();
        for (String key : new String[]{"rating_1", "rating_2", "rating_3", "rating_4", "rating_5", "ride_less_than_2min"}) {
            feedbacks.put(key, reasons);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", hindi ? "अपनी सवारी को रेट करें" : "Rate your ride");
        data.put("feebacks", feedbacks);
        return meta(200, "ok", data);
    }

    private Object rideFeedback(Exchange call) {
        JsonObject body = call.json();
        int rating = body.has("rating") ? body.get("rating").getAsInt() : 0;
        if (rating < 1 || rating > 5) {
            return Map.of("status", 400, "message", "A rating is 1 to 5 stars");
        }
        if (body.has("other_issues_to_improve") && body.get("other_issues_to_improve").isJsonArray()) {
            for (JsonElement issue : body.getAsJsonArray("other_issues_to_improve")) {
                boolean known = false;
                for (Object[] o : FEEDBACK_OPTIONS) {
                    known |= o[0].equals(issue.getAsInt());
                }
                if (!known) {
                    return Map.of("status", 400, "message", "No reason " + issue + " to give");
                }
            }
        }
        String id = body.has("journey_id") && !body.get("journey_id").isJsonNull() ? body.get("journey_id").getAsString() : "";
        Map<String, Object> ride = journeys.get(id);
        if (ride == null || Boolean.TRUE.equals(ride.get("open"))) {
            return Map.of("status", 400, "message", "No ended ride " + id + " to rate");
        }
        ride.put("rating", rating);
        ride.put("feedback", body);
        return Map.of("status", 200, "message", "Thanks for rating your ride " + rating + " stars");
    }

    /** After a ride's stars (entity_id, the ride): the popups the server holds for a rated ride, else none. */
    private Object feedbackPopups(Exchange call) {
        String id = str(call.json(), "entity_id");
        Map<String, Object> ride = id == null ? null : journeys.get(id);
        Object popups = server.state.get("rides.feedbackPopups");
        boolean rated = ride != null && ride.containsKey("rating") && rider(call).equals(ride.get("rider"));
        return meta(200, "ok", rated && popups instanceof List ? popups : List.of());
    }

    private Object reservationFeedback(Exchange call) {
        JsonObject body = call.json();
        long rating = body.has("rating") && !body.get("rating").isJsonNull() ? body.get("rating").getAsLong() : 0;
        if (rating < 1 || rating > 5) {
            return new Reply(400, Map.of("status", 400, "message", "A rating is 1 to 5 stars"));
        }
        server.state.put("rides.reservationFeedback." + rider(call), body);
        return meta(200, "Thanks for your feedback", Map.of());
    }

    private Object npsData(Exchange call) {
        JsonObject body = call.json();
        String event = str(body, "feedback_event");
        String actions = str(body, "feedback_actions");
        String key = rider(call) + "|" + actions;
        if (npsRatings.containsKey(key)) {
            // asked and answered already: nothing to ask
            return meta(200, "Already rated", null);
        }
        if ("on_ride".equals(event) && (!body.has("feedback_event_id") || body.get("feedback_event_id").isJsonNull())) {
            // the on-ride survey is about a ride: a rider on the map without one is not asked
            return meta(200, "No ride to rate", null);
        }
        List<Map<String, Object>> ratings = new ArrayList<>();
        for (int r = 0; r <= 10; r++) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("rating_text", r);
            a.put("rating_text_color", "#414141");
            a.put("rating_text_bg_color", "#FFFFFF");
            a.put("rating_text_selected_color", "#FFFFFF");
            a.put("rating_text_selected_bg_color", r <= 6 ? "#CE4545" : r <= 8 ? "#F2A93B" : "#2FA84F");
            a.put("cta_btn_text", "Submit");
            a.put("cta_btn_color", "#277DF1");
            List<Map<String, Object>> reasons = new ArrayList<>();
            String[] texts = r <= 6 ? new String[] {"Vehicle condition", "Unlocking took long", "Fare"}
                    : r <= 8 ? new String[] {"Battery range", "Finding a centre"} : new String[] {"Easy unlock", "Smooth ride"};
            for (int i = 0; i < texts.length; i++) {
                reasons.add(Map.of("id", (r <= 6 ? 10 : r <= 8 ? 20 : 30) + i, "feedback_str", texts[i]));
            }
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("title", r <= 6 ? "What went wrong?" : r <= 8 ? "What could be better?" : "What did you like?");
            sub.put("subtitle", "Pick all that apply");
            sub.put("feedback_list", reasons);
            a.put("sub_feedbacks", sub);
            ratings.add(a);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("action_data", ratings);
        data.put("cta_button_text", "Submit");
        data.put("cta_button_submit_text", "Submit");
        data.put("feedback_type_id", Math.abs((event + "|" + actions).hashCode()) % 1000);
        data.put("max_rating_text_new", "Very likely");
        data.put("min_rating_text_new", "Not likely");
        data.put("title", "How likely are you to recommend Velora to a friend?");
        return meta(200, "ok", data);
    }

    private Object npsRating(Exchange call) {
        JsonObject body = call.json();
        String rating = str(body, "rating");
        int value;
        try {
            value = Integer.parseInt(rating == null ? "" : rating.trim());
        } catch (NumberFormatException e) {
            return meta(400, "Not a rating: " + rating, null);
        }
        if (value < 0 || value > 10) {
            return meta(400, "A rating is 0 to 10", null);
        }
        body.addProperty("user_feedback_id", nextFeedback++);
        npsRatings.put(rider(call) + "|" + str(body, "feedback_actions"), body);
        return meta(200, "ok", Map.of("user_feedback_id", body.get("user_feedback_id").getAsLong()));
    }

    private Object npsTags(Exchange call) {
        JsonObject body = call.json();
        long id = body.has("user_feedback_id") ? body.get("user_feedback_id").getAsLong() : 0;
        JsonObject rated = null;
        for (JsonObject r : npsRatings.values()) {
            if (r.get("user_feedback_id").getAsLong() == id) {
                rated = r;
            }
        }
        if (rated == null) {
            return meta(404, "No rating " + id, null);
        }
        rated.add("tag_ids", body.has("tag_ids") ? body.get("tag_ids") : new JsonArray());
        rated.add("message", body.has("message") ? body.get("message") : null);
        int score = Integer.parseInt(rated.get("rating").getAsString().trim());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", score >= 9 ? "Thanks for the love!" : "Thanks, we will work on it");
        data.put("subtitle", "Your " + score + "/10 and " + rated.get("tag_ids").getAsJsonArray().size()
                + " reason(s) reached us");
        data.put("cta_text", "Done");
        data.put("cta_text_color", "#277DF1");
        return meta(200, "ok", data);
    }

    private Object npsNotifyCount(Exchange call) {
        JsonObject body = call.json();
        String key = rider(call) + "|" + str(body, "feedback_actions");
        int count = npsNotifyCounts.merge(key, 1, Integer::sum);
        JsonObject data = new JsonObject();
        data.addProperty("notify_count", count);
        return meta(200, "ok", data);
    }

    // ------------------------------------------------------------------ issues

    private Object reportIssue(Exchange call) {
        JsonObject body = call.json();
        String email = str(body, "email");
        String comments = str(body, "comments");
        boolean chosen = body.has("issueList") && body.get("issueList").isJsonArray() && body.getAsJsonArray("issueList").size() > 0;
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || ((comments == null || comments.isBlank()) && !chosen)) {
            return new Reply(400, Map.of("status", 400, "message", "An issue needs a comment or a chosen issue, and a valid email"));
        }
        @SuppressWarnings("unchecked")
        List<JsonObject> reports = (List<JsonObject>) server.state.computeIfAbsent("rides.issues", k -> new ArrayList<JsonObject>());
        synchronized (reports) {
            reports.add(body);
            return Map.of("status", 200, "message", "Ticket #" + SocialRoutes.reportTicket(server, call, body).get("id") + ": " + str(body, "subject"));
        }
    }

    private Object saveIssueSelection(Exchange call) {
        String identifier = str(call.json(), "selection_identifier");
        if (identifier == null || identifier.isBlank()) {
            return new Reply(400, Map.of("status", 400, "message", "No issue chosen"));
        }
        server.state.put("rides.issueSelection." + rider(call), identifier);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("fieldCount", 0);
        res.put("affectedRows", 1);
        res.put("insertId", nextSelection++);
        res.put("serverStatus", 2);
        res.put("warningCount", 0);
        res.put("message", "Saved " + identifier);
        res.put("changedRows", 0);
        return meta(200, "ok", Map.of("save_selection_data_res", res));
    }

    // ------------------------------------------------------------------ rules

    /**
     * The bill of a ride: unlock fee, the started billing units of its ridden minutes, the whole
     * minutes it was paused at the pause fee (at most what the pause sheet said a pause may cost),
     * out-of-zone fee.
     */
    static final class Bill {
        long minutes;
        long pauseMinutes;
        double total;
        List<Map<String, Object>> lines = new ArrayList<>();
    }

    private Bill bill(Map<String, Object> ride) {
        Bill bill = new Bill();
        bill.minutes = minutes(ride);
        // the server's pauses of the ride (home part's "home.pauses"), until the ride's end
        Object pauses = server.state.get("home.pauses");
        Object pause = pauses instanceof Map ? ((Map<?, ?>) pauses).get(ride.get("journey_id")) : null;
        long end = ride.get("end_ms") == null ? System.currentTimeMillis() : (Long) ride.get("end_ms");
        @SuppressWarnings("unchecked")
        long pausedSeconds = HomeRoutes.pausedSeconds((Map<String, Object>) pause, end / 1000);
        bill.pauseMinutes = Math.min(pausedSeconds / 60, bill.minutes);
        Object[] t = tariffAt((Double) ride.get("start_lat"), (Double) ride.get("start_lng"), (Integer) ride.get("bike_category"));
        double unlock = t == null ? 0 : (Double) t[3];
        int unit = t == null ? 1 : (Integer) t[4];
        double unitFee = t == null ? 0 : (Double) t[5];
        long ridden = bill.minutes - bill.pauseMinutes;
        long units = (ridden + unit - 1) / unit;
        double ride_ = units * unitFee;
        bill.lines.add(line("Unlock fee", unlock));
        bill.lines.add(line("Ride time (" + ridden + " min x " + money(unitFee) + ")", ride_));
        bill.total = unlock + ride_;
        if (bill.pauseMinutes > 0) {
            double pauseFee = t == null ? 0 : (Double) t[6];
            double paused = Math.min(bill.pauseMinutes * pauseFee, HomeRoutes.MAX_KEEP_CHARGE);
            bill.lines.add(line("Pause time (" + bill.pauseMinutes + " min x " + money(pauseFee) + ")", paused));
            bill.total += paused;
        }
        if (Boolean.TRUE.equals(ride.get("outside"))) {
            bill.lines.add(line("Out-of-zone fee", OUT_OF_ZONE_FEE));
            bill.total += OUT_OF_ZONE_FEE;
        }
        bill.lines.add(line("Total", bill.total));
        // the bill's rows as the invoice list draws them: fee rows, then the total in bold
        bill.lines.get(bill.lines.size() - 1).put("type", "bold");
        return bill;
    }

    private static Map<String, Object> line(String title, double value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("value", money(value));
        m.put("type", "normal");
        return m;
    }

    /** Started minutes of a ride, at least one. */
    private static long minutes(Map<String, Object> ride) {
        long end = ride.get("end_ms") == null ? System.currentTimeMillis() : (Long) ride.get("end_ms");
        long ms = end - (Long) ride.get("start_ms");
        return Math.max(1, (ms + 59_999) / 60_000);
    }

    private static String distanceText(Map<String, Object> ride) {
        if (ride.get("end_lat") == null) {
            return "0.0 km";
        }
        return String.format(Locale.US, "%.1f km", distance((Double) ride.get("start_lat"), (Double) ride.get("start_lng"),
                (Double) ride.get("end_lat"), (Double) ride.get("end_lng")) / 1000);
    }

    private Map<String, Object> openRideOf(String rider) {
        for (Map<String, Object> ride : journeys.values()) {
            if (Boolean.TRUE.equals(ride.get("open")) && rider.equals(ride.get("rider"))) {
                return ride;
            }
        }
        return null;
    }

    private static Object[] nearestZone(double lat, double lng) {
        Object[] best = ZONES[0];
        for (Object[] z : ZONES) {
            if (distance(lat, lng, (Double) z[3], (Double) z[4]) < distance(lat, lng, (Double) best[3], (Double) best[4])) {
                best = z;
            }
        }
        return best;
    }

    private static Object[] cityAt(double lat, double lng) {
        for (Object[] c : CITIES) {
            if (distance(lat, lng, (Double) c[2], (Double) c[3]) <= CITY_RADIUS_M) {
                return c;
            }
        }
        return null;
    }

    private static Object[] tariffAt(double lat, double lng, int category) {
        Object[] city = cityAt(lat, lng);
        for (Object[] t : TARIFFS) {
            if (city != null && t[0].equals(city[0]) && t[1].equals(category)) {
                return t;
            }
        }
        return null;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static String money(double amount) {
        return String.format(Locale.US, "\u20b9%.2f", amount);
    }

    private static Map<String, Object> meta(int status, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("message", message);
        out.put("data", data);
        return out;
    }

    /** The rider: the phone of the signed-in user (as money keys the wallet), else the token, else "guest". */
    private String rider(Exchange call) {
        Map<String, Object> user = AccountRoutes.user(server, call);
        if (user != null && user.get("phone") != null) {
            return String.valueOf(user.get("phone"));
        }
        String token = call.header("Authorization");
        return token == null || token.isBlank() ? "guest" : token;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double qnum(Exchange call, String key) {
        try {
            return Double.parseDouble(call.query.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
