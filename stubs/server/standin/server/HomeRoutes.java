/* Part of the stand-in server (see StandInServer): the endpoints of the home part's jobs. */
package standin.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * The home map: the zones, vehicles and city boundary around the rider's location, the photos of a
 * picked zone, and the pause of a ride on that map.
 *
 * The places are the server's one fleet and zone table, the rides part's (RidesRoutes.ZONES, CITIES,
 * TARIFFS, FLEET: zone 101 is the same place for every part); a zone takes the vehicle categories its
 * city has a tariff for, and a vehicle is "in" a zone within RidesRoutes.ZONE_RADIUS_M of it. This
 * part adds only what the rides table lacks: the zones' photos (served at zone-photos/{name}, a plain
 * picture of one colour each) and the cities' no-parking (red) areas.
 *
 * Shared state (server.state): read "rides.journeys" (rides part: journeyId -> ride Map with
 * journey_id, rider, bike_name, bike_category, start_ms, start_lat, start_lng, open, test_ride) and
 * "money.balance.<phone>" (the wallet, for the open-ride check) - a pause is for an open ride,
 * charged at its city's pause fee for its category. Written: "home.pauses" - Map journeyId -> pause
 * (Map: start, end in epoch seconds, bike_name, resumed once resumed, paused_before: the seconds of
 * the ride's earlier pauses), for the rides part (the ride's bill) and tests to read.
 * Read: "home.vehiclesDown" (Boolean, a test's): while true, the zones with their vehicles
 * (bikes-with-zones-and-polygons-v5) answer status 503 in the body, as a back end that can't list them.
 * Read: "home.sanitized" (a test's): Map Move vehicle name -> [notice title, date], the vehicles
 * that the zones' lists mark as sanitised (show_sanitized_text, sanitized_text, sanitized_dt).
 *
 * The home's cards (home-page-assets) and the app's configuration (get-homescreen-details): a card a
 * service of the rider's city, with the vehicles parked near the rider, the rider's open ride (read
 * "rides.journeys") and running rental (read "ltr.routes", LtrRoutes.lease); a running rental sends
 * the start to the rentals' home (redirect_url "ltr_home"), a booked or running test ride (read
 * "wynn.testRides", TestRideRoutes) to the test ride ("test_ride_wynn"). Read and written: "home.flags" - Map
 * flag -> Boolean, the features the server turns on (FLAG_DELIVERY_PARTNER on, FLAG_LEADERBOARD off:
 * when on, the home opens the referral leaderboard at a rider's first launch; a test turns it on).
 * The configuration names the rider's licence agreement (read "social.licenceAgreed", the social
 * part's: rider id -> agreed; false asks the rider to agree) and its page (s/user-licence-agreement).
 * A coupon link's promo code (uber-promo-apply): read "home.promos" (a test's: Map code -> message).
 *
 * The Profile tab's menu (bottom-nav-menu): read "account.users" (the signed-in rider's name and
 * whether a password is set); nothing written.
 *
 * Air purifiers (PranVayu): "home.pranavayu" - Map rider id -> order (Map: asset_request_id, order_id,
 * order_status_id as PranVayuStatusFragment reads it: 3-5 booked (5: deposit due), 7 with the rider,
 * 8 return asked, 9 closed). Orders are handed out by the programme, not by the app: a test puts one
 * here; status, return, cancel of the return and cancel of the request act on it.
 */
@SuppressWarnings("unchecked")
public final class HomeRoutes implements StandInServer.Routes {

    /** Zones within this distance of the asked point are "near" (metres). */
    static final double NEAR_METRES = 5000;
    /** The longest pause a ride may take, and what a pause may cost at most. */
    static final long MAX_PAUSE_SECONDS = 24 * 3600;
    static final double MAX_KEEP_CHARGE = 300.0;
    static final int[] PAUSE_SLOTS = {15, 30, 60};

    /** zone id -> its photos' file names. */
    static final Map<Integer, String[]> PHOTOS = Map.of(
            101, new String[]{"z101-entrance.jpg", "z101-stand.jpg"},
            102, new String[]{"z102-stand.jpg"});
    /** No-parking areas: {lat, lng} corners (a block beside zone 101). */
    static final double[][][] RED_ZONES = {
            {{12.9300, 77.6200}, {12.9300, 77.6230}, {12.9330, 77.6230}, {12.9330, 77.6200}}};

    static final String FLAG_LEADERBOARD = "referral_leaderboard", FLAG_DELIVERY_PARTNER = "delivery_partner_tab";
    /** The home's services: tag, title, billing type (1 a rental plan, 0 none). */
    static final Object[][] SERVICES = {
            {"shared", "Quick ride", 0}, {"rental", "Rentals", 1}, {"wynn", "Own a vehicle", 0}};

    private StandInServer server;
    private final Map<String, Map<String, Object>> pauses = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.state.put("home.pauses", pauses);
        Map<String, Boolean> flags = new ConcurrentHashMap<>();
        flags.put(FLAG_LEADERBOARD, false);
        flags.put(FLAG_DELIVERY_PARTNER, true);
        server.state.put("home.flags", flags);

        Map<String, Map<String, Object>> purifiers = new ConcurrentHashMap<>();
        server.state.put("home.pranavayu", purifiers);
        server.on("GET", "s/get-pranavayu-status", call -> {
            Map<String, Object> order = purifier(call, purifiers);
            return order == null ? meta(404, "No air purifier order", null) : meta(200, "ok", purifierJson(order));
        });
        // The rider's actions on the order: {from statuses, to status, message}.
        Object[][] actions = {{"s/request-pranavayu-return", List.of(7), 8, "Return requested: we will pick it up"},
                {"s/cancel-pranavayu-return", List.of(8), 7, "Return cancelled"},
                {"s/cancel-pranavayu-request", List.of(3, 4, 5), 9, "Request cancelled"}};
        for (Object[] a : actions) {
            server.on("POST", (String) a[0], call -> {
                Map<String, Object> order = purifier(call, purifiers);
                JsonObject body = call.json();
                if (order == null || !String.valueOf(order.get("asset_request_id")).equals(str(body, "request_id"))
                        || !((List<?>) a[1]).contains(order.get("order_status_id"))) {
                    return meta(409, "Not possible for request " + str(body, "request_id"), null);
                }
                order.put("order_status_id", a[2]);
                return meta(200, (String) a[3], Map.of("request_id", order.get("asset_request_id")));
            });
        }

        // The rider's open ride and its pause, and the wallet (HasOpenAndKeepResponse), as the home and
        // the ride screen ask it.
        // The home's HomePageApis reads it wrapped (data), the Api's checkForJourney (the test ride's and
        // the owned programme's screens) at the top: the answer carries both.
        server.on("POST", "s/has-open-journeys-and-keep", call -> {
            Map<String, Object> meta = (Map<String, Object>) openAndKeep(call);
            Map<String, Object> both = new LinkedHashMap<>((Map<String, Object>) meta.get("data"));
            both.putAll(meta);
            return both;
        });
        // The ride screen's check after an unlock: the same state, unwrapped (Api.quickRideStatus).
        server.on("POST", "shared/api/v1/quick-ride-status", call -> ((Map<?, ?>) openAndKeep(call)).get("data"));


        // The Profile tab's menu (BottomNavMenuModel) for the page that asks (redirect_page "Shared": the
        // home, "LTR": the rentals' home) and the signed-in rider: the rider's name, and the password
        // entry as "Set password" for a rider who has none.
        server.on("POST", "chome/api/v2/bottom-nav-menu", call -> {
            Map<String, Object> user = AccountRoutes.user(server, call);
            if (user == null) {
                return AccountRoutes.unauthorized();
            }
            boolean rental = "LTR".equalsIgnoreCase(str(call.json(), "redirect_page"));
            List<Map<String, Object>> menu = new ArrayList<>();
            String[][] entries = {{"EXPLORE", "Explore rentals"}, {"RIDE_HISTORY", "Ride history"},
                    {"LEASE_DETAILS", "Rental details"}, {"KYC", "KYC"},
                    {"PASSWORD", user.get("password") == null ? "Set password" : "Password"},
                    {"CALL_YULU", "Call us"}, {"MENU_SETTINGS", "Settings"}};
            for (String[] e : entries) {
                if (rental ? e[0].equals("EXPLORE") : e[0].equals("LEASE_DETAILS")) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("menu_redirect_id", e[0]);
                item.put("menu_title", e[1]);
                item.put("menu_badge_show", 0);
                item.put("type", "menu");
                menu.add(item);
            }
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("user_title", user.get("full_name"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("home_menu_list", menu);
            data.put("user_details", details);
            return meta(200, "ok", data);
        });

        // The home's service cards for the rider's place (HomePageAssetsResponse).
        server.on("POST", "chome/api/v3/home-page-assets", call -> {
            JsonObject body = call.json();
            double lat = num(body, "latitude", num(body, "currentlatitude", 0)),
                    lng = num(body, "longitude", num(body, "currentlongitude", 0));
            Object[] city = city(lat, lng);
            Map<String, Object> user = AccountRoutes.user(server, call);
            Map<String, Object> ride = null;
            Object journeys = server.state.get("rides.journeys");
            if (user != null && journeys instanceof Map) {
                for (Object r : ((Map<?, ?>) journeys).values()) {
                    Map<String, Object> m = (Map<String, Object>) r;
                    if (Boolean.TRUE.equals(m.get("open")) && String.valueOf(user.get("phone")).equals(m.get("rider"))) {
                        ride = m;
                    }
                }
            }
            Object ltr = server.state.get("ltr.routes");
            LtrRoutes.Lease lease = user != null && ltr instanceof LtrRoutes
                    ? ((LtrRoutes) ltr).lease(String.valueOf(user.get("id"))) : null;
            boolean renting = lease != null && lease.running();
            int parked = 0;
            for (Object[] z : nearZones(lat, lng)) {
                parked += vehiclesIn(z).size();
            }
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Object[] service : city == null ? new Object[0][] : SERVICES) {
                Map<String, Object> c = new LinkedHashMap<>();
                boolean shared = service[0].equals("shared"), rental = service[0].equals("rental");
                c.put("card_title", service[1]);
                c.put("card_subtitle", shared ? (ride != null ? "Ride on " + ride.get("bike_name")
                        : parked + " vehicles near you") : rental ? (renting ? "Your rental: " + lease.days + " days"
                        : "From " + LtrRoutes.MIN_DAYS + " days") : "Plans for your own vehicle");
                c.put("color_one", "#FFFFFF");
                c.put("color_two", "#E8F5E9");
                c.put("gradient_style", "linear");
                c.put("image_url", "");
                c.put("in_progress", shared ? ride != null : rental && renting);
                c.put("live_journey", shared && ride != null);
                c.put("color_stroke", "#C8E6C9");
                c.put("tag", service[0]);
                c.put("bottom_text", "");
                c.put("bottom_text_color", "#1B5E20");
                c.put("show_tag", false);
                c.put("billing_type_id", service[2]);
                cards.add(c);
            }
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Object[] c : RidesRoutes.CITIES) {
                cities.add(Map.of("city", c[1], "geozone_name", c[1], "id", c[0], "latitude", c[2], "longitude", c[3]));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("home_page_cards", cards);
            data.put("redirect", renting);
            data.put("redirect_url", renting ? "ltr_home" : TestRideRoutes.current(server, user) != null ? "test_ride_wynn" : "");
            data.put("show_banner", false);
            data.put("is_outside_city_boundry", city == null);
            data.put("city_list", cities);
            data.put("title", city == null ? "Our cities" : "Our services in " + city[1]);
            data.put("header", city == null ? "We are not in your area yet" : null);
            data.put("sub_header", city == null ? "Find us in " + cities.size() + " cities" : null);
            data.put("show_ondc_navbar", city != null && flags.get(FLAG_DELIVERY_PARTNER));
            data.put("show_menu_dot", false);
            return meta(200, city == null ? "Outside the service area" : String.valueOf(city[1]), data);
        });

        // The app's configuration for the rider's place (AppConfigResponse): its feature flags and settings.
        server.on("POST", "chome/api/v1/get-homescreen-details", call -> {
            JsonObject body = call.json();
            Object[] city = city(num(body, "latitude", 0), num(body, "longitude", 0));
            List<Integer> categories = new ArrayList<>();
            for (Object[] t : RidesRoutes.TARIFFS) {
                if (city != null && t[0].equals(city[0])) {
                    categories.add((Integer) t[1]);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("getAllConfig", List.of(Map.of("attribute", "bikeCategory", "value", categories),
                    Map.of("attribute", "faqUpdateRequired", "value", false)));
            data.put("switch_design_token_to_default_android", true);
            data.put("is_referral_leaderboard_enabled", city != null && flags.get(FLAG_LEADERBOARD));
            // The licence agreement: a signed-in rider that the terms wait for (read "social.licenceAgreed":
            // rider id -> false) is asked to agree; one that agreed, or that the map doesn't name, is not.
            Map<String, Object> user = AccountRoutes.user(server, call);
            if (user != null) {
                Object agreed = ((Map<?, ?>) server.state.getOrDefault("social.licenceAgreed", Map.of())).get(String.valueOf(user.get("id")));
                data.put("userLicenseStatus", Map.of("licenceSigned", Boolean.FALSE.equals(agreed) ? 0 : 1,
                        "url", "http://127.0.0.1:" + StandInServer.port() + "/s/user-licence-agreement"));
            }
            return meta(200, "ok", data);
        });
        server.on("GET", "s/user-licence-agreement", call -> new Reply(200,
                "<html><body><h3>User Licence Agreement</h3><p>Ride within the zones and park in them.</p></body></html>",
                "text/html; charset=utf-8"));
        // A coupon link's promo code, applied by the home (body promoCode): read "home.promos" (a test's:
        // Map code -> the message the rider is shown); a code that the map doesn't name is refused.
        server.on("POST", "s/uber-promo-apply", call -> {
            Object message = ((Map<?, ?>) server.state.getOrDefault("home.promos", Map.of())).get(str(call.json(), "promoCode"));
            return message == null ? meta(400, "Invalid promo code", Map.of()) : meta(200, (String) message, Map.of());
        });

        // Zones near a point, for the ride's category (ZonesWithPolygonsResponse).
        server.on("POST", "shared/api/v1/get-yz-by-lat-long-v2", call -> {
            JsonObject body = call.json();
            if (!body.has("latitude") || !body.has("longitude")) {
                return new Reply(400, meta(400, "latitude and longitude are required", null));
            }
            double lat = num(body, "latitude", 0), lng = num(body, "longitude", 0);
            Integer category = body.has("bike_category") && !body.get("bike_category").isJsonNull()
                    ? body.get("bike_category").getAsInt() : null;
            List<Map<String, Object>> near = new ArrayList<>();
            List<Object> polygons = new ArrayList<>();
            for (Object[] z : nearZones(lat, lng)) {
                if (category == null || serves(z, category)) {
                    near.add(zoneJson(z, lat, lng, category, false));
                    polygons.add(Map.of("geozone", geozone(z)));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("polygons", polygons);
            data.put("zones", near);
            data.put("user_outside_oz", city(lat, lng) == null);
            return meta(200, near.isEmpty() ? "No zones near you" : near.size() + " zones near you", data);
        });

        // Zones with their vehicles around the rider (ZonesAndBikesResponseV2).
        server.on("POST", "shared/api/v1/bikes-with-zones-and-polygons-v5", call -> {
            if (Boolean.TRUE.equals(server.state.get("home.vehiclesDown"))) {
                return meta(503, "The vehicles can't be listed now", null);
            }
            JsonObject body = call.json();
            double lat = num(body, "latitude", num(body, "currentlatitude", 0)),
                    lng = num(body, "longitude", num(body, "currentlongitude", 0));
            // The zones are those around the asked point (where the map looks); their walk from the rider.
            double riderLat = num(body, "currentlatitude", lat), riderLng = num(body, "currentlongitude", lng);
            Object[] city = city(lat, lng);
            List<Map<String, Object>> near = new ArrayList<>();
            List<Object> polygons = new ArrayList<>();
            Map<Integer, Integer> parked = new TreeMap<>();
            if (city != null) {
                for (Object[] z : nearZones(lat, lng)) {
                    Map<String, Object> zone = zoneJson(z, riderLat, riderLng, null, true);
                    for (Map<String, Object> b : (List<Map<String, Object>>) zone.get("move_bikes")) {
                        Object notice = ((Map<?, ?>) server.state.getOrDefault("home.sanitized", Map.of())).get(b.get("bike_id"));
                        if (notice instanceof List) {
                            b.put("show_sanitized_text", true);
                            b.put("sanitized_text", ((List<?>) notice).get(0));
                            b.put("sanitized_dt", ((List<?>) notice).get(1));
                        }
                    }
                    near.add(zone);
                    polygons.add(Map.of("geozone", geozone(z)));
                    for (Object[] v : vehiclesIn(z)) {
                        parked.merge((Integer) v[2], 1, Integer::sum);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_in_city_boundary", city != null);
            data.put("polygons", polygons);
            data.put("operations_zones", city == null ? List.of() : List.of(Map.of(
                    "radius_in_meters", (int) RidesRoutes.CITY_RADIUS_M, "oz_name", city[1],
                    "centroid_latitude", city[2], "centroid_longitude", city[3])));
            data.put("available_bike_categories", new ArrayList<>(parked.keySet()));
            // The category with most vehicles parked near the rider is offered first.
            data.put("default_bike_category", parked.entrySet().stream()
                    .max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0));
            data.put("zones", near);
            data.put("check_for_vehicle_type", false);
            data.put("show_toggle", parked.size() > 1);
            return meta(200, city == null ? "Outside the service area" : "ok", data);
        });

        // The city's boundary, its zones and no-parking areas around a point (ZonesAndBoundariesResponse).
        server.on("GET", "chome/api/v1/get-zones-and-boundaries/", call -> {
            double lat = Double.parseDouble(call.query.getOrDefault("latitude", "0")),
                    lng = Double.parseDouble(call.query.getOrDefault("longitude", "0"));
            Object[] city = city(lat, lng);
            if (city == null) {
                return meta(404, "No city here", null);
            }
            List<Object> operational = new ArrayList<>();
            for (Object[] z : RidesRoutes.ZONES) {
                if (z[2].equals(city[0])) {
                    operational.add(corners(z));
                }
            }
            List<Object> red = new ArrayList<>();
            for (double[][] r : RED_ZONES) {
                if (metres(r[0][0], r[0][1], (Double) city[2], (Double) city[3]) <= RidesRoutes.CITY_RADIUS_M) {
                    red.add(r);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("city_boundary", circle((Double) city[2], (Double) city[3], RidesRoutes.CITY_RADIUS_M, 12));
            data.put("operational_zones", operational);
            data.put("red_zones", red);
            return meta(200, String.valueOf(city[1]), data);
        });

        // The photos of a picked zone (ZonePhotosResponse).
        server.on("GET", "chome/api/v2/yulu-zone-photos", call -> {
            Object[] z = zone(call.query.get("zone_id"));
            if (z == null) {
                return meta(404, "No zone " + call.query.get("zone_id"), null);
            }
            List<String> urls = new ArrayList<>();
            for (String photo : PHOTOS.getOrDefault((Integer) z[0], new String[0])) {
                urls.add("http://127.0.0.1:" + StandInServer.port() + "/zone-photos/" + photo);
            }
            return meta(200, String.valueOf(z[1]), Map.of("images", urls));
        });

        // A zone's photo at its URL above: a plain picture of one colour, its own for each photo.
        server.on("GET", "zone-photos/{name}", call -> {
            String name = call.param("name");
            if (PHOTOS.values().stream().noneMatch(photos -> Arrays.asList(photos).contains(name))) {
                return meta(404, "No photo " + name, null);
            }
            BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x406080 + (name.hashCode() & 0x3F3F3F)));
            g.fillRect(0, 0, 320, 240);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return new Reply(200, out.toByteArray(), "image/jpeg");
        });

        // May the ride pause here (CanUserPauseResponse): an open ride, inside its city, not in a red zone.
        server.on("POST", "shared/api/v1/can-user-pause", call -> {
            JsonObject body = call.json();
            Map<String, Object> ride = openRide(str(body, "journey_id"));
            if (ride == null) {
                return Map.of("status", 400, "message", "No open ride " + str(body, "journey_id"));
            }
            double lat = num(body, "latitude", 0), lng = num(body, "longitude", 0);
            boolean red = Arrays.stream(RED_ZONES).anyMatch(r -> inside(r, lat, lng));
            List<Object[]> near = nearZones(lat, lng);
            boolean insideZone = !near.isEmpty()
                    && metres(lat, lng, (Double) near.get(0)[3], (Double) near.get(0)[4]) <= RidesRoutes.ZONE_RADIUS_M;
            Object[] tariff = tariff(ride);
            Map<String, Object> pause = pauses.get(String.valueOf(ride.get("journey_id")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("can_pause", city(lat, lng) != null && !red);
            data.put("lock_open", num(body, "lock", 1) == 0);
            data.put("inside_zone", insideZone);
            // A billing unit of the ride's tariff, at its pause fee a minute.
            double unit = tariff == null ? 1 : ((Number) tariff[4]).doubleValue();
            data.put("unit", unit);
            data.put("charge_per_unit", tariff == null ? 0 : ((Number) tariff[6]).doubleValue() * unit);
            data.put("max_keep_charge", MAX_KEEP_CHARGE);
            data.put("start_timestamp", pause == null ? 0L : pause.get("start"));
            List<Object> slots = new ArrayList<>();
            for (int minutes : PAUSE_SLOTS) {
                slots.add(Map.of("name", minutes + " min", "timeInterval", minutes));
            }
            data.put("pause_slots", slots);
            return Map.of("status", 200, "data", data);
        });

        // Pause an open ride until pause_end_time (epoch seconds): ObjectBaseResponseMeta<UserPauseData>.
        server.on("POST", "shared/api/v1/pause-journey", call -> {
            JsonObject body = call.json();
            Map<String, Object> ride = openRide(str(body, "journey_id"));
            if (ride == null) {
                return meta(400, "No open ride " + str(body, "journey_id"), null);
            }
            long now = System.currentTimeMillis() / 1000, end = (long) num(body, "pause_end_time", 0);
            if (end <= now || end > now + MAX_PAUSE_SECONDS) {
                return meta(422, "A pause ends after now and within a day", null);
            }
            String journey = String.valueOf(ride.get("journey_id"));
            Map<String, Object> pause = new ConcurrentHashMap<>();
            // the ride's earlier pauses stay billed: their seconds are carried into the new one
            pause.put("paused_before", pausedSeconds(pauses.get(journey), now));
            pause.put("start", now);
            pause.put("end", end);
            pause.put("bike_name", String.valueOf(ride.get("bike_name")));
            pauses.put(journey, pause);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("can_pause", true);
            data.put("pause_user_selected_end_time", end);
            data.put("start_timestamp", now);
            data.put("type", "PAUSE");
            return meta(200, "Ride paused", data);
        });

        // Resume a paused ride (ResumeJourneyResponse): its pause ends now.
        server.on("POST", "shared/api/v1/resume-journey", call -> {
            JsonObject body = call.json();
            Map<String, Object> pause = pauses.get(String.valueOf(str(body, "journey_id")));
            long now = System.currentTimeMillis() / 1000;
            if (openRide(str(body, "journey_id")) == null || pause == null || (Long) pause.get("end") <= now) {
                return new Reply(400, Map.of("status", 400, "message", "Ride " + str(body, "journey_id") + " is not paused"));
            }
            pause.put("end", now);
            pause.put("resumed", now);
            return Map.of("status", 200, "message", "Ride resumed");
        });

        // Move the end of a running pause later (BaseResponse).
        server.on("POST", "shared/api/v1/extend-pause-end-time", call -> {
            JsonObject body = call.json();
            Map<String, Object> pause = pauses.get(String.valueOf(str(body, "journey_id")));
            long end = (long) num(body, "pause_end_time", 0);
            if (pause == null) {
                return Map.of("status", 404, "message", "No pause on ride " + str(body, "journey_id"));
            }
            long start = (Long) pause.get("start");
            if (end <= (Long) pause.get("end") || end > start + MAX_PAUSE_SECONDS) {
                return Map.of("status", 422, "message", "The new end must be later, and within a day of the start");
            }
            pause.put("end", end);
            return Map.of("status", 200, "message", "Pause extended", "data", Map.of("pause_end_time", end));
        });
    }

    /** The seconds a ride's pause (and the pauses before it) kept the ride paused, up to [until] (epoch seconds). */
    static long pausedSeconds(Map<String, Object> pause, long until) {
        if (pause == null) {
            return 0;
        }
        long paused = Math.max(0, Math.min((Long) pause.get("end"), until) - (Long) pause.get("start"));
        return (Long) pause.getOrDefault("paused_before", 0L) + paused;
    }

    @SuppressWarnings("unchecked")
    private Object openAndKeep(Exchange call) {
        Map<String, Object> user = AccountRoutes.user(server, call);
        String phone = user == null ? null : String.valueOf(user.get("phone"));
        Map<String, Object> ride = null;
        Object journeys = server.state.get("rides.journeys");
        if (phone != null && journeys instanceof Map) {
            for (Object r : ((Map<?, ?>) journeys).values()) {
                Map<String, Object> m = (Map<String, Object>) r;
                if (Boolean.TRUE.equals(m.get("open")) && phone.equals(m.get("rider"))) {
                    ride = m;
                }
            }
        }
        long now = System.currentTimeMillis();
        Map<String, Object> open = new LinkedHashMap<>();
        open.put("openJourneyStatus", ride != null);
        if (ride != null) {
            Object[] bike = vehicle(String.valueOf(ride.get("bike_name")));
            open.put("journeyId", ride.get("journey_id"));
            open.put("serverStartTime", ride.get("start_ms"));
            open.put("timerSeconds", (now - (Long) ride.get("start_ms")) / 1000);
            open.put("bikeId", ride.get("bike_name"));
            open.put("mac", bike == null ? null : bike[4]);
            Object[] lock = BleRoutes.vehicle(String.valueOf(ride.get("bike_name")));
            open.put("imei", lock == null ? null : lock[2]);
            open.put("lock_type", lock == null ? null : String.valueOf(lock[3]));
            open.put("bike_category", ride.get("bike_category"));
            open.put("bike_group", ride.get("bike_group"));
            open.put("start_latitude", ride.get("start_lat"));
            open.put("start_longitude", ride.get("start_lng"));
            open.put("is_test_ride", Boolean.TRUE.equals(ride.get("test_ride")) ? 1 : 0);
        } else if (TestRideRoutes.journey(server, user) != null) {
            // the owned programme's test ride that the rider booked (TestRideRoutes)
            open.putAll(TestRideRoutes.journey(server, user));
        }
        Map<String, Object> pause = ride == null ? null : pauses.get(String.valueOf(ride.get("journey_id")));
        boolean paused = pause != null && (Long) pause.get("end") > now / 1000;
        Object balance = phone == null ? null : server.state.get("money.balance." + phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hasOpenJourneysResponse", open);
        data.put("cash", balance instanceof Number ? ((Number) balance).doubleValue() : 0.0);
        data.put("userInPauseState", paused);
        data.put("pause_user_selected_end_time", paused ? pause.get("end") : null);
        data.put("is_ltr", false);
        data.put("is_prive", false);
        return meta(200, ride == null ? "No open ride" : "Ride " + ride.get("journey_id"), data);
    }

    Map<String, Object> purifier(Exchange call, Map<String, Map<String, Object>> purifiers) {
        Map<String, Object> user = AccountRoutes.user(server, call);
        return user == null ? null : purifiers.get(String.valueOf(user.get("id")));
    }

    static final String[][] PURIFIER_TEXTS = {
            {"3", "Request received", "We are preparing your air purifier"},
            {"4", "Request approved", "Your air purifier is being assigned"},
            {"5", "Pay the deposit", "Pay the refundable deposit to get your air purifier"},
            {"7", "Your air purifier", "Show this code at the centre to collect or return it"},
            {"8", "Return requested", "We will pick up your air purifier"},
            {"9", "Request closed", "This request is closed"}};

    static Map<String, Object> purifierJson(Map<String, Object> order) {
        Map<String, Object> m = new LinkedHashMap<>(order);
        for (String[] t : PURIFIER_TEXTS) {
            if (t[0].equals(String.valueOf(order.get("order_status_id")))) {
                m.put("order_status", t[1]);
                m.put("title", t[1]);
                m.put("sub_title", t[2]);
            }
        }
        m.put("oc_qr_code", "PV-" + order.get("asset_request_id"));
        m.put("text_below_qrcode", "Code PV-" + order.get("asset_request_id"));
        m.put("link_enable", 0);
        return m;
    }

    // ---- the places (RidesRoutes' tables) ----

    /** The city whose service area holds the point: {id, name, lat, lng}, or null. */
    static Object[] city(double lat, double lng) {
        for (Object[] c : RidesRoutes.CITIES) {
            if (metres(lat, lng, (Double) c[2], (Double) c[3]) <= RidesRoutes.CITY_RADIUS_M) {
                return c;
            }
        }
        return null;
    }

    /** Zones within NEAR_METRES, nearest first. */
    static List<Object[]> nearZones(double lat, double lng) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] z : RidesRoutes.ZONES) {
            if (metres(lat, lng, (Double) z[3], (Double) z[4]) <= NEAR_METRES) {
                out.add(z);
            }
        }
        out.sort(Comparator.comparingDouble(z -> metres(lat, lng, (Double) z[3], (Double) z[4])));
        return out;
    }

    static Object[] vehicle(String name) {
        for (Object[] v : RidesRoutes.FLEET) {
            if (v[1].equals(name)) {
                return v;
            }
        }
        return null;
    }

    static Object[] zone(String id) {
        for (Object[] z : RidesRoutes.ZONES) {
            if (String.valueOf(z[0]).equals(id)) {
                return z;
            }
        }
        return null;
    }

    /** A zone takes the categories its city has a tariff for. */
    static boolean serves(Object[] zone, int category) {
        for (Object[] t : RidesRoutes.TARIFFS) {
            if (t[0].equals(zone[2]) && ((Integer) t[1]) == category) {
                return true;
            }
        }
        return false;
    }

    /** The vehicles parked in a zone (not under repair). */
    static List<Object[]> vehiclesIn(Object[] zone) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] v : RidesRoutes.FLEET) {
            if (!(Boolean) v[8]
                    && metres((Double) v[6], (Double) v[7], (Double) zone[3], (Double) zone[4]) <= RidesRoutes.ZONE_RADIUS_M) {
                out.add(v);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> openRide(String journeyId) {
        Object journeys = server.state.get("rides.journeys");
        if (journeyId == null || !(journeys instanceof Map)) {
            return null;
        }
        Object ride = ((Map<String, Object>) journeys).get(journeyId);
        return ride instanceof Map && Boolean.TRUE.equals(((Map<String, Object>) ride).get("open"))
                ? (Map<String, Object>) ride : null;
    }

    /** The tariff of the ride's city (where it started) and category. */
    static Object[] tariff(Map<String, Object> ride) {
        Object lat = ride.get("start_lat"), lng = ride.get("start_lng"), category = ride.get("bike_category");
        Object[] city = lat instanceof Number && lng instanceof Number
                ? city(((Number) lat).doubleValue(), ((Number) lng).doubleValue()) : null;
        for (Object[] t : RidesRoutes.TARIFFS) {
            if (city != null && t[0].equals(city[0]) && category instanceof Number && ((Integer) t[1]) == ((Number) category).intValue()) {
                return t;
            }
        }
        return null;
    }

    // ---- shapes (the app's model classes' names) ----

    static Map<String, Object> zoneJson(Object[] z, double lat, double lng, Integer category, boolean withBikes) {
        double d = metres(lat, lng, (Double) z[3], (Double) z[4]);
        List<Map<String, Object>> move = new ArrayList<>(), miracle = new ArrayList<>();
        for (Object[] v : vehiclesIn(z)) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("bike_id", v[1]);
            b.put("bike_name", v[1]);
            b.put("latitude", v[6]);
            b.put("longitude", v[7]);
            b.put("bike_category", v[2]);
            b.put("bike_group", v[3]);
            b.put("battery_percentage", v[5]);
            // About 0.6 km of range a battery percent.
            b.put("estimated_distance", Math.round((Double) v[5] * 0.6) + " km");
            ((Integer) v[2] == 1 ? move : miracle).add(b);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", z[0]);
        m.put("description", z[1]);
        m.put("move_count", move.size());
        m.put("miracle_count", miracle.size());
        m.put("dex_count", 0);
        m.put("latitude", z[3]);
        m.put("longitude", z[4]);
        m.put("distance", Math.round(d));
        m.put("is_move_zone", serves(z, 1) ? 1 : 0);
        m.put("is_miracle_zone", serves(z, 2) ? 1 : 0);
        m.put("is_dex_zone", 0);
        m.put("is_private", 0);
        m.put("is_yz", 1);
        m.put("yz_photo_count", PHOTOS.getOrDefault((Integer) z[0], new String[0]).length);
        m.put("bike_category", category == null ? 0 : category);
        // Walking at 80 m a minute.
        m.put("zone_distance", Map.of("distance", String.format(Locale.ROOT, "%.1f km", d / 1000),
                "duration", (double) Math.round(d / 80.0)));
        if (withBikes) {
            m.put("move_bikes", move);
            m.put("miracle_bikes", miracle);
            m.put("dex_bikes", List.of());
        }
        return m;
    }

    /** A zone's area: the square around it with half-side RidesRoutes.ZONE_RADIUS_M, {lat, lng} corners. */
    static double[][] corners(Object[] z) {
        double lat = (Double) z[3], lng = (Double) z[4], r = RidesRoutes.ZONE_RADIUS_M;
        double dLat = r / 111_320.0, dLng = r / (111_320.0 * Math.cos(Math.toRadians(lat)));
        return new double[][]{{lat - dLat, lng - dLng}, {lat - dLat, lng + dLng},
                {lat + dLat, lng + dLng}, {lat + dLat, lng - dLng}};
    }

    static List<Map<String, Double>> geozone(Object[] z) {
        List<Map<String, Double>> out = new ArrayList<>();
        for (double[] c : corners(z)) {
            out.add(Map.of("lat", c[0], "long", c[1]));
        }
        return out;
    }

    static List<double[]> circle(double lat, double lng, double radius, int points) {
        List<double[]> out = new ArrayList<>();
        for (int i = 0; i < points; i++) {
            double a = 2 * Math.PI * i / points;
            out.add(new double[]{lat + radius * Math.cos(a) / 111_320.0,
                    lng + radius * Math.sin(a) / (111_320.0 * Math.cos(Math.toRadians(lat)))});
        }
        return out;
    }

    /** Ray casting over {lat, lng} corners. */
    static boolean inside(double[][] polygon, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            if ((polygon[i][1] > lng) != (polygon[j][1] > lng)
                    && lat < (polygon[j][0] - polygon[i][0]) * (lng - polygon[i][1]) / (polygon[j][1] - polygon[i][1]) + polygon[i][0]) {
                in = !in;
            }
        }
        return in;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double num(JsonObject body, String key, double otherwise) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsDouble() : otherwise;
    }

    static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    static Map<String, Object> meta(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        return m;
    }
}
