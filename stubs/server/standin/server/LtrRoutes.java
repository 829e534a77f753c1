/* Part of the stand-in server (see StandInServer): the endpoints of the ltr part's jobs. */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Long-term rentals (plans, estimate, booking, extension, landing map, lease status, end), the
 * offline-rental health check and the prive programme.
 *
 * Riders are told apart by their Authorization header: the rider that {@code
 * server.state["account.tokens"]} (the account part's token -> rider) gives, else the token, else
 * "guest". Shared state read: {@code server.state["server.offline"]} (Boolean, set by
 * whoever takes the server "down"; the health answer reports it) and the wallet {@code
 * "money.balance.<phone>"} (MoneyRoutes'; a booked rental's invoice offers it and its payment takes
 * from it). The instance is kept under
 * {@code server.state["ltr.routes"]} so that a test can hand a rider a running rental
 * ({@link #startLease}), which here only a paid booking would do.
 *
 * Each station's rental vehicles of a kind are named LTR&lt;category&gt;&lt;station id&gt;&lt;n&gt;
 * (n from 001): its free ones and the one that a booked rental holds there. A booked rental's
 * rider takes one at the station nearest the rider (can-bike-attach checks it, self-bike-attach
 * takes it and the rental goes LIVE on it, {@link Lease#bike}).
 */
public final class LtrRoutes implements StandInServer.Routes {

    /** Price per day (rupees) of each vehicle category that is rented long-term. */
    static final Map<Integer, Integer> DAY_RATE = Map.of(3, 150, 5, 200, 6, 250);
    /** The name a rider sees of each category (AppConstants.BikeCategory). */
    static final Map<Integer, String> CATEGORY_NAME = Map.of(3, "Miracle", 5, "Dex", 6, "Express");
    /** Prive (premium) per-day rate of each category. */
    static final Map<Integer, Integer> PRIVE_RATE = Map.of(1, 400, 3, 300);
    /** Durations offered; longer ones are cheaper per day. */
    static final int[] DURATIONS = {7, 15, 30};
    static final int MIN_DAYS = 7;
    static final int MAX_DAYS = 60;
    static final double SECURITY_DEPOSIT = 1000;

    /** The service city's centre; the landing map is "outside" farther than CITY_RADIUS_M. */
    static final double CITY_LAT = 12.9716;
    static final double CITY_LNG = 77.5946;
    static final double CITY_RADIUS_M = 25000;
    static final double LANDING_RADIUS_M = 2000;

    /** A rider's rental. */
    public static final class Lease {
        public final int orderId;
        public final int category;
        public int days;
        /** PENDING (booked, not paid), RESERVED / LIVE (running), EXPIRED (its days ran out, not yet ended), ENDED. */
        public String status;
        public int zoneId;
        /** The vehicle the rider took at a station (self-bike-attach); null while none is taken. */
        public String bike;
        /** When its days run out (epoch seconds; the app's end date), from its payment. */
        public long endsAt;

        Lease(int orderId, int category, int days, String status, int zoneId) {
            this.orderId = orderId;
            this.category = category;
            this.days = days;
            this.status = status;
            this.zoneId = zoneId;
        }

        boolean running() {
            return "RESERVED".equals(status) || "LIVE".equals(status);
        }
    }

    /** A y-max station with the rental vehicles parked there, by category. */
    static final class Zone {
        final int id;
        final String name;
        final double lat;
        final double lng;
        final Map<Integer, Integer> vehicles = new ConcurrentHashMap<>();

        Zone(int id, String name, double lat, double lng, int miracle, int dex, int express) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
            vehicles.put(3, miracle);
            vehicles.put(5, dex);
            vehicles.put(6, express);
        }
    }

    private final Map<String, Lease> leases = new ConcurrentHashMap<>();
    private final Map<String, List<Lease>> pastLeases = new ConcurrentHashMap<>();
    private final Map<Integer, Map<String, Object>> extensions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> priveOrders = new ConcurrentHashMap<>();
    /** Battery swaps by request id (the rental's order id): the step reached (AppConstants.SwapProcessType id). */
    private final Map<String, Integer> swapSteps = new ConcurrentHashMap<>();
    /**
     * Batteries by QR code: where each one is ("vehicle:<order id>", "station:<zone id>" charged,
     * "out" taken from a vehicle at a swap, "picked:<order id>" scanned for a vehicle at a swap). A
     * rental's vehicle carries battery "BT<order id>0"; each station keeps three charged ones
     * "BT9<zone id>01".."BT9<zone id>03" (see {@link #battery}).
     */
    private final Map<String, String> batteries = new ConcurrentHashMap<>();
    private final AtomicInteger orderIds = new AtomicInteger(5000);
    /** The vehicle that each rider's can-bike-attach checked, "<name>@<zone id>". */
    private final Map<String, String> checked = new ConcurrentHashMap<>();
    private final List<Zone> zones = new ArrayList<>();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.state.put("ltr.routes", this);
        zones.add(new Zone(1, "Y-Max Indiranagar", CITY_LAT + 0.004, CITY_LNG + 0.004, 4, 2, 0));
        zones.add(new Zone(2, "Y-Max MG Road", CITY_LAT - 0.006, CITY_LNG + 0.002, 3, 0, 2));
        zones.add(new Zone(3, "Y-Max Whitefield", CITY_LAT + 0.02, CITY_LNG + 0.15, 5, 5, 5));

        server.on("POST", "s/ltr-available-plans", this::availablePlans);
        server.on("POST", "yltr/api/v1/rental-available-duration", this::availableDuration);
        server.on("POST", "yltr/api/v1/rental-available-distance", this::availableDistance);
        server.on("POST", "yltr/api/v1/recommended-popup-v2", this::recommendation);
        server.on("POST", "s/v2/get-lease-bill-estimate", this::billEstimate);
        server.on("POST", "yltr/api/v1/ltr-unlock-popup", this::unlockPopup);
        server.on("POST", "yltr/api/v1/create-reservation", this::createReservation);
        server.on("POST", "s/submit-lease-extend-requests", this::extendLease);
        server.on("POST", "topup/v1/promo-plan-applyV2", this::payFromWallet);
        server.on("POST", "yltr/api/v1/rental-landing", this::landing);
        server.on("POST", "yltr/api/v1/get-lease-status", this::leaseStatus);
        server.on("POST", "yltr/api/v1/end-lease-at-zone", this::endLease);
        server.on("POST", "yhealth/health", this::health);
        server.on("POST", "ytoken/api/v1/token-status", this::tokenStatus);
        server.on("POST", "ytoken/api/v1/ymax-swap-details", this::swapDetails);
        server.on("POST", "ytoken/api/v1/update-diy-swap-request", this::updateSwap);
        server.on("POST", "ytoken/api/v1/create-diy-swap-request", this::createSwap);
        server.on("POST", "ytoken/api/v1/verify-battery-qr", this::verifyBattery);
        server.on("POST", "ytoken/api/v1/close-diy-token", this::closeToken);
        server.on("POST", "yltr/api/v1/ltr-map-elements", this::mapElements);
        server.on("GET", "shared/api/v1/pre-ride-screen-resource", this::preRideResource);
        server.on("POST", "yltr/api/v1/can-bike-attach", this::canAttach);
        server.on("POST", "yltr/api/v1/self-bike-attach", this::selfAttach);
        server.on("GET", "s/get-kyc-details", this::kycDetails);
        server.on("POST", "s/v3/get-prive-config-details", this::priveConfig);
        server.on("POST", "s/v2/get-book-prive-bill", this::priveBill);
        server.on("POST", "s/v1/book-prive", this::bookPrive);
        server.on("POST", "s/get-prive-status", this::priveStatus);
        server.on("POST", "s/extend-prive-submit", this::extendPrive);
    }

    /** Gives the rider a running rental (status RESERVED) of the category for the days. */
    public Lease startLease(String rider, int category, int days) {
        Lease lease = new Lease(orderIds.incrementAndGet(), category, days, "RESERVED", zones.get(0).id);
        lease.bike = "LTR" + category + String.format("%04d", lease.orderId % 10000);
        lease.endsAt = System.currentTimeMillis() / 1000 + days * 86400L;
        leases.put(rider, lease);
        return lease;
    }

    /** The rider's rental has run its days: it waits for the rider to end it. */
    public Lease expireLease(String rider) {
        Lease lease = leases.get(rider);
        lease.status = "EXPIRED";
        lease.endsAt = System.currentTimeMillis() / 1000;
        return lease;
    }

    public Lease lease(String rider) {
        return leases.get(rider);
    }

    // ---- plans, recommendation, estimate ----

    private Object availablePlans(Exchange call) {
        JsonObject body = call.json();
        int category = intOf(body, "bike_category", 0);
        if (!DAY_RATE.containsKey(category)) {
            return error(400, "No rental plans for this vehicle");
        }
        List<Map<String, Object>> plans = new ArrayList<>();
        for (int days : DURATIONS) {
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("days", days);
            plan.put("plan_id", planId(category, days));
            plan.put("price_per_day", money(perDay(category, days)));
            plan.put("total_price", money(total(category, days)));
            plan.put("tag_text", discount(days) > 0 ? Math.round(discount(days) * 100) + "% off" : null);
            plan.put("bike_category", category);
            plan.put("bike_group_id", intOf(body, "bike_group", 0));
            plan.put("discount_text", discount(days) > 0 ? "Save " + money(DAY_RATE.get(category) * days - total(category, days)) : null);
            plans.add(plan);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("plan_title", "Choose your plan");
        data.put("toolbar_title", "Rental plans");
        data.put("plan_duration_list", plans);
        data.put("plan_default_select_id", planId(category, DURATIONS[DURATIONS.length - 1]));
        data.put("enable_next_button", true);
        data.put("minimum_days", MIN_DAYS);
        data.put("total_days", MAX_DAYS);
        data.put("default_selected_days", DURATIONS[DURATIONS.length - 1]);
        data.put("show_custom_selection", true);
        return ok(data);
    }

    /**
     * The plan screen's vehicles: each category rented long-term that a station within
     * CITY_RADIUS_M of the rider has, with its durations.
     */
    private Object availableDuration(Exchange call) {
        JsonObject body = call.json();
        double lat = doubleOf(body, "latitude");
        double lng = doubleOf(body, "longitude");
        List<Map<String, Object>> bikes = new ArrayList<>();
        for (int category : new int[] {3, 5, 6}) {
            boolean near = false;
            for (Zone zone : zones) {
                near |= zone.vehicles.getOrDefault(category, 0) > 0 && distance(lat, lng, zone.lat, zone.lng) <= CITY_RADIUS_M;
            }
            if (!near) {
                continue;
            }
            Map<String, Object> bike = new LinkedHashMap<>();
            bike.put("bike_category", category);
            bike.put("bike_group", category);
            bike.put("category_name", CATEGORY_NAME.get(category));
            bike.put("default_custom_selected_days", DURATIONS[DURATIONS.length - 1]);
            bike.put("default_selected_days", DURATIONS[DURATIONS.length - 1]);
            bike.put("minimum_days_for_custom_selection", MIN_DAYS);
            bike.put("total_days_for_custom_selection", MAX_DAYS);
            bike.put("days", DURATIONS);
            bikes.add(bike);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("available_bikes", bikes);
        data.put("toolbar_title", "Rental plans");
        data.put("plan_title", "Choose your plan");
        data.put("select_vehicle_title", "Choose your vehicle");
        data.put("button_text", "Next");
        data.put("enable_next_button", !bikes.isEmpty());
        data.put("error_message", bikes.isEmpty() ? "No rental vehicles near you" : null);
        data.put("outside_operational_hours", false);
        return ok(data);
    }

    /** The durations of one vehicle (bike_category; bike_group carries the days to preselect). */
    private Object availableDistance(Exchange call) {
        JsonObject body = call.json();
        int category = intOf(body, "bike_category", 0);
        if (!DAY_RATE.containsKey(category)) {
            return error(400, "No rental plans for this vehicle");
        }
        int preselect = intOf(body, "bike_group", DURATIONS[DURATIONS.length - 1]);
        List<Map<String, Object>> plans = new ArrayList<>();
        for (int days : DURATIONS) {
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("bike_category", category);
            plan.put("plan_id", planId(category, days));
            plan.put("distance", days + " days");
            plan.put("title", days + " days");
            plan.put("total_price", money(total(category, days)));
            plan.put("unit_of_measurement", "days");
            plan.put("unit_of_measurement_duration", days + " days");
            plan.put("slashthrough_price", discount(days) > 0 ? money(DAY_RATE.get(category) * days) : null);
            plan.put("tag_text", discount(days) > 0 ? Math.round(discount(days) * 100) + "% off" : null);
            plan.put("show_tag", discount(days) > 0 ? 1 : 0);
            plan.put("tag_color", "#2E7D32");
            plan.put("card_bg_color", "#E8F5E9");
            plan.put("is_clickable", true);
            plans.add(plan);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("plan_default_select_id", planId(category, preselect));
        data.put("plan_duration_list", plans);
        data.put("plan_header", CATEGORY_NAME.get(category) + " from " + money(perDay(category, DURATIONS[DURATIONS.length - 1])) + "/day");
        data.put("plan_footer", "Security deposit " + money(SECURITY_DEPOSIT));
        data.put("cta_footer_status", 0);
        data.put("cta_footer_text", "Prices include taxes");
        return ok(data);
    }

    /** The last ended rental's plan, and one step longer as the recommendation. */
    private Object recommendation(Exchange call) {
        List<Lease> past = pastLeases.getOrDefault(rider(call), List.of());
        Map<String, Object> data = new LinkedHashMap<>();
        if (past.isEmpty()) {
            data.put("show_recm_popup", false);
            data.put("recmd_popup", null);
            return ok(data);
        }
        Lease last = past.get(past.size() - 1);
        int next = last.days;
        for (int days : DURATIONS) {
            if (days > last.days) {
                next = days;
                break;
            }
        }
        Map<String, Object> popup = new LinkedHashMap<>();
        popup.put("title", "Rent again for longer");
        popup.put("subtitle", "Your last plan was " + last.days + " days");
        popup.put("last_plan_card", planCard(last.category, last.days));
        popup.put("reco_plan_card", planCard(last.category, next));
        data.put("show_recm_popup", true);
        data.put("recmd_popup", popup);
        return ok(data);
    }

    private Map<String, Object> planCard(int category, int days) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bike_category", category);
        card.put("plan_id", planId(category, days));
        card.put("distance", days + " days");
        card.put("total_price", money(total(category, days)));
        card.put("unit_of_measurement", "days");
        card.put("slashthrough_price", money(DAY_RATE.get(category) * days));
        return card;
    }

    /**
     * The bill of the chosen days: out of MIN_DAYS..MAX_DAYS the plan is unavailable; a rider a
     * few days short of a longer plan that costs no more in total is shown that plan.
     */
    private Object billEstimate(Exchange call) {
        JsonObject body = call.json();
        int category = intOf(body, "bike_category", 0);
        int days = intOf(body, "days", 0);
        if (!DAY_RATE.containsKey(category)) {
            return error(400, "No rental plans for this vehicle");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        boolean available = days >= MIN_DAYS && days <= MAX_DAYS;
        data.put("days", days);
        data.put("plan_id", planId(category, days));
        data.put("plan_price", available ? money(total(category, days)) : null);
        data.put("plan_per_day_text", available ? money(perDay(category, days)) + "/day" : null);
        data.put("plan_available", available);
        data.put("plan_unavailable_text", available ? null
                : "Plans run from " + MIN_DAYS + " to " + MAX_DAYS + " days");
        data.put("show_direct_discount_text", available && discount(days) > 0);
        data.put("direct_discount_text", available && discount(days) > 0
                ? Math.round(discount(days) * 100) + "% off on " + days + " days" : null);
        Map<String, Object> recommended = null;
        if (available) {
            for (int longer : DURATIONS) {
                if (longer > days && total(category, longer) <= total(category, days)) {
                    recommended = new LinkedHashMap<>();
                    recommended.put("days", longer);
                    recommended.put("plan_text", longer + " days for the same price");
                    recommended.put("plan_id", planId(category, longer));
                    recommended.put("total_amount", money(total(category, longer)));
                    recommended.put("per_day_amount", money(perDay(category, longer)));
                    break;
                }
            }
        }
        data.put("show_recommended_plan", recommended != null);
        data.put("recommended_plan", recommended);
        return ok(data);
    }

    /** The booking checks: a rider with an unfinished rental may only extend it. */
    private Object unlockPopup(Exchange call) {
        JsonObject body = call.json();
        Lease lease = leases.get(rider(call));
        boolean extending = "true".equalsIgnoreCase(strOf(body, "is_for_extend"));
        Map<String, Object> data = new LinkedHashMap<>();
        boolean blocked = lease != null && !"ENDED".equals(lease.status) && !extending;
        data.put("show_popup", blocked);
        data.put("response_event", blocked ? "rental_limit_reached" : null);
        data.put("title", blocked ? "You already have a rental" : null);
        data.put("subtitle", blocked ? "Order " + lease.orderId + " is " + lease.status.toLowerCase() : null);
        data.put("cta_one_text", blocked ? "OK" : null);
        data.put("cta_one_show", blocked);
        data.put("action", strOf(body, "show_alert_feature"));
        return ok(data);
    }

    // ---- booking and extension ----

    private Object createReservation(Exchange call) {
        JsonObject body = call.json();
        String rider = rider(call);
        int category = intOf(body, "bike_id", 0);
        int planId = intOf(body, "lease_sd_category_id", 0);
        int days = planId % 1000;
        if (planId / 1000 != category || !DAY_RATE.containsKey(category) || days < MIN_DAYS || days > MAX_DAYS) {
            return error(400, "This plan is not available for the vehicle");
        }
        Lease current = leases.get(rider);
        if (current != null && "PENDING".equals(current.status)) { // an unpaid booking gives way, its vehicle back at its station
            zones.stream().filter(z -> z.id == current.zoneId).forEach(z -> z.vehicles.merge(current.category, 1, Integer::sum));
        } else if (current != null && !"ENDED".equals(current.status)) {
            return error(400, "You already have a rental");
        }
        Zone zone = nearestZoneWith(category, doubleOf(body, "latitude"), doubleOf(body, "longitude"));
        if (zone == null) {
            return error(400, "No vehicle of this kind is available nearby");
        }
        zone.vehicles.merge(category, -1, Integer::sum);
        Lease lease = new Lease(orderIds.incrementAndGet(), category, days, "PENDING", zone.id);
        leases.put(rider, lease);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", lease.orderId);
        data.put("reservation_created", true);
        return ok(data);
    }

    /** The booked rental of this order of the rider (not yet paid), or null. */
    private Lease booked(Exchange call) {
        Lease lease = leases.get(rider(call));
        int orderId = intOf(call.json(), "sale_order_id", 0);
        return lease != null && lease.orderId == orderId && "PENDING".equals(lease.status) ? lease : null;
    }

    private String walletKey(Exchange call) {
        Map<String, Object> user = AccountRoutes.user(server, call);
        return "money.balance." + (user == null ? rider(call) : user.get("phone"));
    }

    private double wallet(Exchange call) {
        Object balance = server.state.get(walletKey(call));
        return balance instanceof Number ? ((Number) balance).doubleValue() : 0;
    }

    /** The invoice of a booked rental (MoneyRoutes hands on its sale_order_id): the plan, the wallet's part when used. */
    Object orderInvoice(Exchange call) {
        Lease lease = booked(call);
        if (lease == null) {
            return error(404, "No rental order to pay");
        }
        JsonObject body = call.json();
        double price = total(lease.category, lease.days);
        double fromWallet = body.has("use_wallet") && body.get("use_wallet").getAsBoolean() ? Math.min(wallet(call), price) : 0;
        String plan = CATEGORY_NAME.get(lease.category) + ", " + lease.days + " days";
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(Map.of("type", "normal", "title", plan, "value", money(price)));
        if (fromWallet > 0) {
            lines.add(Map.of("type", "normal", "title", "From wallet", "value", "-" + money(fromWallet)));
        }
        lines.add(Map.of("type", "footer", "title", "Total", "value", money(price - fromWallet)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", "Rental: " + plan);
        data.put("invoice_details", lines);
        data.put("amount", price - fromWallet);
        data.put("isSecurityDeposit", false);
        data.put("sd_amount_to_pay", 0.0);
        data.put("sd_bike_category", lease.category);
        data.put("wallet_balance", Map.of("title", "Wallet balance", "value", money(wallet(call)), "amount", wallet(call)));
        data.put("show_coupon_input", false);
        data.put("sale_order_id", lease.orderId);
        data.put("can_auto_apply", false);
        data.put("can_apply_expirable_ecash", false);
        return ok(data);
    }

    /** Pays a booked rental from the wallet: the rental is then reserved for the rider. */
    private Object payFromWallet(Exchange call) {
        if (intOf(call.json(), "promo_plan_id", 0) > 0) { // a saver pack's: the money part's (MoneyRoutes)
            return ((MoneyRoutes) server.state.get("money.routes")).packFromWallet(call);
        }
        Lease lease = booked(call);
        if (lease == null) {
            return error(404, "No rental order to pay");
        }
        double price = total(lease.category, lease.days);
        if (wallet(call) < price) {
            return error(402, "Not enough wallet balance for " + money(price));
        }
        server.state.put(walletKey(call), wallet(call) - price);
        lease.status = "RESERVED";
        lease.endsAt = System.currentTimeMillis() / 1000 + lease.days * 86400L;
        return ok(Map.of("transaction_id", "LTR" + lease.orderId, "amount", price));
    }

    /** An extension order of a running rental: bike_group carries the chosen plan's id. */
    private Object extendLease(Exchange call) {
        JsonObject body = call.json();
        Lease lease = leases.get(rider(call));
        if (lease == null || !lease.running()) {
            return error(400, "No running rental to extend");
        }
        int days = intOf(body, "days", 0);
        int category = intOf(body, "bike_category", lease.category);
        if (category != lease.category) {
            return error(400, "The rental is of another vehicle");
        }
        if (days < 1 || lease.days + days > MAX_DAYS) {
            return error(400, "A rental runs at most " + MAX_DAYS + " days");
        }
        int requestId = orderIds.incrementAndGet();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("amount", total(category, days));
        order.put("request_id", requestId);
        extensions.put(requestId, Map.of("order_id", lease.orderId, "days", days));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_details", order);
        return ok(data);
    }

    // ---- landing, status, end ----

    private Object landing(Exchange call) {
        JsonObject body = call.json();
        double lat = doubleOf(body, "latitude");
        double lng = doubleOf(body, "longitude");
        boolean outside = distance(lat, lng, CITY_LAT, CITY_LNG) > CITY_RADIUS_M;
        List<Map<String, Object>> elements = new ArrayList<>();
        boolean miracle = false;
        boolean dex = false;
        boolean express = false;
        if (!outside) {
            for (Zone zone : zones) {
                double metres = distance(lat, lng, zone.lat, zone.lng);
                if (metres > LANDING_RADIUS_M) {
                    continue;
                }
                int m = zone.vehicles.getOrDefault(3, 0);
                int d = zone.vehicles.getOrDefault(5, 0);
                int e = zone.vehicles.getOrDefault(6, 0);
                miracle |= m > 0;
                dex |= d > 0;
                express |= e > 0;
                Map<String, Object> element = new LinkedHashMap<>();
                element.put("id", zone.id);
                element.put("type", "ymax");
                element.put("title", zone.name);
                element.put("station_name", zone.name);
                element.put("zone_id", zone.id);
                element.put("bike_count", m + d + e);
                element.put("miracle_count", m);
                element.put("dex_count", d);
                element.put("express_count", e);
                element.put("latitude", zone.lat);
                element.put("longitude", zone.lng);
                element.put("estimated_distance_range", Math.round(metres) + " m");
                elements.add(element);
            }
        }
        // nearest first: the landing's card and its first marker are the list's first element
        elements.sort((a, b) -> Double.compare(distance(lat, lng, (double) a.get("latitude"), (double) a.get("longitude")),
                distance(lat, lng, (double) b.get("latitude"), (double) b.get("longitude"))));
        Map<String, Object> filters = new LinkedHashMap<>();
        filters.put("having_express_items", express);
        filters.put("having_dex_items", dex);
        filters.put("having_miracle_items", miracle);
        filters.put("having_zone_plus", false);
        filters.put("having_max_stations", !elements.isEmpty());
        filters.put("having_items", miracle || dex || express);
        Lease lease = leases.get(rider(call));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_outside_cb", outside);
        data.put("enable_rent_now", !outside && (lease == null || "ENDED".equals(lease.status)));
        data.put("selected_radius", LANDING_RADIUS_M);
        data.put("map_refresh_radius", LANDING_RADIUS_M);
        data.put("map_filters", filters);
        data.put("ymax_zones_stray_bike", new ArrayList<>());
        data.put("ymax_and_bikes", elements);
        data.put("nudge_info", null);
        // Rent now's confirmation: the nearest station's vehicles, while renting is open here
        if (Boolean.TRUE.equals(data.get("enable_rent_now")) && !elements.isEmpty()) {
            Map<String, Object> nearest = elements.get(0); // the list is nearest first
            Map<String, Object> handshake = new LinkedHashMap<>();
            handshake.put("title", "Rent at " + nearest.get("station_name"));
            handshake.put("message", nearest.get("bike_count") + " vehicles wait at " + nearest.get("station_name") + ", "
                    + nearest.get("estimated_distance_range") + " away. Confirm it's you to choose a plan.");
            data.put("handshake", handshake);
        }
        return ok(data);
    }

    private Object leaseStatus(Exchange call) {
        Lease lease = leases.get(rider(call));
        Map<String, Object> data = new LinkedHashMap<>();
        if (lease == null || "ENDED".equals(lease.status)) {
            data.put("reservation_status", "NA");
            data.put("reservation_details", null);
            // nothing running: the app opens the rentals' landing (first rental: its onboarding)
            data.put("redirect_action", pastLeases.containsKey(rider(call)) ? "listing" : "onboarding");
            return ok(data);
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("order_id", lease.orderId);
        details.put("status", lease.status);
        details.put("status_id", statusId(lease.status));
        details.put("bike_name", lease.bike);
        details.put("bike_category", lease.category);
        details.put("bike_group", lease.category);
        // the rental vehicle's Bluetooth: a YuluConnect 2X lock (code 12), BLE id and IMEI from its order
        details.put("lock_type", 12);
        details.put("ble_id", String.format("DE:AD:00:01:%02X:%02X", (lease.orderId >> 8) & 0xFF, lease.orderId & 0xFF));
        details.put("imei", "86100000000" + String.format("%04d", lease.orderId % 10000));
        details.put("billing_type_id", 3);
        details.put("has_live_journey", "LIVE".equals(lease.status));
        details.put("end_date", String.valueOf(lease.endsAt));
        data.put("reservation_status", lease.status);
        data.put("reservation_details", details);
        if ("EXPIRED".equals(lease.status)) {
            Map<String, Object> expired = new LinkedHashMap<>();
            expired.put("id", lease.orderId);
            expired.put("feedback_submitted", false);
            expired.put("title", "Your " + lease.days + "-day rental has ended");
            expired.put("bike_category", lease.category);
            expired.put("bike_group", lease.category);
            data.put("expired_reservation", expired);
        }
        data.put("is_first_rental_purchase", !pastLeases.containsKey(rider(call)));
        return ok(data);
    }

    /** Ends the rider's running rental of that order; the vehicle goes back to its station. */
    private Object endLease(Exchange call) {
        JsonObject body = call.json();
        String rider = rider(call);
        Lease lease = leases.get(rider);
        int orderId = intOf(body, "order_id", 0);
        if (lease == null || lease.orderId != orderId || !(lease.running() || "EXPIRED".equals(lease.status))) {
            return error(400, "No running rental with order " + orderId);
        }
        lease.status = "ENDED";
        pastLeases.computeIfAbsent(rider, r -> new ArrayList<>()).add(lease);
        for (Zone zone : zones) {
            if (zone.id == lease.zoneId) {
                zone.vehicles.merge(lease.category, 1, Integer::sum);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", 200);
        data.put("message", "Rental " + orderId + " ended");
        data.put("data", Map.of("order_id", orderId));
        return ok(data);
    }

    /**
     * The battery-swap token of the rider's running rental at its vehicle's station: one token per
     * rental (its order id), the rider first in the station's queue.
     */
    private Object tokenStatus(Exchange call) {
        Lease lease = leases.get(rider(call));
        if (lease == null || !lease.running()) {
            return error(400, "No running rental to swap a battery for");
        }
        Zone zone = zones.stream().filter(z -> z.id == lease.zoneId).findFirst().orElse(zones.get(0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token_created", true);
        data.put("token_id", lease.orderId);
        data.put("token_number", "T" + (lease.orderId % 1000));
        data.put("token_title", "Token Number");
        data.put("ymax_name", zone.name);
        data.put("token_status", "ACTIVE");
        data.put("request_id", lease.orderId);
        data.put("wait_pos", 0);
        data.put("pos_based_msg", "Your turn to get a swap at " + zone.name);
        data.put("diy_mode_version", 1);
        return ok(data);
    }

    /** The battery swap of the rider's running rental: its request (the order id) and the step it reached. */
    private Object swapDetails(Exchange call) {
        Lease lease = leases.get(rider(call));
        if (lease == null || !lease.running()) {
            return error(400, "No running rental to swap a battery for");
        }
        Zone zone = zones.stream().filter(z -> z.id == lease.zoneId).findFirst().orElse(zones.get(0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", String.valueOf(lease.orderId));
        data.put("process_state_id", swapSteps.getOrDefault(String.valueOf(lease.orderId), 0));
        data.put("request_status", 1);
        data.put("bike_name", lease.bike);
        data.put("latitude", zone.lat);
        data.put("longitude", zone.lng);
        return ok(data);
    }

    /** The swap of the rider's running rental (reservation_id) is asked for at its station; the app reports its steps. */
    private Object createSwap(Exchange call) {
        Lease lease = leases.get(rider(call));
        if (lease == null || !lease.running() || intOf(call.json(), "reservation_id", 0) != lease.orderId) {
            return error(400, "No running rental to swap a battery for");
        }
        swapSteps.putIfAbsent(String.valueOf(lease.orderId), 0);
        return ok(Map.of("request_created", true));
    }

    /** A step of the swap that the app reached (state_id) for its request. */
    private Object updateSwap(Exchange call) {
        JsonObject body = call.json();
        Lease lease = leases.get(rider(call));
        String request = body.has("request_id") ? body.get("request_id").getAsString() : "";
        if (lease == null || !lease.running() || !request.equals(String.valueOf(lease.orderId))) {
            return error(400, "No swap request " + request);
        }
        swapSteps.put(request, intOf(body, "state_id", 0));
        return ok(Map.of("request_id", request, "state_id", swapSteps.get(request)));
    }

    /**
     * The rental map's stations around the point (within the city), nearest first, each with its
     * vehicles of the request's category (bike_category, 0: all) and its charged batteries; the swap
     * button names the nearest one while the rider's rental runs.
     */
    private Object mapElements(Exchange call) {
        JsonObject body = call.json();
        double lat = doubleOf(body, "latitude");
        double lng = doubleOf(body, "longitude");
        int category = intOf(body, "bike_category", 0);
        List<Zone> near = new ArrayList<>();
        for (Zone zone : zones) {
            if (distance(lat, lng, zone.lat, zone.lng) <= CITY_RADIUS_M) {
                near.add(zone);
            }
        }
        near.sort((a, b) -> Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng)));
        List<Map<String, Object>> elements = new ArrayList<>();
        for (Zone zone : near) {
            int charged = 0;
            for (int i = 1; i <= 3; i++) {
                charged += ("station:" + zone.id).equals(battery(String.format("BT9%d%02d", zone.id, i))) ? 1 : 0;
            }
            Map<String, Object> element = new LinkedHashMap<>();
            element.put("id", zone.id);
            element.put("type", "ymax");
            element.put("title", zone.name);
            element.put("latitude", zone.lat);
            element.put("longitude", zone.lng);
            element.put("distance", Math.round(distance(lat, lng, zone.lat, zone.lng)));
            element.put("zone_id", zone.id);
            element.put("zone_bike_count", category == 0 ? zone.vehicles.values().stream().mapToInt(Integer::intValue).sum()
                    : zone.vehicles.getOrDefault(category, 0));
            element.put("closing_time", "10:00 PM");
            element.put("ymax_battery_count", charged);
            element.put("ymax_is_active", 1);
            element.put("is_zone_plus", 0);
            elements.add(element);
        }
        Lease lease = leases.get(rider(call));
        boolean running = lease != null && lease.running();
        Map<String, Object> mapData = new LinkedHashMap<>();
        mapData.put("ymax_and_zones", elements);
        mapData.put("bikes", bikes(near.isEmpty() ? null : near.get(0), category, lat, lng));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("show_ymax_intro_popup", false);
        data.put("show_zones", body.has("show_zones") && body.get("show_zones").getAsBoolean());
        data.put("swap_cta_text", running && !near.isEmpty() ? "Swap battery at " + near.get(0).name : null);
        data.put("show_ymax_icon", running && !near.isEmpty());
        data.put("ymax_redirect_position", 0);
        data.put("map_data", mapData);
        data.put("show_popup", false);
        data.put("popup_text", null);
        data.put("does_have_zone_plus", false);
        return ok(data);
    }

    /**
     * The vehicles of the category (0: none) parked at the station nearest the point, when it is
     * within LANDING_RADIUS_M: the station's free ones and the one that a booked rental holds
     * there until its rider takes a vehicle.
     */
    private List<Map<String, Object>> bikes(Zone zone, int category, double lat, double lng) {
        List<Map<String, Object>> bikes = new ArrayList<>();
        for (String name : parked(zone, category, lat, lng)) {
            Map<String, Object> bike = new LinkedHashMap<>();
            bike.put("bike_name", name);
            bike.put("bike_category", category);
            bike.put("bike_group", 0);
            bike.put("battery_percentage", 90.0);
            bike.put("inside_zone", true);
            bike.put("is_yz", 0);
            bike.put("zone_id", zone.id);
            bike.put("latitude", String.valueOf(zone.lat));
            bike.put("longitude", String.valueOf(zone.lng));
            bike.put("distance", (double) Math.round(distance(lat, lng, zone.lat, zone.lng)));
            bike.put("estimated_distance", Math.round(distance(lat, lng, zone.lat, zone.lng)) + " m");
            bike.put("is_selected", 0);
            bike.put("display_dte_range", 60);
            bikes.add(bike);
        }
        return bikes;
    }

    /** The names of the category's vehicles at the zone if it is within LANDING_RADIUS_M of the point: LTR<category><zone><n>. */
    private List<String> parked(Zone zone, int category, double lat, double lng) {
        List<String> names = new ArrayList<>();
        if (zone == null || category == 0 || distance(lat, lng, zone.lat, zone.lng) > LANDING_RADIUS_M) {
            return names;
        }
        int count = zone.vehicles.getOrDefault(category, 0);
        for (Lease held : leases.values()) {
            count += "RESERVED".equals(held.status) && held.bike == null && held.zoneId == zone.id && held.category == category ? 1 : 0;
        }
        for (int i = 1; i <= count; i++) {
            names.add(String.format("LTR%d%d%03d", category, zone.id, i));
        }
        return names;
    }

    /**
     * The pre-ride screen's rules by service: none is kept for rentals (service_type "ltr"); the other
     * services' rules are not served here (404, as before this route), and the app shows its own.
     */
    private Object preRideResource(Exchange call) {
        return "ltr".equals(call.query.get("service_type")) ? ok(null) : error(404, "No pre-ride rules served for this service");
    }

    /**
     * Whether the rider's booked rental (not yet with a vehicle) may take the vehicle (bike_name):
     * one of the rental's kind parked at the station nearest the rider. The vehicle is kept as the
     * rider's checked one; clear_payment answers the request's.
     */
    private Object canAttach(Exchange call) {
        JsonObject body = call.json();
        Lease lease = leases.get(rider(call));
        String name = strOf(body, "bike_name");
        double lat = doubleOf(body, "latitude");
        double lng = doubleOf(body, "longitude");
        if (lease == null || !"RESERVED".equals(lease.status) || lease.bike != null) {
            return error(400, "No booked rental to take a vehicle for");
        }
        Zone zone = nearestZoneWith(0, lat, lng);
        if (!parked(zone, lease.category, lat, lng).contains(name)) { // the answer's status carries the refusal, as the app reads it
            Map<String, Object> refusal = new LinkedHashMap<>();
            refusal.put("status", 400);
            refusal.put("message", "Vehicle " + name + " is not a " + CATEGORY_NAME.get(lease.category) + " at the station near you");
            refusal.put("data", null);
            return new Reply(200, refusal);
        }
        checked.put(rider(call), name + "@" + zone.id);
        Map<String, Object> ble = new LinkedHashMap<>();
        ble.put("bike_name", name);
        ble.put("bike_category", lease.category);
        ble.put("lock_id", 12);
        ble.put("lock_type", "12");
        ble.put("ble_id", String.format("DE:AD:00:01:%02X:%02X", (lease.orderId >> 8) & 0xFF, lease.orderId & 0xFF));
        ble.put("imei", "86100000000" + String.format("%04d", lease.orderId % 10000));
        ble.put("distanceCheck", true);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bike_can_attach", true);
        data.put("fault_check", 0);
        data.put("clear_payment", !body.has("clear_payment") || body.get("clear_payment").getAsBoolean());
        data.put("bikeBleDetailsResponse", ble);
        return ok(data);
    }

    /**
     * The rider takes the vehicle checked at can-bike-attach (bike_name, when given, must name it):
     * the rental goes live on it; a vehicle of another station than the booked one is taken from
     * there and the held one goes back to the booked station.
     */
    private Object selfAttach(Exchange call) {
        String rider = rider(call);
        Lease lease = leases.get(rider);
        String checkedOne = checked.get(rider);
        String name = strOf(call.json(), "bike_name");
        if (lease == null || !"RESERVED".equals(lease.status) || lease.bike != null || checkedOne == null
                || (name != null && !name.isEmpty() && !checkedOne.startsWith(name + "@"))) {
            return error(400, "Check the vehicle before taking it");
        }
        int zoneId = Integer.parseInt(checkedOne.substring(checkedOne.indexOf('@') + 1));
        if (zoneId != lease.zoneId) {
            zones.stream().filter(z -> z.id == lease.zoneId).forEach(z -> z.vehicles.merge(lease.category, 1, Integer::sum));
            zones.stream().filter(z -> z.id == zoneId).forEach(z -> z.vehicles.merge(lease.category, -1, Integer::sum));
            lease.zoneId = zoneId;
        }
        lease.bike = checkedOne.substring(0, checkedOne.indexOf('@'));
        lease.status = "LIVE";
        checked.remove(rider);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("show_range_popup", false);
        data.put("range_popup_details", null);
        return ok(data);
    }

    /** The rider's KYC for a rental (AccountRoutes' "account.kyc" state): required until the back office verified it. */
    private Object kycDetails(Exchange call) {
        Map<String, Object> user = AccountRoutes.user(server, call);
        Object all = server.state.get("account.kyc");
        Object kyc = user == null || !(all instanceof Map) ? null : ((Map<?, ?>) all).get(user.get("id"));
        String state = kyc instanceof Map ? String.valueOf(((Map<?, ?>) kyc).get("state")) : "pending";
        boolean verified = "verified".equals(state);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("kyc_rejection_count", 0);
        data.put("kyc_required", !verified);
        data.put("kyc_status", verified ? "verified" : "submitted".equals(state) ? "inprogress" : "pending");
        if (verified) {
            data.put("kyc_text_details", null);
        } else {
            Map<String, Object> text = new LinkedHashMap<>();
            text.put("title", "submitted".equals(state) ? "Your KYC is under verification" : "Complete your KYC");
            text.put("sub_title", "submitted".equals(state) ? "We will let you know once it is verified" : "Needed to keep your rental going");
            text.put("description", null);
            text.put("cta_text", "submitted".equals(state) ? null : "Complete KYC");
            text.put("bg_colour", "#FFF4E5");
            text.put("border_colour", "#F5A623");
            data.put("kyc_text_details", text);
        }
        data.put("popup_text_details", null);
        return ok(data);
    }

    /** Where the battery of this QR code is now (see {@link #batteries}), or null for a code no battery has. */
    public String battery(String code) {
        if (batteries.isEmpty()) {
            for (Zone zone : zones) {
                for (int i = 1; i <= 3; i++) {
                    batteries.put(String.format("BT9%d%02d", zone.id, i), "station:" + zone.id);
                }
            }
        }
        for (Lease lease : leases.values()) {
            String own = "BT" + lease.orderId + "0";
            if (lease.running() && !batteries.containsKey(own)) {
                batteries.put(own, "vehicle:" + lease.orderId);
            }
        }
        return batteries.get(code);
    }

    /**
     * A scanned battery of the swap (token_id: the rental's order): the discharged one ("old") must
     * be the one in the rental's vehicle and comes out of it; the charged one ("new") must wait at
     * the rental's station and is picked for the vehicle. Its BMS id is made from its code.
     */
    private Object verifyBattery(Exchange call) {
        JsonObject body = call.json();
        Lease lease = leases.get(rider(call));
        if (lease == null || !lease.running() || intOf(body, "token_id", 0) != lease.orderId) {
            return error(400, "No running rental to swap a battery for");
        }
        String code = body.has("battery_qr_code") && !body.get("battery_qr_code").isJsonNull() ? body.get("battery_qr_code").getAsString() : "";
        String where = battery(code);
        boolean old = "old".equals(body.has("battery_type") ? body.get("battery_type").getAsString() : "");
        Map<String, Object> data = new LinkedHashMap<>();
        String message = null;
        if (old && !("vehicle:" + lease.orderId).equals(where)) {
            message = "This is not the battery of your vehicle. Scan the battery you took out.";
        } else if (!old && !("station:" + lease.zoneId).equals(where)) {
            message = "This battery is not a charged one of this station. Scan another battery.";
        }
        if (message == null) {
            batteries.put(code, old ? "out" : "picked:" + lease.orderId);
        }
        data.put("battery_verified", message == null);
        data.put("error_message", message == null ? "" : message);
        data.put("bms_id", message == null ? bmsId(code) : "");
        return ok(data);
    }

    private static String bmsId(String code) {
        return String.format("%16s", code.replaceAll("\\D", "")).replace(' ', '0');
    }

    /**
     * The swap's end (token_id: the rental's order): the charged battery that the rider picked
     * (battery_qr_code) goes into the rental's vehicle when the vehicle reads its BMS id (bms_id).
     */
    private Object closeToken(Exchange call) {
        JsonObject body = call.json();
        Lease lease = leases.get(rider(call));
        if (lease == null || !lease.running() || intOf(body, "token_id", 0) != lease.orderId) {
            return error(400, "No running rental to swap a battery for");
        }
        String code = body.has("battery_qr_code") ? body.get("battery_qr_code").getAsString() : "";
        String bms = body.has("bms_id") ? body.get("bms_id").getAsString() : "";
        if (!("picked:" + lease.orderId).equals(battery(code)) || !bmsId(code).equals(bms)) {
            return error(400, "The battery in your vehicle is not the charged one you scanned");
        }
        batteries.put(code, "vehicle:" + lease.orderId);
        return ok(Map.of("token_closed", true));
    }

    /** The step the swap of this rental's order reached (0 before any). */
    public int swapStep(int orderId) {
        return swapSteps.getOrDefault(String.valueOf(orderId), 0);
    }

    /** The health check of the offline-rental screen (a plain model, no envelope). */
    private Object health(Exchange call) {
        boolean offline = Boolean.TRUE.equals(server.state.get("server.offline"));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[] {"offline", "home", "payment", "ltr", "billing", "coupon", "token", "core", "auth"}) {
            data.put(key, offline);
        }
        return data;
    }

    // ---- prive ----

    private Object priveConfig(Exchange call) {
        long now = System.currentTimeMillis() / 1000L;
        // Bookings start at the next full hour, one day ahead.
        long next = (now / 3600L + 1) * 3600L + 24 * 3600L;
        List<Map<String, Object>> configs = new ArrayList<>();
        for (int category : new int[] {3, 1}) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("is_available", true);
            config.put("bike_category", category);
            config.put("min_days_required", 2);
            config.put("max_days_booking_window", 30);
            config.put("next_available_timestamp", next);
            config.put("last_available_timestamp", next + 30L * 24 * 3600);
            configs.add(config);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("prive_config_data", configs);
        return ok(data);
    }

    private Object priveBill(Exchange call) {
        JsonObject body = call.json();
        int category = intOf(body, "bikeCategory", 0);
        long start = longOf(body, "start_time");
        long end = longOf(body, "end_time");
        if (!PRIVE_RATE.containsKey(category) || end <= start) {
            return error(400, "Choose a vehicle and an end after the start");
        }
        long days = priveDays(start, end);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("prive_bill", money(days * PRIVE_RATE.get(category)));
        data.put("fare_details", days + " days x " + PRIVE_RATE.get(category) + " per day");
        return ok(data);
    }

    private Object bookPrive(Exchange call) {
        JsonObject body = call.json();
        int category = intOf(body, "bike_category", 0);
        long start = longOf(body, "start_time");
        long end = longOf(body, "end_time");
        String address = strOf(body, "address");
        if (!PRIVE_RATE.containsKey(category) || end <= start || address == null || address.isEmpty()) {
            return error(400, "Choose a vehicle, an address and an end after the start");
        }
        int orderId = orderIds.incrementAndGet();
        double amount = priveDays(start, end) * PRIVE_RATE.get(category);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", orderId);
        order.put("bike_category", category);
        order.put("start_date", start);
        order.put("end_date", end);
        order.put("order_status", "pending");
        order.put("amount", amount);
        priveOrders.put(rider(call), order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", orderId);
        data.put("amount_to_pay", amount);
        return ok(data);
    }

    private Object priveStatus(Exchange call) {
        Map<String, Object> order = priveOrders.get(rider(call));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_prive_available", true);
        if (order != null) {
            data.put("order_status", order.get("order_status"));
            data.put("order_id", order.get("order_id"));
            data.put("bike_category", order.get("bike_category"));
            data.put("start_date", order.get("start_date"));
            data.put("end_date", order.get("end_date"));
            data.put("booking_date", order.get("start_date"));
        } else {
            data.put("order_status", "none");
        }
        return ok(data);
    }

    private Object extendPrive(Exchange call) {
        JsonObject body = call.json();
        Map<String, Object> order = priveOrders.get(rider(call));
        long end = longOf(body, "end_time");
        if (order == null) {
            return error(400, "No prive order to extend");
        }
        long currentEnd = ((Number) order.get("end_date")).longValue();
        if (end <= currentEnd) {
            return error(400, "The new end must be after " + currentEnd);
        }
        int category = ((Number) order.get("bike_category")).intValue();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", order.get("order_id"));
        data.put("amount_to_pay", priveDays(currentEnd, end) * (double) PRIVE_RATE.get(category));
        return ok(data);
    }

    // ---- helpers ----

    static int planId(int category, int days) {
        return category * 1000 + days;
    }

    /** 10% off from 15 days, 20% off from 30 days. */
    static double discount(int days) {
        return days >= 30 ? 0.20 : days >= 15 ? 0.10 : 0.0;
    }

    static double total(int category, int days) {
        return Math.round(DAY_RATE.get(category) * days * (1 - discount(days)));
    }

    static double perDay(int category, int days) {
        return total(category, days) / days;
    }

    /** Whole days, a started day counting as one. */
    static long priveDays(long start, long end) {
        return (end - start + 24 * 3600L - 1) / (24 * 3600L);
    }

    static int statusId(String status) {
        return "PENDING".equals(status) ? 1 : "RESERVED".equals(status) ? 2 : "LIVE".equals(status) ? 5 : 0;
    }

    /** The station nearest the point with vehicles of the category free (0: any station). */
    private Zone nearestZoneWith(int category, double lat, double lng) {
        Zone best = null;
        for (Zone zone : zones) {
            if ((category == 0 || zone.vehicles.getOrDefault(category, 0) > 0)
                    && (best == null || distance(lat, lng, zone.lat, zone.lng) < distance(lat, lng, best.lat, best.lng))) {
                best = zone;
            }
        }
        return best;
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
    }

    /** The signed-in rider of the token (account.tokens), the token itself, or "guest". */
    private String rider(Exchange call) {
        String token = call.header("Authorization");
        if (token == null || token.isEmpty()) {
            return "guest";
        }
        Object tokens = server.state.get("account.tokens");
        if (tokens instanceof Map && ((Map<?, ?>) tokens).get(token) != null) {
            return String.valueOf(((Map<?, ?>) tokens).get(token));
        }
        return token;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", 200);
        envelope.put("message", "success");
        envelope.put("data", data);
        return envelope;
    }

    static Reply error(int status, String message) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("message", message);
        envelope.put("data", null);
        return new Reply(status, envelope);
    }

    static int intOf(JsonObject body, String key, int fallback) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static long longOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }

    static double doubleOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0.0 : e.getAsDouble();
    }

    static String strOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
