/*
 * Part of the stand-in server (see StandInServer): the endpoints of the social part's jobs.
 * - referrals: the user's referral code, the benefits page, referring a friend, the user's
 *   referrals and the leaderboard, all computed from the referrals made on this server;
 * - stories: the story groups of the app's touch points, the user's language first;
 * - help and support: the FAQ tables of the nearest city, the top questions ranked by the
 *   likes and scores the app sent;
 * - support tickets: the rider's tickets; each issue reported (s/user-reportsV1, which RidesRoutes
 *   serves) opens one through reportTicket, titled by the issues chosen; a ticket's conversation,
 *   the rider's notes on it (multipart, with their photos) and the satisfaction rating of a ticket
 *   that the desk resolved;
 * - the ride recap: computed from the rider's ended rides ("rides.journeys");
 * - cricket predictions: the match open for predictions (the first of MATCHES not started; a match
 *   starts when "social.matchStarted.<id>" is set), the rider's pick, the result of the last started
 *   match the rider predicted, and the leaderboard of the points;
 * - notifications: the push token of a device, the licence agreement, the rider's notification
 *   list (paged by skip) and marking one viewed.
 * A user is told apart by the Authorization header the app sends (the session token); no header
 * is the guest. Shared state read: "account.users"/"account.tokens" (the rider's id); written:
 * "social.pushTokens" (device id -> FCM token), "social.notifications" (rider id -> list of
 * notifications: id, title, subtitle, viewUrl, created_at "dd MMM yyyy", viewed), "social.tickets"
 * (rider id -> list of tickets as the app's FreshDeskTicket reads them; "status" 2 open, 4 resolved:
 * the desk resolves one by a test's own change of it; "conversations": its notes as FreshDeskReply
 * reads them, each photo of a note kept as an attachment: id, name, content_type, size and its
 * attachment_url, where the server serves it; "ratings": its satisfaction ratings as SatisfactionRating
 * reads them), "social.attachments" (attachment id -> the bytes of the photo as the rider sent it, served
 * at ticket-attachments/{id}/{name}), "social.licenceAgreed"
 * (rider id -> whether the rider agreed to the licence; the home's configuration reads it, false
 * when the back end waits for the rider's agreement).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SocialRoutes implements StandInServer.Routes {

    /** The ecash a referrer earns for a friend whose referral succeeded. */
    static final int REFERRAL_REWARD = 50;

    private StandInServer server;

    /** One referral made through create-user-referrals. */
    static final class Referral {
        final String id;
        final String owner;
        final String name;
        final String countryCode;
        final String phone;
        final long timestamp;
        String status = "pending";

        Referral(String id, String owner, String name, String countryCode, String phone, long timestamp) {
            this.id = id;
            this.owner = owner;
            this.name = name;
            this.countryCode = countryCode;
            this.phone = phone;
            this.timestamp = timestamp;
        }
    }

    private final List<Referral> referrals = new ArrayList<>();
    private final Map<String, String> referralCodes = new ConcurrentHashMap<>();
    /** FAQ question id -> likes minus dislikes plus the scores sent. */
    private final Map<Integer, Integer> questionScores = new ConcurrentHashMap<>();
    private final Map<String, Boolean> licenceAgreed = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.state.put("social.pushTokens", new ConcurrentHashMap<String, String>());
        server.state.put("social.licenceAgreed", licenceAgreed);
        server.state.put("social.notifications", new ConcurrentHashMap<String, List<Map<String, Object>>>());
        server.state.put("social.tickets", new ConcurrentHashMap<String, List<Map<String, Object>>>());
        server.state.put("social.attachments", new ConcurrentHashMap<String, byte[]>());

        // ---- referrals
        server.on("POST", "s/auth/api/v1/user-referal-code", this::referralCode);
        server.on("GET", "chome/api/v2/referral-benefits", this::referralBenefits);
        server.on("POST", "auth/api/v1/create-user-referrals", this::createReferral);
        server.on("GET", "chome/api/v2/get-user-referrals", this::userReferrals);
        server.on("POST", "auth/api/v1/get-referral-leaderboard-details", this::leaderboard);

        // ---- stories
        server.on("GET", "chome/api/v1/get-app-stories/", this::stories);

        // ---- help and support
        server.on("GET", "chome/api/v2/faq-tables", this::faqTables);
        server.on("GET", "chome/api/v2/city-top-questions", this::topQuestions);
        server.on("POST", "chome/api/v2/score-faq", this::scoreFaq);
        server.on("POST", "chome/api/v2/like-unlike-faq", this::likeFaq);
        server.on("GET", "chome/api/v2/get-my-tickets", this::tickets);
        server.on("GET", "s/v1/get-conversations-with-id", this::conversations);
        server.on("POST", "s/v1/create-freshdesk-note", this::createNote);
        server.on("GET", "ticket-attachments/{id}/{name}", this::attachment);
        server.on("GET", "s/v1/get-fd-ticket-ratings", this::ticketRatings);
        server.on("POST", "s/v1/rate-freshdesk", this::rateTicket);

        // ---- notifications
        server.on("POST", "auth/api/v1/addUserDeviceId", this::pushToken);
        server.on("POST", "auth/api/v1/user-licence-status", this::licenceStatus);
        server.on("POST", "s/get-notificationsv2", this::notifications);

        // ---- ride recap and cricket predictions
        server.on("POST", "chome/api/v1/yulu-recap/", this::recap);
        server.on("POST", "chome/api/v1/check-contest-available", this::contestAvailable);
        server.on("POST", "chome/api/v1/get-contest-prediction-details", this::contestDetails);
        server.on("POST", "chome/api/v1/submit-contest-response", this::submitPrediction);
        server.on("POST", "chome/api/v1/get-contest-leaderboard-details", this::contestLeaderboard);
        server.on("POST", "s/notifications/viewed", this::notificationViewed);
    }

    /** The rider's id (from the session token), or "guest". */
    private String riderId(Exchange call) {
        Map<String, Object> rider = AccountRoutes.user(server, call);
        return rider == null ? "guest" : String.valueOf(rider.get("id"));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> listOf(String key, String rider) {
        return ((Map<String, List<Map<String, Object>>>) server.state.get(key))
                .computeIfAbsent(rider, r -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** Adds a notification to a rider's list (what the back end's campaigns and events do). */
    public static Map<String, Object> notify(StandInServer server, String riderId, String title, String subtitle, String viewUrl) {
        SocialRoutes routes = new SocialRoutes();
        routes.server = server;
        List<Map<String, Object>> list = routes.listOf("social.notifications", riderId);
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", 1 + list.size());
        n.put("title", title);
        n.put("subtitle", subtitle);
        n.put("viewUrl", viewUrl);
        n.put("iconUrl", null);
        n.put("landingPage", null);
        n.put("created_at", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
        n.put("viewed", false);
        list.add(n);
        return n;
    }

    private static String user(Exchange call) {
        String token = call.header("Authorization");
        return token == null || token.isEmpty() ? "guest" : token;
    }

    private static Map<String, Object> envelope(int status, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("message", message);
        out.put("data", data);
        return out;
    }

    private static Reply error(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("message", message);
        return new Reply(status, out);
    }

    private static double number(String text) {
        try {
            return text == null ? 0.0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    // ------------------------------------------------------------------ referrals

    /** The user's code: made at the first request, the same afterwards. */
    private String codeOf(String user) {
        return referralCodes.computeIfAbsent(user,
                u -> "YR" + Integer.toString(1000 + referralCodes.size(), 36).toUpperCase());
    }

    private synchronized List<Referral> referralsOf(String user) {
        List<Referral> out = new ArrayList<>();
        for (Referral referral : referrals) {
            if (referral.owner.equals(user)) {
                out.add(referral);
            }
        }
        return out;
    }

    private static long successful(List<Referral> list) {
        return list.stream().filter(r -> "success".equals(r.status)).count();
    }

    private Object referralCode(Exchange call) {
        String user = user(call);
        String code = codeOf(user);
        List<Referral> mine = referralsOf(user);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", 200);
        out.put("referalCode", code);
        out.put("shareTextPrefix", "Ride with me! Use my code " + code + " to sign up:");
        out.put("shareText", "Use my code " + code + " when you sign up.");
        out.put("referalUrl", "http://127.0.0.1:" + StandInServer.port() + "/r/" + code);
        out.put("refer_title", "Refer friends and earn " + REFERRAL_REWARD + " ecash each");
        out.put("referal_view_title", "Your code " + code);
        out.put("referal_view_discription", "You referred " + mine.size() + " friends; "
                + successful(mine) + " joined.");
        out.put("total_ecash", (int) successful(mine) * REFERRAL_REWARD);
        return out;
    }

    private Object referralBenefits(Exchange call) {
        String user = user(call);
        String code = codeOf(user);
        List<Referral> mine = referralsOf(user);
        long joined = successful(mine);
        List<Object> benefits = new ArrayList<>();
        benefits.add(benefit("Shared rides", "shared", code, "Get " + REFERRAL_REWARD + " ecash per friend's first ride"));
        benefits.add(benefit("Rentals", "rental", code, "Get " + (2 * REFERRAL_REWARD) + " ecash per friend's first rental"));
        List<Object> steps = new ArrayList<>();
        String[] titles = {"Share your code", "Your friend rides", "You both earn"};
        for (int i = 0; i < titles.length; i++) {
            steps.add(Map.of("step_number", i + 1, "step_title", titles[i]));
        }
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("referral_banner_data", List.of(Map.of("title", "Refer and earn", "subtitle",
                mine.size() + " friends referred", "image_url", "")));
        banner.put("benefits_steps", steps);
        banner.put("user_rank", String.valueOf(rankOf(user)));
        banner.put("position", rankOf(user));
        banner.put("ecash_earned", String.valueOf(joined * REFERRAL_REWARD));
        // The badge fills by one fifth per referral made.
        banner.put("badge_progress", (int) Math.min(100, mine.size() * 20L));
        banner.put("badge_color", mine.isEmpty() ? "#9E9E9E" : "#2E7D32");
        banner.put("badge_flag", !mine.isEmpty());
        banner.put("default_badge_color", "#9E9E9E");
        banner.put("active_badge", mine.size() >= 5 ? "gold" : mine.isEmpty() ? "none" : "silver");
        banner.put("initial_carousel_item", 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", "Refer and earn");
        data.put("image_url", "");
        data.put("show_referral_details", !mine.isEmpty());
        data.put("referral_benefits", benefits);
        data.put("referral_banner", banner);
        data.put("is_show_tiered_benefits", false);
        return envelope(200, "Success", data);
    }

    private static Map<String, Object> benefit(String name, String type, String code, String subtitle) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("service_name", name);
        out.put("title", name);
        out.put("title_color", "#000000");
        out.put("subtitle", subtitle);
        out.put("image_url", "");
        out.put("cta_text", "Refer now");
        out.put("cta_image_url", "");
        out.put("shareTextPrefix", "Use my code " + code + " on your first " + type + " ride:");
        out.put("referal_id", code);
        out.put("service_type", type);
        return out;
    }

    /**
     * Refers a friend: the name must be given, the phone "+<country code><number>": for +91 a 10-digit
     * mobile number starting 6-9, elsewhere 7 to 15 digits in all, and a number can be referred only once.
     */
    private synchronized Object createReferral(Exchange call) {
        JsonObject body = call.json();
        String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString().trim() : "";
        String phone = body.has("phone") && !body.get("phone").isJsonNull() ? body.get("phone").getAsString().trim() : "";
        if (name.isEmpty()) {
            return error(400, "Please enter your friend's name");
        }
        String countryCode;
        String national;
        if (phone.startsWith("+91")) {
            countryCode = "+91";
            national = phone.substring(3);
            if (!national.matches("[6-9][0-9]{9}")) {
                return error(400, "Please enter a valid mobile number");
            }
        } else if (phone.matches("\\+[1-9][0-9]{6,14}")) {
            // Other countries: the number is kept whole, its country code in it.
            countryCode = "";
            national = phone;
        } else {
            return error(400, "Please enter a valid mobile number");
        }
        for (Referral referral : referrals) {
            if ((referral.countryCode + referral.phone).equals(countryCode + national)) {
                return error(409, "This number has already been referred");
            }
        }
        String user = user(call);
        Referral referral = new Referral("R" + (referrals.size() + 1), user, name, countryCode, national,
                System.currentTimeMillis() / 1000);
        referrals.add(referral);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message", "Hey " + name + ", ride with me! Use my code " + codeOf(user) + " to sign up:");
        // the app shares this as the link's referral code (DynamicLinkUtil's code), which the friend signs up with
        data.put("referral_id", codeOf(user));
        return envelope(200, "Referral created", data);
    }

    private Object userReferrals(Exchange call) {
        String user = user(call);
        List<Object> rows = new ArrayList<>();
        for (Referral referral : referralsOf(user)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", referral.name);
            row.put("subtitle", referral.countryCode + " " + referral.phone);
            row.put("referred_timestamp", referral.timestamp);
            row.put("image_url", null);
            row.put("status", referral.status);
            row.put("phone_number", referral.phone);
            row.put("country_code", referral.countryCode);
            row.put("shareTextPrefix", "Use my code " + codeOf(user) + " to sign up:");
            row.put("referal_id", referral.id);
            row.put("service_type", "shared");
            row.put("refer_again_cta_enabled", "pending".equals(referral.status));
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tot_referred_rental", 0);
        data.put("tot_referred_shared", rows.size());
        data.put("referrals_title", rows.isEmpty() ? "No referrals yet" : "Your referrals");
        data.put("referrals_cta_text", "Refer now");
        data.put("referrals_image_url", "");
        data.put("referrals", rows);
        return envelope(200, "Success", data);
    }

    /** The referrers ranked by the friends they referred, most first (ties by who referred first). */
    private synchronized List<Map.Entry<String, Integer>> ranking() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Referral referral : referrals) {
            counts.merge(referral.owner, 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> out = new ArrayList<>(counts.entrySet());
        out.sort(Comparator.comparing(Map.Entry<String, Integer>::getValue).reversed());
        return out;
    }

    /** 1-based rank of the user, or 0 when the user referred no one. */
    private int rankOf(String user) {
        List<Map.Entry<String, Integer>> ranking = ranking();
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).getKey().equals(user)) {
                return i + 1;
            }
        }
        return 0;
    }

    private Object leaderboard(Exchange call) {
        String user = user(call);
        List<Map.Entry<String, Integer>> ranking = ranking();
        List<Object> participants = new ArrayList<>();
        for (int i = 0; i < ranking.size() && i < 10; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("rank", String.valueOf(i + 1));
            p.put("name", ranking.get(i).getKey().equals(user) ? "You" : "Rider " + (i + 1));
            p.put("total_successful_referrals", String.valueOf(ranking.get(i).getValue()));
            p.put("medal_icon_url", null);
            p.put("bg_color", ranking.get(i).getKey().equals(user) ? "#FFF3E0" : "#FFFFFF");
            participants.add(p);
        }
        List<Referral> mine = referralsOf(user);
        Map<String, Object> mineDetails = new LinkedHashMap<>();
        mineDetails.put("title", "Your referrals");
        mineDetails.put("total_referred_title", mine.size());
        mineDetails.put("total_referred_subtitle", "Referred");
        int rank = rankOf(user);
        mineDetails.put("user_rank", rank == 0 ? "-" : String.valueOf(rank));
        mineDetails.put("total_successful_referrals_title", (int) successful(mine));
        mineDetails.put("total_successful_referrals_subtitle", "Joined");
        mineDetails.put("total_ecash_title", String.valueOf(successful(mine) * REFERRAL_REWARD));
        mineDetails.put("total_ecash_subtitle", "Ecash earned");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("show_empty_data_page", participants.isEmpty());
        data.put("referral_ranking_details", Map.of("title", "Top referrers", "participant", participants));
        data.put("user_referral_ranking_details", mineDetails);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("icon_url", null);
        card.put("title", "Refer more friends to climb the board");
        card.put("cta_text", "Refer now");
        card.put("cta_bg_color", "#000000");
        data.put("referral_bottom_card_details", card);
        return envelope(200, "Success", data);
    }

    // ------------------------------------------------------------------ stories

    /** The touch points' story groups: their languages and page counts. */
    private static final String[][] STORY_GROUPS = {
            {"ltr_onboarding_stories", "Start renting", "3"},
            {"lm_onboarding_stories", "Start delivering", "2"},
            {"ondc_onboarding_stories", "Go to orders", "2"},
    };
    /** A 1x1 PNG: the blurred placeholder shown before a page's image arrives. */
    private static final String PLACEHOLDER_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    private static final String[][] STORY_LANGUAGES = {{"en", "English"}, {"hi", "Hindi"}, {"kn", "Kannada"}};

    /**
     * The groups (all, or the one of the query's type); each group lists the user's language
     * (Accept-Language) first among its preferred languages when the group has a story in it.
     */
    private Object stories(Exchange call) {
        String type = call.query.get("type");
        String language = call.header("Accept-Language");
        String base = "http://127.0.0.1:" + StandInServer.port() + "/stories/";
        List<Object> groups = new ArrayList<>();
        for (String[] group : STORY_GROUPS) {
            if (type != null && !type.isEmpty() && !type.equals(group[0])) {
                continue;
            }
            List<Object> resources = new ArrayList<>();
            List<String> preferred = new ArrayList<>();
            for (String[] lang : STORY_LANGUAGES) {
                List<Object> pages = new ArrayList<>();
                int count = Integer.parseInt(group[2]);
                for (int i = 1; i <= count; i++) {
                    Map<String, Object> page = new LinkedHashMap<>();
                    page.put("type", "image");
                    page.put("url", base + group[0] + "/" + lang[0] + "/" + i + ".png");
                    page.put("duration", 5);
                    page.put("sequence_id", i);
                    page.put("thumbnail", null);
                    page.put("blurred_base64", PLACEHOLDER_PNG);
                    pages.add(page);
                }
                Map<String, Object> story = new LinkedHashMap<>();
                story.put("language_cd", lang[0]);
                story.put("language_desc", lang[1]);
                story.put("pages", pages);
                resources.add(story);
                if (lang[0].equalsIgnoreCase(language)) {
                    preferred.add(0, lang[0]);
                } else if (lang[0].equals("en")) {
                    preferred.add(lang[0]);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("type", group[0]);
            out.put("preferred_languages", preferred);
            out.put("resources", resources);
            out.put("show_button", true);
            out.put("button_text", group[1]);
            groups.add(out);
        }
        return envelope(200, "Success", Map.of("app_stories", groups));
    }

    // ------------------------------------------------------------------ help and support

    /** Cities the FAQ is kept for: name, latitude, longitude. */
    private static final Object[][] CITIES = {
            {"Bengaluru", 12.9716, 77.5946}, {"Mumbai", 19.0760, 72.8777}, {"Delhi", 28.6139, 77.2090},
    };

    /** Categories: id, parent id, text, priority, has sub categories, has questions. */
    private static final Object[][] FAQ_CATEGORIES = {
            {1, 0, "Payments and wallet", 2, 0, 1},
            {2, 0, "Rides", 1, 1, 0},
            {3, 2, "Unlocking a vehicle", 1, 0, 1},
            {4, 2, "Ending a ride", 2, 0, 1},
    };
    /** Questions: id, category id, text, keywords; each has one answer (id = 100 + question id). */
    private static final Object[][] FAQ_QUESTIONS = {
            {11, 1, "How do I add money to my wallet?", "wallet money add recharge",
                    "Open the wallet, choose an amount and pay."},
            {12, 1, "Why was my deposit deducted?", "deposit deducted refund",
                    "A deposit is kept while a vehicle is rented and returned after the ride."},
            {31, 3, "The vehicle does not unlock", "unlock qr scan",
                    "Scan the QR code again with Bluetooth on, close to the vehicle."},
            {41, 4, "How do I end my ride?", "end ride park zone",
                    "Park in a zone, lock the vehicle and tap End ride."},
    };

    private static String nearestCity(double lat, double lng) {
        String best = (String) CITIES[0][0];
        double bestDistance = Double.MAX_VALUE;
        for (Object[] city : CITIES) {
            double dLat = lat - (Double) city[1];
            double dLng = lng - (Double) city[2];
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = (String) city[0];
            }
        }
        return best;
    }

    private Object faqTables(Exchange call) {
        String city = nearestCity(number(call.query.get("latitude")), number(call.query.get("longitude")));
        String locale = call.query.getOrDefault("locale", "en");
        JsonArray categories = new JsonArray();
        for (Object[] c : FAQ_CATEGORIES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) c[0]);
            o.addProperty("parent_id", (Integer) c[1]);
            o.addProperty("text", (String) c[2]);
            o.addProperty("icon_url", "");
            o.addProperty("priority", (Integer) c[3]);
            o.addProperty("has_sub_categories", (Integer) c[4]);
            o.addProperty("has_questions", (Integer) c[5]);
            categories.add(o);
        }
        JsonArray questions = new JsonArray();
        JsonArray answers = new JsonArray();
        int priority = 0;
        for (Object[] q : FAQ_QUESTIONS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) q[0]);
            o.addProperty("cat_id", (Integer) q[1]);
            o.addProperty("text", (String) q[2]);
            o.addProperty("keywords", (String) q[3]);
            o.addProperty("bike_category", 0);
            o.addProperty("priority", ++priority);
            questions.add(o);
            JsonObject a = new JsonObject();
            a.addProperty("id", 100 + (Integer) q[0]);
            a.addProperty("question_id", (Integer) q[0]);
            a.addProperty("text", (String) q[4]);
            a.addProperty("priority", 1);
            answers.add(a);
        }
        JsonObject data = new JsonObject();
        data.addProperty("version", city + "-" + locale + "-" + FAQ_QUESTIONS.length);
        data.addProperty("city", city);
        data.add("faq_categories", categories);
        data.add("faq_questions", questions);
        data.add("faq_answers", answers);
        return envelope(200, "Success", data);
    }

    /** The questions ranked by their score (likes, dislikes and scores sent), best first; at most 3. */
    private Object topQuestions(Exchange call) {
        List<Object[]> ranked = new ArrayList<>(List.of(FAQ_QUESTIONS));
        ranked.sort(Comparator.comparing((Object[] q) -> questionScores.getOrDefault((Integer) q[0], 0)).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < ranked.size() && i < 3; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) ranked.get(i)[0]);
            o.addProperty("text", (String) ranked.get(i)[2]);
            o.addProperty("cat_id", (Integer) ranked.get(i)[1]);
            o.addProperty("priority", i + 1);
            out.add(o);
        }
        return envelope(200, "Success", out);
    }

    private static boolean knownQuestion(int id) {
        for (Object[] q : FAQ_QUESTIONS) {
            if ((Integer) q[0] == id) {
                return true;
            }
        }
        return false;
    }

    /** ScoreQuestionRequest: id and type ("up"/"1" adds a point, "down"/"0" takes one). */
    private Object scoreFaq(Exchange call) {
        JsonObject body = call.json();
        int id = body.has("id") ? body.get("id").getAsInt() : -1;
        if (!knownQuestion(id)) {
            return error(404, "No such question");
        }
        String type = body.has("type") && !body.get("type").isJsonNull() ? body.get("type").getAsString() : "";
        int delta = type.equals("1") || type.equalsIgnoreCase("up") ? 1 : type.equals("0") || type.equalsIgnoreCase("down") ? -1 : 0;
        int score = questionScores.merge(id, delta, Integer::sum);
        JsonObject data = new JsonObject();
        data.addProperty("question_id", id);
        data.addProperty("score", score);
        return envelope(200, "Thanks for the feedback", data);
    }

    /** AnswerFeedbackRequest: question_id and like ("1" liked, "0" disliked). */
    private Object likeFaq(Exchange call) {
        JsonObject body = call.json();
        int id = body.has("question_id") ? body.get("question_id").getAsInt() : -1;
        if (!knownQuestion(id)) {
            return error(404, "No such question");
        }
        JsonElement like = body.get("like");
        String value = like == null || like.isJsonNull() ? "" : like.getAsString();
        if (!value.equals("1") && !value.equals("0")) {
            return error(400, "like must be 1 or 0");
        }
        int score = questionScores.merge(id, value.equals("1") ? 1 : -1, Integer::sum);
        JsonObject data = new JsonObject();
        data.addProperty("question_id", id);
        data.addProperty("score", score);
        return envelope(200, "Thanks for the feedback", data);
    }

    // ------------------------------------------------------------------ notifications

    /** FCMPushTokenToBackendRequest: the device's FCM token is kept under its device id. */
    @SuppressWarnings("unchecked")
    private Object pushToken(Exchange call) {
        JsonObject body = call.json();
        String token = body.has("fcm_token") && !body.get("fcm_token").isJsonNull() ? body.get("fcm_token").getAsString() : "";
        String device = body.has("device_id") && !body.get("device_id").isJsonNull() ? body.get("device_id").getAsString() : "";
        if (token.isEmpty()) {
            return error(400, "fcm_token is required");
        }
        ((Map<String, String>) server.state.get("social.pushTokens")).put(device.isEmpty() ? user(call) : device, token);
        return envelope(200, "Device registered", null);
    }

    /** LicenceAgreementRequest: only an agreement is accepted. */
    private Object licenceStatus(Exchange call) {
        JsonObject body = call.json();
        boolean agreed = body.has("hasAgreedToAgreement") && body.get("hasAgreedToAgreement").getAsBoolean();
        if (!agreed) {
            return error(400, "The agreement was not accepted");
        }
        licenceAgreed.put(riderId(call), true);
        return envelope(200, "Agreement recorded", Map.of("is_agreed", 1));
    }

    /** Ten a page from the skip sent; skip answered: the next page's, -1 after the last, 0 when there are none. */
    private Object notifications(Exchange call) {
        JsonObject body = call.json();
        int skip = body.has("skip") && !body.get("skip").isJsonNull() ? Math.max(0, body.get("skip").getAsInt()) : 0;
        List<Map<String, Object>> all = new ArrayList<>(listOf("social.notifications", riderId(call)));
        java.util.Collections.reverse(all);
        List<Map<String, Object>> page = all.subList(Math.min(skip, all.size()), Math.min(skip + 10, all.size()));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", 200);
        out.put("data", page);
        out.put("skip", all.isEmpty() ? 0 : skip + page.size() < all.size() ? skip + page.size() : -1);
        return out;
    }

    /** ReadRequest: the rider's notification of that id is marked viewed. */
    private Object notificationViewed(Exchange call) {
        JsonObject body = call.json();
        int id = body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsInt() : -1;
        for (Map<String, Object> n : listOf("social.notifications", riderId(call))) {
            if (((Integer) n.get("id")) == id) {
                n.put("viewed", true);
                return envelope(200, "Marked viewed", null);
            }
        }
        return error(404, "No such notification");
    }

    // ------------------------------------------------------------------ support tickets

    /** The rider's tickets, newest first, as FreshDeskResponse reads them. */
    private Object tickets(Exchange call) {
        List<Map<String, Object>> mine = new ArrayList<>(listOf("social.tickets", riderId(call)));
        java.util.Collections.reverse(mine);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("results", mine);
        data.put("total", mine.size());
        return envelope(200, "Success", data);
    }

    /** The names of a vehicle report's issue ids (ReportIssueFragment.collectIssueIds); 8 is any other. */
    private static final String[] VEHICLE_ISSUES = {"", "Seat", "Lock", "Chain", "", "Brake", "Basket", "Tyre", "Other issue",
            "Throttle", "Motor", "Footboard", "Headlight", "Pedal", "Front wheel", "Rear wheel"};

    /**
     * The ticket of a reported issue (IssuesRequest): its subject is the report's subject, else the
     * issues chosen on a vehicle report, else its type; its description the vehicle, the place, the
     * issues chosen, the comments and the photos.
     */
    public static Map<String, Object> reportTicket(StandInServer server, Exchange call, JsonObject body) {
        JsonArray issues = body.has("issueList") && body.get("issueList").isJsonArray() ? body.getAsJsonArray("issueList") : new JsonArray();
        JsonArray photos = body.has("uriList") && body.get("uriList").isJsonArray() ? body.getAsJsonArray("uriList") : new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement issue : issues) {
            int id = issue.getAsInt();
            names.add(id > 0 && id < VEHICLE_ISSUES.length && !VEHICLE_ISSUES[id].isEmpty() ? VEHICLE_ISSUES[id] : "Issue " + id);
        }
        String subject = !text(body, "subject").isEmpty() ? text(body, "subject")
                : "bike_issue".equals(text(body, "report_type")) && !names.isEmpty() ? String.join(", ", names) : text(body, "report_type");
        String description = "Vehicle " + text(body, "bike_name") + " at " + text(body, "address") + "; issues " + names + "; "
                + text(body, "comments") + " (" + photos.size() + " photos)";
        Map<String, Object> rider = AccountRoutes.user(server, call);
        Map<String, Object> ticket = openTicket(server, rider == null ? "guest" : String.valueOf(rider.get("id")), subject, description);
        ticket.put("type", text(body, "report_type"));
        ticket.put("attachments", photos);
        return ticket;
    }

    /** Opens a ticket (status 2, open) for a rider, as the support desk does for a report or a mail. */
    public static Map<String, Object> openTicket(StandInServer server, String riderId, String subject, String description) {
        SocialRoutes routes = new SocialRoutes();
        routes.server = server;
        Map<String, Object> ticket = new LinkedHashMap<>();
        synchronized (server.state) {
            int count = (Integer) server.state.merge("social.ticketCount", 1, (a, b) -> (Integer) a + (Integer) b);
            ticket.put("id", 1000 + count);
        }
        ticket.put("subject", subject);
        ticket.put("description", description);
        ticket.put("description_text", description);
        ticket.put("status", 2);
        ticket.put("priority", 1);
        ticket.put("requester_id", riderId.matches("\\d+") ? Long.valueOf(riderId) : null);
        ticket.put("created_at", now());
        ticket.put("updated_at", now());
        ticket.put("conversations", java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
        ticket.put("ratings", java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
        routes.listOf("social.tickets", riderId).add(ticket);
        return ticket;
    }

    /** The time now as the desk writes it (India's time, with its offset). */
    private static String now() {
        SimpleDateFormat ist = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        ist.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return ist.format(new Date());
    }

    /** The rider's ticket of that id, or null. */
    private Map<String, Object> ticketOf(Exchange call, String id) {
        for (Map<String, Object> ticket : listOf("social.tickets", riderId(call))) {
            if (String.valueOf(ticket.get("id")).equals(id)) {
                return ticket;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> listIn(Map<String, Object> ticket, String key) {
        return (List<Map<String, Object>>) ticket.get(key);
    }

    /** A ticket's conversation, oldest first (the ticket's own description is not one of them). */
    private Object conversations(Exchange call) {
        Map<String, Object> ticket = ticketOf(call, call.query.get("id"));
        return ticket == null ? error(404, "No such ticket") : envelope(200, "Success", listIn(ticket, "conversations"));
    }

    /** A note on the rider's ticket (multipart: body, private, incoming, user_id, ticketId, attachments). */
    private Object createNote(Exchange call) {
        Map<String, String> fields = new LinkedHashMap<>();
        List<Map<String, Object>> attachments = new ArrayList<>();
        for (String[] part : parts(call)) {
            if (part[1] == null) {
                fields.put(part[0], part[2]);
            } else {
                attachments.add(keep(part[1], part[2].getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
        Map<String, Object> ticket = ticketOf(call, fields.get("ticketId"));
        if (ticket == null) {
            return error(404, "No such ticket");
        }
        String body = fields.getOrDefault("body", "").trim();
        if (body.isEmpty() && attachments.isEmpty()) {
            return error(400, "A note needs a text or a photo");
        }
        List<Map<String, Object>> notes = listIn(ticket, "conversations");
        Map<String, Object> note = new LinkedHashMap<>();
        synchronized (notes) {
            note.put("id", ((Integer) ticket.get("id")) * 100L + notes.size() + 1);
            note.put("body", "<div>" + body + "</div>");
            note.put("body_text", body);
            note.put("incoming", !"false".equals(fields.get("incoming")));
            note.put("private", "true".equals(fields.get("private")));
            note.put("user_id", ticket.get("requester_id"));
            note.put("ticket_id", ticket.get("id"));
            note.put("attachments", attachments);
            note.put("created_at", now());
            note.put("updated_at", now());
            notes.add(note);
        }
        ticket.put("updated_at", now());
        return envelope(200, "Note added", note);
    }

    /** Keeps a note's photo ("social.attachments") and describes it as the app's Attachment reads it. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> keep(String name, byte[] bytes) {
        Map<String, byte[]> files = (Map<String, byte[]>) server.state.get("social.attachments");
        String id;
        synchronized (files) {
            id = String.valueOf(files.size() + 1);
            files.put(id, bytes);
        }
        Map<String, Object> attachment = new LinkedHashMap<>();
        attachment.put("id", Long.valueOf(id));
        attachment.put("name", name);
        attachment.put("content_type", contentType(name));
        attachment.put("size", bytes.length);
        attachment.put("attachment_url", StandInServer.setting("getProdUrl") + "ticket-attachments/" + id + "/" + name);
        return attachment;
    }

    private static String contentType(String name) {
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type;
    }

    /** A note's photo, as the rider sent it. */
    @SuppressWarnings("unchecked")
    private Object attachment(Exchange call) {
        byte[] bytes = ((Map<String, byte[]>) server.state.get("social.attachments")).get(call.param("id"));
        return bytes == null ? error(404, "No such attachment") : new Reply(200, bytes, contentType(call.param("name")));
    }

    /** The parts of a multipart/form-data body: name, file name (null for a field) and content. */
    private static List<String[]> parts(Exchange call) {
        List<String[]> out = new ArrayList<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(call.header("Content-Type")));
        if (!boundary.find()) {
            return out;
        }
        for (String part : new String(call.body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            out.add(file.find() ? new String[] {name.group(1), file.group(1), content}
                    : new String[] {name.group(1), null, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)});
        }
        return out;
    }

    /** The satisfaction ratings of the rider's ticket (none until the rider rated it). */
    private Object ticketRatings(Exchange call) {
        Map<String, Object> ticket = ticketOf(call, call.query.get("ticketId"));
        return ticket == null ? error(404, "No such ticket") : envelope(200, "Success", listIn(ticket, "ratings"));
    }

    /** Rates the rider's resolved ticket once (SurveyRating: ticketId, feedback, ratings.default_question). */
    private Object rateTicket(Exchange call) {
        JsonObject body = call.json();
        Map<String, Object> ticket = ticketOf(call, text(body, "ticketId"));
        if (ticket == null) {
            return error(404, "No such ticket");
        }
        JsonObject answers = body.has("ratings") && body.get("ratings").isJsonObject() ? body.getAsJsonObject("ratings") : new JsonObject();
        if (!Integer.valueOf(4).equals(ticket.get("status")) || !answers.has("default_question")) {
            return error(400, "Only a resolved ticket is rated, with an answer");
        }
        List<Map<String, Object>> ratings = listIn(ticket, "ratings");
        synchronized (ratings) {
            if (!ratings.isEmpty()) {
                return error(400, "The ticket is rated already");
            }
            Map<String, Object> rating = new LinkedHashMap<>();
            rating.put("id", ((Integer) ticket.get("id")) * 10L + 1);
            rating.put("ticket_id", ticket.get("id"));
            rating.put("user_id", ticket.get("requester_id"));
            rating.put("ratings", Map.of("default_question", answers.get("default_question").getAsInt()));
            rating.put("feedback", text(body, "feedback"));
            rating.put("created_at", now());
            rating.put("updated_at", now());
            ratings.add(rating);
            return envelope(200, "Rated", rating);
        }
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    // ------------------------------------------------------------------ ride recap

    /** The rider's ended rides (RidesRoutes keys a rider by phone): count, minutes and km. */
    @SuppressWarnings("unchecked")
    private Object recap(Exchange call) {
        Map<String, Object> rider = AccountRoutes.user(server, call);
        String phone = rider == null ? null : String.valueOf(rider.get("phone"));
        Object journeys = server.state.get("rides.journeys");
        int rides = 0;
        double minutes = 0, km = 0;
        if (journeys instanceof Map && phone != null) {
            for (Object o : ((Map<Object, Object>) journeys).values()) {
                Map<String, Object> ride = (Map<String, Object>) o;
                if (!phone.equals(String.valueOf(ride.get("rider"))) || ride.get("end_ms") == null) {
                    continue;
                }
                rides++;
                minutes += (((Number) ride.get("end_ms")).doubleValue() - ((Number) ride.get("start_ms")).doubleValue()) / 60000;
                km += kilometres(((Number) ride.get("start_lat")).doubleValue(), ((Number) ride.get("start_lng")).doubleValue(),
                        ((Number) ride.get("end_lat")).doubleValue(), ((Number) ride.get("end_lng")).doubleValue());
            }
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("cta_text", "See your year");
        entry.put("img", null);
        entry.put("lottie", null);
        List<Object> pages = new ArrayList<>();
        pages.add(recapPage("You took", rides + (rides == 1 ? " ride" : " rides"), "with us this year"));
        pages.add(recapPage("You rode for", Math.round(minutes) + " minutes", "on two wheels"));
        pages.add(recapPage("You covered", String.format(Locale.ENGLISH, "%.1f km", km), "without a drop of fuel"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("entry_screen", entry);
        data.put("pages", pages);
        data.put("show_recap", rides > 0);
        return envelope(200, "Success", data);
    }

    private static Map<String, Object> recapPage(String title1, String title2, String sub) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("title_1", title1);
        page.put("title_2", title2);
        page.put("title_2_sub_txt", sub);
        page.put("lottie_name", null);
        page.put("bg_lottie_name", null);
        return page;
    }

    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    // ------------------------------------------------------------------ cricket predictions

    /** The matches: id, team A, team B, the team that wins. One is today's, in turn by the day. */
    static final String[][] MATCHES = {
            {"101", "Bengaluru Blasters", "Mumbai Mariners", "Bengaluru Blasters"},
            {"102", "Delhi Dashers", "Chennai Chargers", "Chennai Chargers"},
    };
    /** Points for a right prediction. */
    static final int PREDICTION_POINTS = 10;
    /** Rider id -> (match id -> team picked). */
    private final Map<String, Map<String, String>> predictions = new ConcurrentHashMap<>();
    /** Whether a match has started (its result known); a test or the day sets it. */
    public static final String MATCH_STARTED = "social.matchStarted.";

    /** The match open for predictions: the first that has not started (the last one after all started). */
    private String[] currentMatch() {
        for (String[] m : MATCHES) {
            if (!started(m[0])) {
                return m;
            }
        }
        return MATCHES[MATCHES.length - 1];
    }

    private static String[] match(String id) {
        for (String[] m : MATCHES) {
            if (m[0].equals(id)) {
                return m;
            }
        }
        return null;
    }

    private boolean started(String matchId) {
        return Boolean.TRUE.equals(server.state.get(MATCH_STARTED + matchId));
    }

    private Object contestAvailable(Exchange call) {
        String[] m = currentMatch();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("iconImage", null);
        data.put("title", "Predict today's winner: " + m[1] + " vs " + m[2]);
        data.put("titleCoulour", "#000000");
        data.put("subtitle", "Win " + PREDICTION_POINTS + " points for a right pick");
        data.put("subtitleColour", "#424242");
        return envelope(200, "Success", data);
    }

    /** The open match (starting at the next full hour), and the result of the last started match the rider predicted. */
    private Object contestDetails(Exchange call) {
        String[] m = currentMatch();
        Map<String, String> mine = predictions.getOrDefault(riderId(call), Map.of());
        Map<String, Object> contest = new LinkedHashMap<>();
        contest.put("match_id", Integer.parseInt(m[0]));
        contest.put("team_a_name", m[1]);
        contest.put("team_b_name", m[2]);
        long now = System.currentTimeMillis() / 1000;
        contest.put("match_start_time", (int) (now - now % 3600 + 3600));
        String[] last = null;
        for (String[] done : MATCHES) {
            if (started(done[0]) && mine.containsKey(done[0])) {
                last = done;
            }
        }
        String picked = last == null ? mine.get(m[0]) : mine.get(last[0]);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("is_visible", last != null);
        result.put("title", last == null ? null : last[1] + " vs " + last[2] + ": " + last[3] + " won");
        result.put("flag_url", null);
        result.put("did_predict_correctly", last == null ? null : last[3].equals(picked));
        result.put("benefit_text", last != null && last[3].equals(picked) ? PREDICTION_POINTS + " points won" : null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("constest_details", contest);
        data.put("contest_result", result);
        data.put("share_details", Map.of("text", "I predicted " + (picked == null ? m[1] + " vs " + m[2] : picked) + " to win!"));
        return envelope(200, "Success", data);
    }

    /** CricketPredictionSubmitRequest: one of the match's two teams, before the match starts, once. */
    private Object submitPrediction(Exchange call) {
        JsonObject body = call.json();
        String id = body.has("matchId") && !body.get("matchId").isJsonNull() ? body.get("matchId").getAsString() : "";
        String team = text(body, "selectedTeam");
        String[] m = match(id);
        if (m == null) {
            return error(404, "No such match");
        }
        if (!team.equals(m[1]) && !team.equals(m[2])) {
            return error(400, "Pick one of the two teams");
        }
        if (started(id)) {
            return error(409, "The match has started");
        }
        Map<String, String> mine = predictions.computeIfAbsent(riderId(call), r -> new ConcurrentHashMap<>());
        if (mine.putIfAbsent(id, team) != null) {
            return error(409, "You already predicted this match");
        }
        return envelope(200, "Prediction saved", Map.of("status", 200, "message", "You picked " + team));
    }

    /** Riders ranked by points (right picks of started matches), then by predictions made. */
    private Object contestLeaderboard(Exchange call) {
        String me = riderId(call);
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : predictions.entrySet()) {
            int wins = 0;
            for (Map.Entry<String, String> p : e.getValue().entrySet()) {
                String[] m = match(p.getKey());
                if (m != null && started(m[0]) && m[3].equals(p.getValue())) {
                    wins++;
                }
            }
            rows.add(new Object[] {e.getKey(), wins, e.getValue().size()});
        }
        rows.sort((a, b) -> (Integer) b[1] != (Integer) a[1] ? (Integer) b[1] - (Integer) a[1] : (Integer) b[2] - (Integer) a[2]);
        List<Object> participants = new ArrayList<>();
        Map<String, Object> score = new LinkedHashMap<>();
        score.put("title", "Your score");
        score.put("points", "0");
        score.put("predictions", "0");
        score.put("rank", "-");
        score.put("wins", "0");
        for (int i = 0; i < rows.size(); i++) {
            Object[] r = rows.get(i);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("medal_icon_url", null);
            p.put("name", r[0].equals(me) ? "You" : "Rider " + r[0]);
            p.put("points", String.valueOf((Integer) r[1] * PREDICTION_POINTS));
            p.put("rank", String.valueOf(i + 1));
            participants.add(p);
            if (r[0].equals(me)) {
                score.put("points", String.valueOf((Integer) r[1] * PREDICTION_POINTS));
                score.put("predictions", String.valueOf(r[2]));
                score.put("rank", String.valueOf(i + 1));
                score.put("wins", String.valueOf(r[1]));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ranking_details", Map.of("title", "Leaderboard", "participant", participants));
        data.put("score_details", score);
        data.put("show_toast", false);
        data.put("toast_color", null);
        data.put("toast_message", null);
        data.put("info_url", null);
        return envelope(200, "Success", data);
    }
}
