/* Part of the stand-in server (see StandInServer): the endpoints of the wynn part's jobs. */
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
 * The owned-vehicle programme (wynn): its battery plans (the days and distance tiers a reservation
 * can buy, the purchase order and its invoice, a switch of plan under autopay), autopay (status,
 * set-up request, on/off, revoke), the dues check before a battery swap or a set-up, the owner's
 * orders, smart-key sharing (share with a number, withdraw) and the owner's chargers (the list, and
 * the server's permission to charge a battery the charger reports). The vehicles, their day rates,
 * the plans issued and the plan orders (unpaid: no gateway pays them here) are this instance's
 * state, a programme of this project's own.
 *
 * Shared state (server.state), by reservation id:
 * - "wynn.autopay.<id>": Map with "mandate" (Boolean: the bank mandate is confirmed), "enabled"
 *   (Boolean), "ref" (the set-up reference), "plan_id" (Integer, the plan autopay renews). Written by
 *   create-autopay-request, toggle-autopay, revoke-mandate and modify-subscription-request; read by
 *   the set-up's invoice (mandateInvoice), its ways to pay (wynn-payment-method-screen) and its
 *   payment in parts (wynn-split-payment-screen). A
 *   payment gateway confirms a mandate; its stand-in never pays, so a test that needs a confirmed
 *   mandate puts "mandate" = true here.
 * - "wynn.dues.<id>": Number, rupees due on the reservation (read by the dues check).
 * - "wynn.chargers.<id>": List of Maps {bleMac, chargerID, chargerPrimaryID}: the chargers handed
 *   over with the vehicle (read by the charger list and the charging permission).
 * - "wynn.shares": List of Maps {key_sharing_id, owner (rider id), bike_name, user_name, user_phone,
 *   status "active" / "inactive"}: the smart keys shared (share-key, update-key-status).
 * By rider id (the account's user id):
 * - "wynn.vehicles.<rider>": List of Maps {reservation_id, bike_name, bike_number_plate,
 *   journey_id (null: parked, else the open ride), soc (Number, the battery's charge in percent
 *   that the vehicle last reported), odometer (Number, km), serviced_at (Number, the odometer's km
 *   at the last service)}: the rider's owned vehicles. None: the rider has no vehicle and the
 *   status sends the programme's landing page (GET wynn/landing). The home's odometer and range and
 *   its health cards (the next service, the battery) are computed from soc, odometer and serviced_at.
 */
public final class WynnRoutes implements StandInServer.Routes {

    /** The service a wynn reservation is: type 6, subtype 1 (as every wynn request sends them). */
    static final int SERVICE_TYPE = 6, SERVICE_SUBTYPE = 1;
    /** The fixed day counts offered; a custom day count is picked with the slider (no_of_days -1). */
    static final int[] DAY_OPTIONS = {7, 15, 30};
    static final int MIN_CUSTOM_DAYS = 3, MAX_CUSTOM_DAYS = 30, UOM_DAYS = 1;
    /** Distance tiers: km a day (0 = unlimited) and the price factor on the day rate. */
    static final int[] TIER_KM = {30, 60, 0};
    static final double[] TIER_FACTOR = {1.0, 1.4, 2.0};
    /** Amount of the mandate authorisation when no plan is known yet (rupees). */
    static final int MANDATE_AUTH_AMOUNT = 1;
    /** An invoice of at least this many rupees may be paid in parts, the first part in steps of PART_SLAB. */
    static final int PART_PAYMENT_MIN = 500, PART_SLAB = 100;
    /** A vehicle is serviced every this many km; a full battery goes this many km. */
    static final int SERVICE_INTERVAL_KM = 3000, FULL_RANGE_KM = 80;

    static final class Vehicle {
        final int category, group; final String name; final int dayRate;
        Vehicle(int category, int group, String name, int dayRate) {
            this.category = category; this.group = group; this.name = name; this.dayRate = dayRate;
        }
    }

    static final class Plan {
        final int id, category, group, days, kmPerDay, price;
        Plan(int id, int category, int group, int days, int kmPerDay, int price) {
            this.id = id; this.category = category; this.group = group; this.days = days; this.kmPerDay = kmPerDay;
            this.price = price;
        }
        String title() {
            return days + (days == 1 ? " day" : " days");
        }
    }

    final List<Vehicle> vehicles = new ArrayList<>();
    /** Plans quoted by baas-available-plans, by plan id. */
    final Map<Integer, Plan> plans = new ConcurrentHashMap<>();
    /** Purchase orders created, by order id: {reservation_id, plan_id, amount}. */
    final Map<Integer, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** The routes of the running server (the invoice of a plan order is asked on the money part's route). */
    static volatile WynnRoutes current;
    final AtomicInteger nextOrder = new AtomicInteger(5001);
    final AtomicInteger nextRef = new AtomicInteger(1);

    public WynnRoutes() {
        // The owned models of the programme (with two, the plan screen offers vehicle chips first).
        vehicles.add(new Vehicle(3, 1, "Wynn", 90));
        vehicles.add(new Vehicle(4, 1, "Wynn Max", 120));
    }

    @Override
    public void register(StandInServer server) {
        current = this;
        // The owned-vehicle status: the programme's landing for a rider without a vehicle, the
        // owned-vehicle home otherwise (WynnStatusResponse).
        server.on("POST", "chome/api/v1/get-wynn-status", call -> {
            List<Map<String, Object>> owned = owned(server, call);
            Map<String, Object> data = new LinkedHashMap<>();
            if (owned.isEmpty()) {
                data.put("order_status", "Not ordered");
                data.put("order_status_id", 0);
                data.put("redirect_action", "web");
                data.put("redirect_url", "http://127.0.0.1:" + StandInServer.port() + "/wynn/landing");
                data.put("redirect_to_browser", false);
            } else {
                data.put("order_id", String.valueOf(owned.get(0).get("reservation_id")));
                data.put("order_status", "Delivered");
                data.put("order_status_id", 4);
                data.put("redirect_action", "wynn_home");
                Map<String, Object> welcome = new LinkedHashMap<>();
                welcome.put("title", "Welcome to Wynn");
                welcome.put("sub_title", "Your " + owned.get(0).get("bike_name") + " is ready");
                data.put("welocome_data", welcome);
            }
            return ok(data, null);
        });

        // The owned-vehicle menu (WynnMenuModel): the items by redirect id (WynnMenuAdapter).
        server.on("POST", "chome/api/v1/wynn-menu", call -> {
            List<Object> items = new ArrayList<>();
            String[][] menu = {{"baas", "Battery plans"}, {"wynn_autopay", "Autopay"}, {"wynn_charger", "Chargers"},
                    {"your_orders", "Your orders"}, {"ka", "Key access"}};
            for (String[] m : menu) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("menu_redirect_id", m[0]);
                item.put("menu_title", m[1]);
                item.put("menu_badge_show", 0);
                items.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("home_menu_list", items);
            data.put("last_sync_text", "Last synced just now");
            return ok(data, null);
        });

        // The programme's landing page that the status sends a rider without a vehicle to.
        server.on("GET", "wynn/landing", call -> new Reply(200, "<html><body><h1>Own a Wynn</h1>"
                + "<p>Your own electric vehicle, with battery plans and home charging.</p></body></html>",
                "text/html; charset=utf-8"));

        // The rider's owned vehicles (WynnReservationResponse: status, message, data).
        server.on("POST", "chome/api/v1/get-wynn-reservation-details-V2", call -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> v : owned(server, call)) {
                Map<String, Object> details = new LinkedHashMap<>();
                details.put("reservation_id", v.get("reservation_id"));
                details.put("user_id", rider(server, call));
                details.put("bike_category", vehicles.get(0).category);
                details.put("bike_group", vehicles.get(0).group);
                details.put("bike_name", v.get("bike_name"));
                details.put("status_id", 1);
                details.put("sale_order_id", "SO-" + v.get("reservation_id"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("bike_name", v.get("bike_name"));
                r.put("is_active", 1);
                r.put("reservation_details", details);
                list.add(r);
            }
            return base(200, list.isEmpty() ? "No Wynn reservation found" : null, list);
        });

        // The home page of each owned vehicle (WynnHomePageResponse); an open ride is journey_processed 0.
        server.on("POST", "chome/api/v1/get-wynn-homepage-details-V2", call -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> v : owned(server, call)) {
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("bike_name", v.get("bike_name"));
                page.put("cta_enable", true);
                page.put("last_sync_text", "Last synced just now");
                page.put("wynn_title", "My Wynn");
                page.put("bike_number_plate", v.get("bike_number_plate"));
                Map<String, Object> journey = new LinkedHashMap<>();
                journey.put("journey_id", v.get("journey_id"));
                journey.put("journey_processed", v.get("journey_id") == null ? 1 : 0);
                page.put("journey_details", journey);
                // the odometer and the range that the battery's charge gives (WynnHomePageFragment's top)
                Map<String, Object> bike = new LinkedHashMap<>();
                Object odo = v.get("odometer"), soc = v.get("soc");
                bike.put("bike_odo_distance_value", odo == null ? null : String.valueOf(((Number) odo).intValue()));
                bike.put("bike_odo_distance_unit", "km");
                bike.put("bike_odo_distance_subtitile", "Odometer");
                bike.put("bike_dte_value", soc == null ? null : String.valueOf(((Number) soc).intValue() * FULL_RANGE_KM / 100));
                bike.put("bike_dte_unit", "km");
                bike.put("bike_dte_subtitle", "Range");
                page.put("bike_details", bike);
                list.add(page);
            }
            return base(200, null, list);
        });

        // The health cards of each owned vehicle (HealthStatusResponse: cardDetails, one CardDetail a
        // vehicle, matched by bike_name): its next service, then its battery (the second card takes
        // the battery swap's action; without an action the home greys it out).
        server.on("POST", "chome/api/v1/wynn-bike-health-card-deatils", call -> {
            List<Object> details = new ArrayList<>();
            for (Map<String, Object> v : owned(server, call)) {
                Object odo = v.get("odometer"), soc = v.get("soc"), serviced = v.get("serviced_at");
                String service = "No reading yet";
                if (odo != null) {
                    int left = (serviced == null ? 0 : ((Number) serviced).intValue()) + SERVICE_INTERVAL_KM
                            - ((Number) odo).intValue();
                    service = left >= 0 ? "Due in " + left + " km" : "Overdue by " + (-left) + " km";
                }
                List<Object> cards = new ArrayList<>();
                cards.add(healthCard("Next service", service, null));
                cards.add(healthCard("Battery", soc == null ? "No reading yet" : ((Number) soc).intValue() + "% charged",
                        "reserve_battery_cta"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("bike_name", v.get("bike_name"));
                d.put("home_card_array", cards);
                d.put("reservation_id", Integer.parseInt(String.valueOf(v.get("reservation_id"))));
                d.put("service_id", 0);
                d.put("is_rnm_required", false);
                d.put("is_terminal_reset_required", false);
                d.put("is_hazardous_fault", false);
                d.put("is_unlock_enabled", true);
                d.put("qr_pin", 0);
                d.put("state", "active");
                d.put("is_access_popup_enabled", false);
                details.add(d);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cardDetails", details);
            return ok(data, null);
        });

        // The plan screen: the vehicles of the programme, their day options (WynnPlanSelectionModel).
        server.on("POST", "chome/api/v1/baas-available-duration", call -> {
            JsonObject body = call.json();
            String id = str(body, "reservation_id");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("toolbar_title", "Battery plans");
            data.put("plan_title", "Pick your plan");
            data.put("is_wynn_plan", true);
            List<Object> bikes = new ArrayList<>();
            if (id == null || id.isEmpty()) {
                data.put("error_message", "No Wynn reservation found");
            } else {
                for (Vehicle v : vehicles) {
                    bikes.add(bike(v));
                }
                Map<String, Object> autopay = autopay(server, id);
                // 1: autopay renews the plan (a switch goes through modify-subscription), 0: autopay
                // can be set up first; none: the plan is bought once.
                if (autopay != null) {
                    data.put("active_ach", Boolean.TRUE.equals(autopay.get("mandate")) ? 1 : 0);
                } else {
                    data.put("active_ach", null);
                }
            }
            data.put("available_bikes", bikes);
            return ok(data, null);
        });

        // The plans for a vehicle and a day count: one per distance tier (WynnPlansModel).
        server.on("POST", "chome/api/v1/baas-available-plans", call -> {
            JsonObject body = call.json();
            Vehicle v = vehicle(integer(body, "bike_category"));
            Integer days = integer(body, "days");
            String id = str(body, "reservation_id");
            Map<String, Object> data = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            if (v == null || days == null || days <= 0 || days > MAX_CUSTOM_DAYS) {
                data.put("message", "No plans for this selection");
            } else {
                Integer defaultId = null;
                for (int tier = 0; tier < TIER_KM.length; tier++) {
                    int price = (int) Math.round(days * v.dayRate * TIER_FACTOR[tier]);
                    Plan plan = new Plan(v.category * 100000 + days * 10 + tier, v.category, v.group, days,
                            TIER_KM[tier], price);
                    plans.put(plan.id, plan);
                    if (tier == 1) {
                        defaultId = plan.id;
                    }
                    list.add(duration(plan));
                }
                Map<String, Object> autopay = id == null ? null : autopay(server, id);
                Object current = autopay == null ? null : autopay.get("plan_id");
                if (current != null) {
                    // Under autopay a switch starts next cycle; the plan renewing now is the
                    // default when it is one of these.
                    Plan renewing = plans.get(((Number) current).intValue());
                    if (renewing != null && renewing.category == v.category && renewing.days == days) {
                        defaultId = renewing.id;
                    }
                    data.put("switch_pack_nudge", "Your new plan starts from the next billing cycle");
                }
                data.put("plan_header", v.name + " plans for " + days + " days");
                data.put("plan_default_select_id", defaultId);
            }
            data.put("plan_duration_list", list);
            return ok(data, null);
        });

        // Buying a quoted plan: a purchase order for its price (BuyExtraKiloBillingResponse).
        server.on("POST", "chome/api/v1/create-baas-duration-extension", call -> {
            JsonObject body = call.json();
            String id = str(body, "reservation_id");
            Plan plan = plan(str(body, "plan_id"));
            if (id == null || id.isEmpty()) {
                return fail(400, "No Wynn reservation found");
            }
            if (plan == null) {
                return fail(400, "This plan is no longer available");
            }
            int orderId = nextOrder.getAndIncrement();
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("reservation_id", id);
            order.put("plan_id", plan.id);
            order.put("amount", plan.price);
            order.put("rider", rider(server, call));
            orders.put(orderId, order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_id", orderId);
            data.put("reservation_created", false);
            return ok(data, null);
        });

        // Switching the plan that autopay renews (needs a confirmed mandate).
        server.on("POST", "chome/api/v1/modify-subscription-request", call -> {
            JsonObject body = call.json();
            String id = str(body, "service_id");
            Map<String, Object> autopay = id == null ? null : autopay(server, id);
            Integer planId = integer(body, "plan_id");
            Plan plan = planId == null ? null : plans.get(planId);
            if (autopay == null || !Boolean.TRUE.equals(autopay.get("mandate"))) {
                return fail(400, "Autopay is not active on this reservation");
            }
            if (plan == null) {
                return fail(400, "This plan is no longer available");
            }
            autopay.put("plan_id", plan.id);
            return ok(base(200, "Your plan switches to " + plan.title() + " from the next billing cycle"), null);
        });

        // The autopay screen: set-up (state 1) until a mandate is confirmed, then the manage screen.
        server.on("POST", "chome/api/v1/wynn-manage-autopay", call -> {
            String id = str(call.json(), "service_id");
            if (id == null || id.isEmpty()) {
                return fail(400, "No Wynn reservation found");
            }
            Map<String, Object> autopay = autopay(server, id);
            boolean mandate = autopay != null && Boolean.TRUE.equals(autopay.get("mandate"));
            boolean enabled = mandate && Boolean.TRUE.equals(autopay.get("enabled"));
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("title", "Autopay");
            card.put("subtitle", enabled ? "Enabled" : "Disabled");
            card.put("is_enabled", enabled);
            card.put("guest_user", false);
            data.put("auto_pay_update_card", card);
            data.put("show_continue_cta", !mandate);
            data.put("autopay_access", 1);
            if (!mandate) {
                data.put("state_id", 1);
                data.put("header_text", "Set up Autopay");
                Map<String, Object> benefits = new LinkedHashMap<>();
                benefits.put("header", "Why Autopay");
                benefits.put("list", List.of(benefit("Your plan renews on time"), benefit("No dues, no blocked rides")));
                data.put("benefits_card", benefits);
            } else {
                data.put("state_id", 2);
                data.put("header_text", "Manage Autopay");
                Object current = autopay.get("plan_id");
                Plan plan = current == null ? null : plans.get(((Number) current).intValue());
                Map<String, Object> planCard = new LinkedHashMap<>();
                planCard.put("plan_description", plan == null ? "Mobility pack" : plan.title() + " plan");
                planCard.put("billing_date_title", "Renews for");
                planCard.put("billing_date_value", plan == null ? "-" : "Rs " + plan.price);
                planCard.put("gateway_title", "UPI Autopay");
                planCard.put("gateway_subTitle", String.valueOf(autopay.get("ref")));
                planCard.put("show_retry_cta", false);
                planCard.put("is_enabled", enabled);
                planCard.put("retry_cta_active", false);
                planCard.put("mandate_details", List.of(
                        detail("Reference", String.valueOf(autopay.get("ref"))),
                        detail("Status", enabled ? "Active" : "Paused")));
                data.put("plan_details_card", planCard);
                Map<String, Object> change = new LinkedHashMap<>();
                change.put("title", "Change payment method");
                change.put("is_enabled", enabled);
                data.put("change_payment_card", change);
            }
            return ok(data, null);
        });

        // Autopay on/off; only a confirmed mandate can be switched.
        server.on("POST", "chome/api/v1/toggle-autopay", call -> {
            String id = str(call.json(), "service_id");
            Map<String, Object> autopay = id == null ? null : autopay(server, id);
            if (autopay == null || !Boolean.TRUE.equals(autopay.get("mandate"))) {
                return fail(400, "Set up Autopay first");
            }
            boolean enabled = !Boolean.TRUE.equals(autopay.get("enabled"));
            autopay.put("enabled", enabled);
            return ok(base(200, enabled ? "Autopay enabled" : "Autopay disabled"), null);
        });

        // Starting an autopay set-up: a reference for the mandate payment (CreateAutoPayRequestData).
        server.on("POST", "s/create-autopay-request", call -> {
            String id = str(call.json(), "service_id");
            if (id == null || id.isEmpty()) {
                return fail(400, "No Wynn reservation found");
            }
            Map<String, Object> autopay = autopay(server, id);
            if (autopay == null) {
                autopay = new ConcurrentHashMap<>();
                autopay.put("mandate", false);
                autopay.put("enabled", false);
                server.state.put("wynn.autopay." + id, autopay);
            } else if (Boolean.TRUE.equals(autopay.get("mandate"))) {
                return fail(400, "Autopay is already set up");
            }
            String ref = "AP-" + id + "-" + nextRef.getAndIncrement();
            autopay.put("ref", ref);
            Object current = autopay.get("plan_id");
            Plan plan = current == null ? null : plans.get(((Number) current).intValue());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("amount", plan == null ? MANDATE_AUTH_AMOUNT : plan.price);
            data.put("autopay_ref_id", ref);
            return ok(data, null);
        });

        // The ways to pay an owned-vehicle invoice (WynnPaymentMethodResponse), asked when its Pay is
        // tapped: by the invoice's sale_order_id, an autopay set-up's mandate (mandateInvoice) is
        // paid in full, or, from PART_PAYMENT_MIN rupees, in parts (emi_payment).
        server.on("POST", "topup/v1/wynn-payment-method-screen", call -> {
            Map<String, Object> invoice = mandateInvoice(server, str(call.json(), "sale_order_id"));
            if (invoice == null) {
                return fail(404, "No such order");
            }
            double total = ((Number) invoice.get("amount")).doubleValue();
            String amount = MoneyRoutes.money(total);
            List<Object> options = new ArrayList<>();
            options.add(paymentOption("full_payment", "Pay in full", amount + " now"));
            if (total >= PART_PAYMENT_MIN) {
                options.add(paymentOption("emi_payment", "Pay in parts", "From " + MoneyRoutes.money(firstPart(total)) + " now"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "How would you like to pay?");
            data.put("sub_title", "Pay " + amount + " now");
            data.put("payment_options", options);
            data.put("continue_cta_text", "Continue");
            data.put("continue_cta_enabled_bg_colour", "#1C1C1C");
            data.put("continue_cta_enabled_text_colour", "#FFFFFF");
            data.put("continue_cta_disabled_bg_colour", "#D9D9D9");
            data.put("continue_cta_disabled_text_colour", "#7A7A7A");
            return ok(data, null);
        });

        // The first part of a payment in parts (SplitAmountSelectionResponse), for the invoice's
        // sale_order_id: from firstPart up to the whole, in PART_SLAB steps; the rest is paid later.
        server.on("POST", "topup/v1/wynn-split-payment-screen", call -> {
            Map<String, Object> invoice = mandateInvoice(server, str(call.json(), "sale_order_id"));
            double total = invoice == null ? 0 : ((Number) invoice.get("amount")).doubleValue();
            if (total < PART_PAYMENT_MIN) {
                return fail(404, "This order can't be paid in parts");
            }
            double first = firstPart(total);
            Map<String, Object> now = new LinkedHashMap<>();
            now.put("is_changable", true);
            now.put("is_pay", true);
            now.put("title", "Pay now");
            now.put("sub_title", "At least " + MoneyRoutes.money(first));
            now.put("view_option_text", "");
            now.put("view_option_url", "");
            Map<String, Object> later = new LinkedHashMap<>(now);
            later.put("is_changable", false);
            later.put("is_pay", false);
            later.put("title", "Pay later");
            later.put("sub_title", "The rest, with your next plan");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("header", "Pay in parts");
            data.put("sub_header", "Choose what you pay now");
            data.put("amount_card_data", List.of(now, later));
            data.put("instruction_card", null);
            data.put("show_need_help", false);
            data.put("slider_amount", first);
            data.put("slider_min_amount", first);
            data.put("slider_max_amount", total);
            data.put("slider_slab", PART_SLAB);
            data.put("total_amount", total);
            data.put("continue_cta_text", "Proceed");
            data.put("continue_cta_bg_colour", "#1C1C1C");
            data.put("continue_cta_enabled_text_colour", "#FFFFFF");
            return ok(data, null);
        });

        // Revoking the mandate (a plain BaseResponse).
        server.on("POST", "topup/v1/revoke-mandate", call -> {
            String id = str(call.json(), "service_id");
            Map<String, Object> autopay = id == null ? null : autopay(server, id);
            if (autopay == null || !Boolean.TRUE.equals(autopay.get("mandate"))) {
                return new Reply(400, base(400, "No active autopay mandate"));
            }
            autopay.put("mandate", false);
            autopay.put("enabled", false);
            return base(200, "Autopay mandate revoked");
        });

        // Dues on the reservation before a swap or an autopay set-up: an alert, or no data.
        server.on("POST", "s/wynn-dues-check", call -> {
            JsonObject body = call.json();
            String id = str(body, "reservation_id");
            if (id == null || id.isEmpty()) {
                id = str(body, "vehicle_id");
            }
            Object due = id == null ? null : server.state.get("wynn.dues." + id);
            double amount = due instanceof Number ? ((Number) due).doubleValue() : 0;
            if (amount <= 0) {
                return ok(null, "No dues");
            }
            String rupees = "Rs " + Math.round(amount);
            Map<String, Object> alert = new LinkedHashMap<>();
            alert.put("show_popup", true);
            alert.put("action", "wynn_dues");
            alert.put("title", "Clear your dues");
            alert.put("subtitle", rupees + " is due on your Wynn plan. Pay it to continue.");
            alert.put("cta_one_text", "Pay " + rupees);
            alert.put("cta_one_show", true);
            alert.put("cta_one_action", "pay_dues");
            alert.put("show_cross_button", true);
            return ok(alert, null);
        });

        // The rider's orders (WynnOrdersResponse): each owned vehicle's sale order, then the plans bought.
        server.on("POST", "chome/api/v1/get-wynn-order-history-v2", call -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> v : owned(server, call)) {
                list.add(order("SO-" + v.get("reservation_id"), "Delivered",
                        item("SO-" + v.get("reservation_id"), "Wynn " + v.get("bike_name"), "Delivered")));
            }
            String rider = rider(server, call);
            orders.forEach((id, o) -> {
                if (rider.equals(o.get("rider"))) {
                    Plan plan = plans.get(((Number) o.get("plan_id")).intValue());
                    list.add(order("BP-" + id, "Payment pending", item(String.valueOf(id),
                            plan.title() + " battery plan", "Rs " + o.get("amount") + ", payment pending")));
                }
            });
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_list", list);
            return ok(data, null);
        });

        // Smart key sharing: the rider's vehicles, the keys they shared, the keys shared with them.
        server.on("POST", "yltr/api/v1/wynn-sharing-list", call -> {
            String rider = rider(server, call);
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> v : owned(server, call)) {
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("bike_name", v.get("bike_name"));
                w.put("bike_color", "Blue");
                w.put("bike_img_url", "");
                w.put("color_value", "#1E88E5");
                w.put("key_sharing_id", Integer.parseInt(String.valueOf(v.get("reservation_id"))));
                w.put("reservation_ids", v.get("reservation_id"));
                mine.add(w);
            }
            Object phone = riderPhone(server, rider);
            List<Object> shared = new ArrayList<>(), withMe = new ArrayList<>();
            for (Map<String, Object> k : shares(server)) {
                if (rider.equals(k.get("owner"))) {
                    shared.add(k);
                } else if (k.get("user_phone").equals(phone) && "active".equals(k.get("status"))) {
                    withMe.add(k);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("my_wynn", mine);
            data.put("my_wynn_shared", shared);
            data.put("shared_with_me", withMe);
            return ok(data, null);
        });

        // Sharing a vehicle's key with a number (SendKeyToUserResponse); a number holding it already is refused.
        server.on("POST", "yltr/api/v1/share-key", call -> {
            JsonObject body = call.json();
            String rider = rider(server, call), bike = str(body, "bike_name"), phone = str(body, "phone_number");
            boolean mine = false;
            for (Map<String, Object> v : owned(server, call)) {
                mine |= String.valueOf(v.get("bike_name")).equals(bike);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_added", false);
            if (!mine || phone == null || !phone.matches("[6-9][0-9]{9}")) {
                data.put("message", "Enter a valid number to share your key");
                return ok(data, null);
            }
            if (phone.equals(riderPhone(server, rider))) {
                data.put("message", "You can't share a key with yourself");
                return ok(data, null);
            }
            for (Map<String, Object> k : shares(server)) {
                if (rider.equals(k.get("owner")) && bike.equals(k.get("bike_name")) && phone.equals(k.get("user_phone"))) {
                    k.put("status", "active");
                    data.put("user_added", true);
                    data.put("message", "Key shared with " + k.get("user_name"));
                    return ok(data, null);
                }
            }
            Map<String, Object> key = new ConcurrentHashMap<>();
            key.put("key_sharing_id", nextRef.getAndIncrement());
            key.put("owner", rider);
            key.put("bike_name", bike);
            key.put("user_name", str(body, "user_name") == null ? phone : str(body, "user_name"));
            key.put("user_phone", phone);
            key.put("status", "active");
            shares(server).add(key);
            data.put("user_added", true);
            data.put("message", "Key shared with " + key.get("user_name"));
            return ok(data, null);
        });

        // Withdrawing or giving back a shared key (UpdateKeyResponse).
        server.on("POST", "yltr/api/v1/update-key-status", call -> {
            JsonObject body = call.json();
            Integer id = integer(body, "key_sharing_id");
            String status = str(body, "status"), rider = rider(server, call);
            Map<String, Object> data = new LinkedHashMap<>();
            for (Map<String, Object> k : shares(server)) {
                if (id != null && id.equals(k.get("key_sharing_id")) && rider.equals(k.get("owner"))
                        && ("active".equals(status) || "inactive".equals(status))) {
                    k.put("status", status);
                    data.put("status_updated", true);
                    data.put("message", "active".equals(status) ? "Key shared again" : "Key withdrawn");
                    return ok(data, null);
                }
            }
            data.put("status_updated", false);
            data.put("message", "No such shared key");
            return ok(data, null);
        });

        // The owner's chargers (UserChargersListResponse).
        server.on("POST", "chome/api/v1/get-user-chargers", call -> {
            String id = str(call.json(), "reservation_id");
            if (id == null || id.isEmpty()) {
                return fail(400, "No Wynn reservation found");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chargers", chargers(server, id));
            data.put("disableCharger", false);
            data.put("noBatteryMessage", "Plug in your battery to start charging");
            return ok(data, null);
        });

        // A charger's battery report: may this charger charge this battery now?
        // (BatteryStatusUpdateAuthResponse: BatteryID, isChargerEnabled.)
        server.on("POST", "chome/api/v1/battery-status-update-authenticate", call -> {
            JsonObject body = call.json();
            String id = str(body, "reservationID");
            Integer charger = integer(body, "chargerPrimaryID");
            boolean owned = false;
            if (id != null && charger != null) {
                for (Map<String, Object> c : chargers(server, id)) {
                    Object primary = c.get("chargerPrimaryID");
                    owned |= primary instanceof Number && ((Number) primary).intValue() == charger;
                }
            }
            if (!owned) {
                return ok(null, "This charger is not registered to your Wynn", 403);
            }
            String bms = str(body, "bmsID");
            String detect = str(body, "batteryDetectState");
            String fault = str(body, "chargerFault");
            Double soc = body.has("stateOfCharge") && !body.get("stateOfCharge").isJsonNull()
                    ? body.get("stateOfCharge").getAsDouble() : null;
            String message;
            boolean enabled = false;
            if (detect == null || !detect.trim().equals("Detected") || bms == null) {
                message = "Battery not detected";
            } else if (fault != null && !fault.isEmpty() && !fault.equalsIgnoreCase("No Fault")) {
                message = "Charger fault: " + fault;
            } else if (soc != null && soc >= 100) {
                message = "Battery is fully charged";
            } else {
                enabled = true;
                message = "Charging allowed";
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("BatteryID", bms == null ? null : "BIN-" + bms);
            data.put("isChargerEnabled", enabled);
            return ok(data, message);
        });
    }

    /* ------------------------------------------------------------------ helpers */

    Map<String, Object> bike(Vehicle v) {
        Map<String, Object> bike = new LinkedHashMap<>();
        bike.put("bike_category", v.category);
        bike.put("bike_group", v.group);
        bike.put("category_name", v.name);
        List<Object> planList = new ArrayList<>();
        List<Integer> days = new ArrayList<>();
        for (int d : DAY_OPTIONS) {
            planList.add(dayPlan(d, d + " days"));
        }
        planList.add(dayPlan(-1, "Custom"));
        for (int d = MIN_CUSTOM_DAYS; d <= MAX_CUSTOM_DAYS; d++) {
            days.add(d);
        }
        bike.put("plans", planList);
        bike.put("days", days);
        bike.put("default_selected_days", DAY_OPTIONS[0]);
        bike.put("minimum_days_for_custom_selection", MIN_CUSTOM_DAYS);
        bike.put("total_days_for_custom_selection", MAX_CUSTOM_DAYS);
        bike.put("default_custom_selected_days", 10);
        bike.put("default_custom_selected_uom_id", UOM_DAYS);
        bike.put("custom_plan_title", "Pick your days");
        return bike;
    }

    static Map<String, Object> dayPlan(int days, String title) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("no_of_days", days);
        plan.put("title", title);
        plan.put("uom_id", UOM_DAYS);
        return plan;
    }

    static Map<String, Object> duration(Plan plan) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("plan_id", plan.id);
        d.put("bike_category", plan.category);
        d.put("bike_group_id", plan.group);
        boolean unlimited = plan.kmPerDay == 0;
        d.put("distance", unlimited ? "Unlimited" : String.valueOf(plan.kmPerDay * plan.days));
        d.put("unit_of_measurement", unlimited ? "" : "km");
        d.put("show_infinity", unlimited);
        d.put("total_price", String.valueOf(plan.price));
        d.put("title", plan.title());
        d.put("is_clickable", true);
        return d;
    }

    Vehicle vehicle(Integer category) {
        if (category == null) {
            return null;
        }
        for (Vehicle v : vehicles) {
            if (v.category == category) {
                return v;
            }
        }
        return null;
    }

    Plan plan(String id) {
        try {
            return id == null ? null : plans.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Map<String, Object> order(String code, String status, Map<String, Object> item) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_id", code);
        o.put("order_code", code);
        o.put("order_status", status);
        o.put("sub_title", status);
        o.put("is_visible", true);
        o.put("text", "Details");
        o.put("order_item_list", List.of(item));
        return o;
    }

    static Map<String, Object> item(String saleOrderId, String title, String subTitle) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("order_line_id", saleOrderId + "-1");
        i.put("saleOrderId", saleOrderId);
        i.put("title", title);
        i.put("sub_title", subTitle);
        i.put("is_clickable", false);
        i.put("item_count", 1);
        return i;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> shares(StandInServer server) {
        return (List<Map<String, Object>>) server.state.computeIfAbsent("wynn.shares", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** The rider's phone number ("account.users"), null for a guest. */
    static Object riderPhone(StandInServer server, String rider) {
        Object users = server.state.get("account.users");
        Object user = users instanceof Map ? ((Map<?, ?>) users).get(rider) : null;
        return user instanceof Map ? ((Map<?, ?>) user).get("phone") : null;
    }

    /** The invoice of a plan order (InvoiceDetails), null when [saleOrderId] is none of this server's orders. */
    static Map<String, Object> planInvoice(String saleOrderId) {
        WynnRoutes routes = current;
        Map<String, Object> order = null;
        try {
            order = routes == null || saleOrderId == null ? null : routes.orders.get(Integer.parseInt(saleOrderId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        if (order == null) {
            return null;
        }
        Plan plan = routes.plans.get(((Number) order.get("plan_id")).intValue());
        return invoice("Battery plan", plan.title() + " battery plan", ((Number) order.get("amount")).doubleValue(), plan.category, saleOrderId);
    }

    /**
     * The invoice of an autopay set-up (INITIATE_AUTOPAY, whose sale_order_id is the reservation):
     * the mandate's authorisation, at the price of the plan that autopay renews, else
     * MANDATE_AUTH_AMOUNT; null where no set-up was started on [reservationId].
     */
    static Map<String, Object> mandateInvoice(StandInServer server, String reservationId) {
        Map<String, Object> autopay = reservationId == null ? null : autopay(server, reservationId.trim());
        if (autopay == null || current == null) {
            return null;
        }
        Object planId = autopay.get("plan_id");
        Plan plan = planId == null ? null : current.plans.get(((Number) planId).intValue());
        double amount = plan == null ? MANDATE_AUTH_AMOUNT : plan.price;
        return invoice("Autopay set-up", "Mandate authorisation", amount, plan == null ? 0 : plan.category, reservationId);
    }

    /** An invoice (InvoiceDetails) of one line and its total, at [amount], for the sale order [saleOrderId]. */
    static Map<String, Object> invoice(String title, String line, double amount, int category, String saleOrderId) {
        String price = MoneyRoutes.money(amount);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", title);
        data.put("invoice_details", List.of(
                Map.of("type", "normal", "title", line, "value", price),
                Map.of("type", "footer", "title", "Total", "value", price)));
        data.put("amount", amount);
        data.put("isSecurityDeposit", false);
        data.put("sd_amount_to_pay", 0.0);
        data.put("sd_bike_category", category);
        data.put("show_coupon_input", false);
        data.put("sale_order_id", Integer.parseInt(saleOrderId.trim()));
        data.put("can_auto_apply", false);
        data.put("show_coupon_new_input", false);
        data.put("service_type_id", SERVICE_TYPE);
        data.put("service_type_request_id", 0);
        data.put("can_apply_expirable_ecash", false);
        return data;
    }

    /** A way to pay (PaymentOption) on the ways-to-pay sheet. */
    static Map<String, Object> paymentOption(String id, String title, String subTitle) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("id", id);
        option.put("image", null);
        option.put("title", title);
        option.put("sub_title", subTitle);
        return option;
    }

    /**
     * The least first part of [total] paid in parts: what is left of it after whole PART_SLAB steps
     * that keep at least a quarter of it, so the steps reach the whole (882: 282, then 382 ... 882).
     */
    static double firstPart(double total) {
        return total - PART_SLAB * Math.floor(total * 3 / 4 / PART_SLAB);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> autopay(StandInServer server, String id) {
        Object value = server.state.get("wynn.autopay." + id);
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> chargers(StandInServer server, String id) {
        Object value = server.state.get("wynn.chargers." + id);
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    /** A card of the owned-vehicle home (WynnActiveHomeCard); the home parses its colours. */
    static Map<String, Object> healthCard(String title, String subtitle, String action) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("title", title);
        c.put("title_color", "#6B6B6B");
        c.put("subtitle", subtitle);
        c.put("subtitle_color", "#1A1A1A");
        c.put("card_cta_action", action);
        return c;
    }

    static Map<String, Object> benefit(String title) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("title", title);
        return b;
    }

    static Map<String, Object> detail(String title, String value) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", title);
        d.put("value", value);
        return d;
    }

    /** The rider's owned vehicles ("wynn.vehicles.<rider>"), none for an unknown token. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> owned(StandInServer server, Exchange call) {
        Object value = server.state.get("wynn.vehicles." + rider(server, call));
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    /** The rider that the request's Authorization token names (account.tokens). */
    static String rider(StandInServer server, Exchange call) {
        Object tokens = server.state.get("account.tokens");
        String token = call.header("Authorization");
        Object id = token != null && tokens instanceof Map ? ((Map<?, ?>) tokens).get(token) : null;
        return id == null ? "guest" : String.valueOf(id);
    }

    static Map<String, Object> base(int status, String message, List<Object> data) {
        Map<String, Object> b = base(status, message);
        b.put("data", data);
        return b;
    }

    /** The plain BaseResponse shape: status, message, no data. */
    static Map<String, Object> base(int status, String message) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("status", status);
        b.put("message", message);
        return b;
    }

    static Map<String, Object> ok(Object data, String message) {
        return ok(data, message, 200);
    }

    /** The ObjectBaseResponseMeta envelope. */
    static Map<String, Object> ok(Object data, String message, int status) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("message", message);
        out.put("data", data);
        return out;
    }

    static Reply fail(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("message", message);
        out.put("data", null);
        return new Reply(status, out);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return null;
        }
    }
}
