/* Part of the stand-in server (see StandInServer): the endpoints of the account part's jobs. */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The rider's account: signing in with a phone number and an OTP (the user and its token), the
 * language a new rider picks, the profile (view and edit), deleting the account and KYC.
 *
 * Shared state (server.state):
 * - "account.tokens": Map token -> user id, every session token handed out (a deleted account's
 *   tokens are removed). Other parts find the rider of a request with {@link #user(StandInServer, Exchange)}.
 * - "account.users": Map user id -> the rider (a Map in the shape of the app's User: id, full_name,
 *   phone, phone_country_code, email, ...).
 * - "account.otp.<country code><phone>": the OTP last sent to that number (what the SMS says;
 *   the country code without "+").
 * - "account.resetTokens": Map token -> user id, the one-use tokens a verified forgot-password OTP
 *   hands out (confirm-password takes one in its Authorization header and sets the new password).
 * - A rider's "password" (kept in "account.users", never handed out): set by confirm-password and the
 *   profile's set-password, checked by login-with-password.
 * - "account.kyc": Map user id -> the rider's KYC (user_kyc_id, state "pending" /
 *   "documents_uploaded" / "submitted" / "verified" or "rejected" (the back office verified or
 *   rejected it; a test sets it),
 *   files: the uploaded documents). Two groups: a government id (Aadhaar, nat id 1, or driving
 *   licence, 2) and the rider's photo (3); submitting needs both.
 * Read: "money.balance.<phone>" (a Number), the wallet balance the deletion sheet warns about.
 * Removed: a deleted account's money state, every "money.<key>.<phone>" (MoneyRoutes' keys), and its
 * ended rides from "rides.history" (RidesRoutes).
 */
public final class AccountRoutes implements StandInServer.Routes {

    /** An OTP can be sent this many times a number (the first SMS and the resends). */
    static final int MAX_SMS = 3;
    /** Calls that read the OTP out, a number. */
    static final int MAX_CALLS = 1;
    /** Wrong OTPs accepted before the OTP is dropped. */
    static final int MAX_ATTEMPTS = 3;
    /** Seconds before a resend is offered. */
    static final int RESEND_SECONDS = 30;

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);

    /** One number's OTP state. */
    private static final class Otp {
        String code;
        String purpose; // "login", "signup", "forgot"
        int sms;
        int calls;
        int attemptsLeft = MAX_ATTEMPTS;
        final long id;

        Otp(long id) {
            this.id = id;
        }
    }

    /** OTPs by number key (country code digits + phone). */
    private final Map<String, Otp> otps = new ConcurrentHashMap<>();
    /** KYC state by user id: "pending" -> "documents_uploaded" -> "submitted". */
    private final Map<String, Map<String, Object>> kyc = new ConcurrentHashMap<>();
    /** Files put to the KYC upload URLs, by file name. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /** Forgot-password tokens (validate-forgot-password-otp) by token -> user id, used once. */
    private final Map<String, String> resetTokens = new ConcurrentHashMap<>();

    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.state.put("account.tokens", new ConcurrentHashMap<String, String>());
        server.state.put("account.users", new ConcurrentHashMap<String, Map<String, Object>>());
        server.state.put("account.kyc", kyc);
        server.state.put("account.resetTokens", resetTokens);

        // --- signing in with a phone number
        server.on("POST", "auth/api/v1/initial-phone-check", this::initialPhoneCheck);
        server.on("POST", "auth/api/v2/login-with-otp", call -> sendOtp(call, "login", false));
        server.on("POST", "auth/api/v2/signup-with-otp", call -> sendOtp(call, "signup", false));
        server.on("POST", "auth/api/v2/otp-via-call", call -> sendOtp(call, null, true));
        server.on("POST", "auth/api/v1/validate-otp", this::validateOtp);

        // --- passwords: sign-in, forgot (OTP, then a token for the new one), the profile's change
        server.on("POST", "auth/api/v1/login-with-password", this::loginWithPassword);
        server.on("POST", "auth/api/v2/forgot-password", call -> sendOtp(call, "forgot", false));
        server.on("POST", "auth/api/v1/validate-forgot-password-otp", this::validateForgotOtp);
        server.on("POST", "auth/api/v1/confirm-password", this::confirmPassword);
        server.on("POST", "auth/api/profile/set-password", this::changePassword);

        // --- the onboarding's language
        server.on("GET", "auth/api/v1/get-active-locales", call -> ok(locales()));
        server.on("POST", "auth/api/v1/set-user-locale", this::setLocale);

        // --- the profile
        server.on("GET", "auth/api/profile/user-profile", this::profile);
        server.on("POST", "auth/api/profile/edit-profile", this::editProfile);
        server.on("GET", "auth/api/profile/companies-and-gender-details", this::companiesAndGenders);
        server.on("POST", "auth/api/profile/get-kyc-upload-url", this::photoUploadUrl);
        server.on("POST", "auth/api/profile/email-verification-pop-up", this::emailPopup);
        server.on("POST", "auth/api/profile/send-verification-link", this::sendVerificationLink);

        // --- deleting the account
        server.on("POST", "auth/api/v1/initiate-account-deletion", this::initiateDeletion);
        server.on("POST", "auth/api/v1/submit-account-deletion", this::submitDeletion);

        // --- KYC
        server.on("POST", "chome/api/v2/check-kyc-required", this::checkKyc);
        server.on("POST", "chome/api/v2/get-upload-url", this::uploadUrls);
        server.on("PUT", "kyc-uploads/{file}", this::putUpload);
        server.on("POST", "chome/api/v2/upload-kyc-url", this::uploadedFiles);
        server.on("POST", "chome/api/v2/submit-kyc-details", this::submitKyc);
    }

    // ------------------------------------------------------------------ shared helpers

    @SuppressWarnings("unchecked")
    static Map<String, String> tokens(StandInServer server) {
        return (Map<String, String>) server.state.get("account.tokens");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> users(StandInServer server) {
        return (Map<String, Map<String, Object>>) server.state.get("account.users");
    }

    /** The signed-in rider of a request (its Authorization token), or null. */
    public static Map<String, Object> user(StandInServer server, Exchange call) {
        String token = call.header("Authorization");
        if (token == null) {
            return null;
        }
        token = token.replaceFirst("^Bearer ", "").trim();
        String id = tokens(server).get(token);
        return id == null ? null : users(server).get(id);
    }

    static Map<String, Object> answer(int status, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("message", message);
        out.put("data", data);
        return out;
    }

    static Map<String, Object> ok(Object data) {
        return answer(200, "Success", data);
    }

    static Map<String, Object> fail(int status, String message) {
        return answer(status, message, null);
    }

    static Reply unauthorized() {
        return new Reply(401, fail(401, "Please sign in again"));
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static String key(String countryCode, String phone) {
        return digits(countryCode) + digits(phone);
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Map<String, Object> userByPhone(String countryCode, String phone) {
        String k = key(countryCode, phone);
        for (Map<String, Object> u : users(server).values()) {
            if (k.equals(key((String) u.get("phone_country_code"), (String) u.get("phone")))) {
                return u;
            }
        }
        return null;
    }

    /** A phone number the stand-in accepts: 6 to 15 digits and a country code. */
    private static String checkNumber(String countryCode, String phone) {
        String p = digits(phone);
        if (phone == null || !p.equals(phone.trim()) || p.length() < 6 || p.length() > 15) {
            return "Please enter a valid mobile number";
        }
        if (digits(countryCode).isEmpty()) {
            return "Please choose your country code";
        }
        return null;
    }

    // ------------------------------------------------------------------ signing in

    private Object initialPhoneCheck(Exchange call) {
        JsonObject body = call.json();
        String phone = string(body, "phone");
        String countryCode = string(body, "phoneCountryCode");
        String problem = checkNumber(countryCode, phone);
        if (problem != null) {
            return fail(400, problem);
        }
        Map<String, Object> user = userByPhone(countryCode, phone);
        boolean passwordSet = user != null && user.get("password") != null;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_new_user", user == null ? 1 : 0);
        // a rider without a password signs in with an OTP
        data.put("is_otp_validation_required", user != null && !passwordSet ? 1 : 0);
        data.put("is_password_set", passwordSet ? 1 : 0);
        data.put("ab_case", null);
        data.put("newly_onboarded", user == null ? 1 : 0);
        data.put("direct_set_password", 0);
        return ok(data);
    }

    /**
     * Sends an OTP by SMS (purpose login / signup) or reads the current one out by call
     * (purpose null). Answers the counters the OTP screen reads (OtpTriggeredResponse).
     */
    private Object sendOtp(Exchange call, String purpose, boolean byCall) {
        JsonObject body = call.json();
        String phone = string(body, "phone");
        String countryCode = string(body, "phoneCountryCode");
        String problem = checkNumber(countryCode, phone);
        if (problem != null) {
            return fail(400, problem);
        }
        String k = key(countryCode, phone);
        Map<String, Object> user = userByPhone(countryCode, phone);
        if (("login".equals(purpose) || "forgot".equals(purpose)) && user == null) {
            return fail(404, "No account is registered with this number");
        }
        if ("signup".equals(purpose) && user != null) {
            return fail(409, "This number is already registered, please sign in");
        }
        Otp otp = otps.get(k);
        if (byCall) {
            if (otp == null) {
                return fail(400, "Please request an OTP first");
            }
            if (otp.calls >= MAX_CALLS) {
                return fail(429, "No more calls are possible, please request a new OTP later");
            }
            otp.calls++;
        } else {
            if (otp == null || !purpose.equals(otp.purpose)) {
                otp = new Otp(ids.incrementAndGet());
                otp.purpose = purpose;
                otps.put(k, otp);
            }
            if (otp.sms >= MAX_SMS) {
                return fail(429, "Too many OTP requests, please try again later");
            }
            otp.sms++;
            otp.code = String.format("%04d", random.nextInt(10000));
            otp.attemptsLeft = MAX_ATTEMPTS;
            server.state.put("account.otp." + k, otp.code);
        }
        int resendsLeft = MAX_SMS - otp.sms;
        int callsLeft = MAX_CALLS - otp.calls;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", otp.id);
        data.put("phone", Long.parseLong(digits(phone)));
        data.put("phoneCountryCode", Long.parseLong(digits(countryCode)));
        data.put("isNewOtpTrigger", resendsLeft == 0 && callsLeft == 0 ? 1 : 0);
        data.put("otp_flow", byCall ? 2 : 1);
        data.put("otpSendCount", otp.sms);
        data.put("resendOtpCount", resendsLeft);
        data.put("otpViaCallCount", callsLeft);
        data.put("otpSendTimer", RESEND_SECONDS);
        data.put("validationCount", otp.attemptsLeft);
        data.put("checkForOtherOtpOptions", body.has("checkForOtherOtpOptions") && body.get("checkForOtherOtpOptions").getAsBoolean());
        return ok(data);
    }

    /** The request body the app encrypts (BaseFragment.encryptRequest): AES/CBC, the server key, zero IV, hex. */
    static JsonObject decrypt(String hex) throws Exception {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = StandInServer.setting("getServerEncryptionKey").getBytes("UTF-8");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return JsonParser.parseString(new String(cipher.doFinal(data), "UTF-8")).getAsJsonObject();
    }

    private Object validateOtp(Exchange call) {
        JsonObject body;
        try {
            body = decrypt(call.text().trim());
        } catch (Exception e) {
            return fail(400, "The request could not be read");
        }
        String phone = string(body, "phone");
        String countryCode = string(body, "phoneCountryCode");
        String code = string(body, "otp");
        String k = key(countryCode, phone);
        Otp otp = otps.get(k);
        if (otp == null || otp.code == null || "forgot".equals(otp.purpose)) {
            return fail(400, "Please request an OTP first");
        }
        if (!otp.code.equals(code)) {
            otp.attemptsLeft--;
            if (otp.attemptsLeft <= 0) {
                otps.remove(k);
                server.state.remove("account.otp." + k);
                return fail(410, "Too many wrong attempts, please request a new OTP");
            }
            return fail(400, "Incorrect OTP, " + otp.attemptsLeft + " attempts left");
        }
        otps.remove(k);
        server.state.remove("account.otp." + k);
        Map<String, Object> user = userByPhone(countryCode, phone);
        boolean created = false;
        if (user == null) {
            if (!"signup".equals(otp.purpose)) {
                return fail(404, "No account is registered with this number");
            }
            user = new LinkedHashMap<>();
            user.put("id", String.valueOf(ids.incrementAndGet()));
            user.put("hash_id", UUID.randomUUID().toString().replace("-", ""));
            user.put("phone", digits(phone));
            user.put("phone_country_code", "+" + digits(countryCode));
            user.put("full_name", null);
            user.put("email", null);
            user.put("is_email_verified", 0);
            user.put("is_password_set", 0);
            user.put("gender_id", null);
            user.put("compony_ids", new ArrayList<Integer>());
            user.put("other_corp", new ArrayList<String>());
            user.put("kyc_status", 0);
            user.put("is_kyc_required", 1);
            String referHash = string(body, "referHash");
            if (referHash != null && !referHash.isEmpty()) {
                user.put("referred_by", referHash);
            }
            users(server).put((String) user.get("id"), user);
            created = true;
        }
        return ok(signIn(user, created));
    }

    /** A new session token for the rider and the rider as the app's User reads it, with it. */
    private Map<String, Object> signIn(Map<String, Object> user, boolean created) {
        String token = UUID.randomUUID().toString();
        tokens(server).put(token, (String) user.get("id"));
        Map<String, Object> out = view(user);
        out.put("access_token", token);
        out.put("is_new_user", created);
        return out;
    }

    // ------------------------------------------------------------------ passwords

    /** The password rule of the app's Validator: 8 to 20 characters, no space, a letter and a digit. */
    private static boolean validPassword(String p) {
        return p != null && p.matches("^(?=.*[A-Za-z])(?=.*\\d)\\S{8,20}$");
    }

    private Object loginWithPassword(Exchange call) {
        JsonObject body;
        try {
            body = decrypt(call.text().trim());
        } catch (Exception e) {
            return fail(400, "The request could not be read");
        }
        Map<String, Object> user = userByPhone(string(body, "phoneCountryCode"), string(body, "phone"));
        if (user == null) {
            return fail(404, "No account is registered with this number");
        }
        if (user.get("password") == null) {
            return fail(400, "No password is set for this account, please sign in with an OTP");
        }
        if (!user.get("password").equals(string(body, "password"))) {
            return fail(401, "Incorrect password, please try again");
        }
        return ok(signIn(user, false));
    }

    /** The forgot-password OTP: a right one answers a one-use token for confirm-password. */
    private Object validateForgotOtp(Exchange call) {
        JsonObject body;
        try {
            body = decrypt(call.text().trim());
        } catch (Exception e) {
            return forgotFail(400, "The request could not be read");
        }
        String k = key(string(body, "phoneCountryCode"), string(body, "phone"));
        Otp otp = otps.get(k);
        if (otp == null || otp.code == null || !"forgot".equals(otp.purpose)) {
            return forgotFail(400, "Please request an OTP first");
        }
        if (!otp.code.equals(string(body, "otp"))) {
            otp.attemptsLeft--;
            if (otp.attemptsLeft <= 0) {
                otps.remove(k);
                server.state.remove("account.otp." + k);
                return forgotFail(410, "Too many wrong attempts, please request a new OTP");
            }
            return forgotFail(400, "Incorrect OTP, " + otp.attemptsLeft + " attempts left");
        }
        otps.remove(k);
        server.state.remove("account.otp." + k);
        Map<String, Object> user = userByPhone(string(body, "phoneCountryCode"), string(body, "phone"));
        if (user == null) {
            return forgotFail(404, "No account is registered with this number");
        }
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, (String) user.get("id"));
        JsonObject data = new JsonObject();
        data.addProperty("jwtToken", token);
        return ok(data);
    }

    /** A refused forgot-password OTP: the app reads its data as an object (Api.validateForgotPassOTP), so it is an empty one. */
    private static Map<String, Object> forgotFail(int status, String message) {
        return answer(status, message, new LinkedHashMap<>());
    }

    /** The new password, with the forgot-password token in the Authorization header; signs the rider in. */
    private Object confirmPassword(Exchange call) {
        String token = call.header("Authorization");
        String id = token == null ? null : resetTokens.get(token.replaceFirst("^Bearer ", "").trim());
        if (id == null || !users(server).containsKey(id)) {
            return unauthorized();
        }
        JsonObject body;
        try {
            body = decrypt(call.text().trim());
        } catch (Exception e) {
            return fail(400, "The request could not be read");
        }
        Map<String, Object> user = users(server).get(id);
        if (!key((String) user.get("phone_country_code"), (String) user.get("phone"))
                .equals(key(string(body, "phoneCountryCode"), string(body, "phone")))) {
            return fail(400, "This request is for another number");
        }
        String password = string(body, "password");
        if (!validPassword(password)) {
            return fail(400, "Please enter a valid password");
        }
        resetTokens.remove(token.replaceFirst("^Bearer ", "").trim());
        user.put("password", password);
        return ok(signIn(user, false));
    }

    /** The profile's password: a first one (no old password) or a change (the old one must match). */
    private Object changePassword(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        JsonObject body;
        try {
            body = decrypt(call.text().trim());
        } catch (Exception e) {
            return fail(400, "The request could not be read");
        }
        // a refusal carries an empty object: the app reads data as a JSON object
        String old = string(body, "old_password");
        if (user.get("password") != null && !user.get("password").equals(old)) {
            return answer(400, "Your current password is incorrect", Collections.emptyMap());
        }
        String password = string(body, "new_password");
        if (!validPassword(password)) {
            return answer(400, "Please enter a valid password", Collections.emptyMap());
        }
        user.put("password", password);
        JsonObject data = new JsonObject();
        data.addProperty("is_password_set", 1);
        return ok(data);
    }

    /** The rider as the app's User reads it (without what the server keeps to itself). */
    private static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        String full = (String) user.get("full_name");
        String[] parts = full == null ? new String[0] : full.trim().split("\\s+", 2);
        out.put("name", parts.length > 0 ? parts[0] : null);
        out.put("surname", parts.length > 1 ? parts[1] : null);
        out.put("is_password_set", user.get("password") != null ? 1 : 0);
        out.remove("password");
        out.remove("referred_by");
        out.remove("email_links_sent");
        out.remove("locale_id");
        return out;
    }

    // ------------------------------------------------------------------ language

    /** id, locale code (as the app's LanguageItem.localeCode), name, language code. */
    private static final String[][] LOCALES = {{"1", "en_IN", "English", "en"}, {"2", "hi_IN", "Hindi", "hi"}, {"3", "kn_IN", "Kannada", "kn"}};

    private static List<Map<String, Object>> locales() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] l : LOCALES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(l[0]));
            m.put("language_cd", l[1]);
            m.put("language_desc", l[2]);
            out.add(m);
        }
        return out;
    }

    private Object setLocale(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        int id = body.has("locale_id") ? body.get("locale_id").getAsInt() : -1;
        for (String[] l : LOCALES) {
            if (Integer.parseInt(l[0]) == id) {
                user.put("locale_id", id);
                user.put("user_settings", l[3]);
                JsonObject data = new JsonObject();
                data.addProperty("locale_id", id);
                data.addProperty("language_cd", l[1]);
                return ok(data);
            }
        }
        return fail(400, "Unknown language");
    }

    // ------------------------------------------------------------------ profile

    private static final String[] GENDERS = {"Male", "Female", "Other"};
    private static final String[] COMPANIES = {"Acme Logistics", "Northwind Foods", "Globex Tech"};

    private Object profile(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> details = view(user);
        // the profile's KYC row: open until the documents are sent, then in review
        boolean sent = "submitted".equals(kycOf(user).get("state"));
        details.put("is_kyc_required", 1);
        details.put("kyc_status_id", sent ? 2 : 0);
        details.put("kyc_cta_text", sent ? "In review" : "Add");
        data.put("user_details", details);
        data.put("user_statistics", null);
        return ok(data);
    }

    /** Where the profile's photo goes ("*" is replaced by the app with the file's name). */
    private Object photoUploadUrl(Exchange call) {
        if (user(server, call) == null) {
            return unauthorized();
        }
        return ok(Map.of("url", StandInServer.setting("getProdUrl") + "kyc-uploads/*"));
    }

    /** The popup before a verification link goes to the given address. */
    private Object emailPopup(Exchange call) {
        if (user(server, call) == null) {
            return unauthorized();
        }
        String email = string(call.json(), "email");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", "Verify your email");
        data.put("subtitle", "We will send a verification link to " + email);
        data.put("first_cta", "Later");
        data.put("second_cta", "Send link");
        return ok(data);
    }

    /** A verification link to the rider's email ("email_links_sent" counts them). */
    private Object sendVerificationLink(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        String email = string(call.json(), "email");
        if (email == null || !email.equals(user.get("email"))) {
            return fail(400, "Please save this email first");
        }
        user.merge("email_links_sent", 1, (a, b) -> (Integer) a + (Integer) b);
        return ok(Map.of("status", 200, "message", "A verification link was sent to " + email));
    }

    private Object companiesAndGenders(Exchange call) {
        if (user(server, call) == null) {
            return unauthorized();
        }
        List<Map<String, Object>> genders = new ArrayList<>();
        for (int i = 0; i < GENDERS.length; i++) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("gender_id", i + 1);
            g.put("gender_title", GENDERS[i]);
            g.put("is_selected", false);
            genders.add(g);
        }
        List<Map<String, Object>> companies = new ArrayList<>();
        for (int i = 0; i < COMPANIES.length; i++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("company_id", i + 1);
            c.put("compony_title", COMPANIES[i]);
            c.put("is_selected", false);
            companies.add(c);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("companies_data", Map.of("title", "Where do you work?", "list", companies));
        data.put("gender_data", Map.of("title", "Gender", "list", genders));
        return ok(data);
    }

    private Object editProfile(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        if (body.has("full_name")) {
            String name = body.get("full_name").getAsString().trim();
            if (name.isEmpty()) {
                return fail(400, "Full name can not be empty");
            }
        }
        if (body.has("email")) {
            String email = body.get("email").getAsString().trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
                return fail(400, "Please enter a valid email");
            }
        }
        if (body.has("gender_id")) {
            int gender = body.get("gender_id").getAsInt();
            if (gender < 1 || gender > GENDERS.length) {
                return fail(400, "Unknown gender");
            }
        }
        if (body.has("full_name")) {
            user.put("full_name", body.get("full_name").getAsString().trim());
        }
        if (body.has("email")) {
            String email = body.get("email").getAsString().trim();
            if (!email.equals(user.get("email"))) {
                user.put("email", email);
                user.put("is_email_verified", 0);
            }
        }
        if (body.has("gender_id")) {
            user.put("gender_id", body.get("gender_id").getAsInt());
        }
        if (body.has("compony_ids") && body.get("compony_ids").isJsonArray()) {
            List<Integer> ids = new ArrayList<>();
            body.get("compony_ids").getAsJsonArray().forEach(e -> ids.add(e.getAsInt()));
            user.put("compony_ids", ids);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> details = view(user);
        // the profile's KYC row: open until the documents are sent, then in review
        boolean sent = "submitted".equals(kycOf(user).get("state"));
        details.put("is_kyc_required", 1);
        details.put("kyc_status_id", sent ? 2 : 0);
        details.put("kyc_cta_text", sent ? "In review" : "Add");
        data.put("user_details", details);
        data.put("user_statistics", null);
        return ok(data);
    }

    // ------------------------------------------------------------------ deleting the account

    /**
     * The deletion sheet's texts in each language the app reads (the fields' suffix: none for English,
     * "Ka" Kannada, "Hn" Hindi): title, subtitle with the wallet balance (%s, in rupees), subtitle
     * without a balance, second subtitle, the keep button, the delete button.
     */
    private static final String[][] DELETION_TEXTS = {
            {"", "Delete your account?", "Your wallet balance of ₹%s will be lost.",
                    "Your ride history and benefits will no longer be accessible.", "This can not be undone.",
                    "Keep account", "Delete account"},
            {"Ka", "ನಿಮ್ಮ ಖಾತೆಯನ್ನು ಅಳಿಸಬೇಕೇ?", "ನಿಮ್ಮ ವಾಲೆಟ್‌ನಲ್ಲಿರುವ ₹%s ಬ್ಯಾಲೆನ್ಸ್ ಕಳೆದುಹೋಗುತ್ತದೆ.",
                    "ನಿಮ್ಮ ಸವಾರಿಗಳ ಇತಿಹಾಸ ಮತ್ತು ಪ್ರಯೋಜನಗಳು ಇನ್ನು ಸಿಗುವುದಿಲ್ಲ.", "ಇದನ್ನು ಹಿಂಪಡೆಯಲು ಸಾಧ್ಯವಿಲ್ಲ.",
                    "ಖಾತೆ ಉಳಿಸಿ", "ಖಾತೆ ಅಳಿಸಿ"},
            {"Hn", "अपना खाता हटाएँ?", "आपके वॉलेट में ₹%s का बैलेंस खो जाएगा।",
                    "आपकी सवारियों का इतिहास और लाभ अब नहीं मिलेंगे।", "इसे वापस नहीं लिया जा सकता।",
                    "खाता रखें", "खाता हटाएँ"},
    };

    private Object initiateDeletion(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        Object balance = server.state.get("money.balance." + user.get("phone"));
        double amount = balance instanceof Number ? ((Number) balance).doubleValue() : 0;
        Map<String, Object> data = new LinkedHashMap<>();
        for (String[] t : DELETION_TEXTS) {
            data.put("title" + t[0], t[1]);
            data.put("subtitle" + t[0], amount > 0 ? String.format(t[2], String.format("%.2f", amount)) : t[3]);
            data.put("subtitle" + t[0] + "2", t[4]);
            data.put("ctaOneText" + t[0], t[5]);
            data.put("ctaTwoText" + t[0], t[6]);
        }
        return ok(data);
    }

    private Object submitDeletion(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        String id = (String) user.get("id");
        users(server).remove(id);
        tokens(server).values().removeIf(id::equals);
        kyc.remove(id);
        String rider = "." + user.get("phone");
        server.state.keySet().removeIf(key -> key.startsWith("money.") && key.endsWith(rider));
        List<?> rides = (List<?>) server.state.get("rides.history");
        synchronized (rides) {
            rides.removeIf(ride -> rider.equals("." + ((Map<?, ?>) ride).get("rider")));
        }
        return ok(Collections.emptyMap());
    }

    // ------------------------------------------------------------------ KYC

    /** The KYC groups a rider completes: one government id (front and back) and a selfie. */
    private Map<String, Object> kycOf(Map<String, Object> user) {
        return kyc.computeIfAbsent((String) user.get("id"), id -> {
            Map<String, Object> k = new ConcurrentHashMap<>();
            k.put("user_kyc_id", ids.incrementAndGet());
            k.put("state", "pending");
            k.put("files", Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
            return k;
        });
    }

    private static Map<String, Object> document(int natId, String title, boolean back) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("national_identity_card_id", natId);
        d.put("title", title);
        d.put("front", 1);
        d.put("back", back ? 1 : 0);
        d.put("selfie", 0);
        return d;
    }

    private Object checkKyc(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        int serviceType = body.has("service_type_id") ? body.get("service_type_id").getAsInt() : 0;
        Map<String, Object> k = kycOf(user);
        String state = (String) k.get("state");
        boolean verified = "verified".equals(state), submitted = verified || "submitted".equals(state);
        Map<String, Object> aadhaar = document(1, "Aadhaar card", true);
        aadhaar.put("is_recommended", 1);
        Map<String, Object> selfie = document(3, "Your photo", false);
        selfie.put("selfie", 1);
        boolean idSent = hasFile(k, 1) || hasFile(k, 2);
        Map<String, Object> idGroup = group(1, "Government ID", idSent, aadhaar, document(2, "Driving licence", true));
        Map<String, Object> photoGroup = group(2, "Profile photo", hasFile(k, 3), selfie);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_kyc_id", k.get("user_kyc_id"));
        boolean rejected = "rejected".equals(state);
        // the delivery partner's service (19) needs the KYC verified, not only sent
        data.put("is_kyc_required", serviceType == 19 ? !verified : !submitted);
        data.put("service_type_id", serviceType);
        data.put("kyc_status_id", rejected ? 3 : submitted ? 2 : 0);
        data.put("kyc_status_text", verified ? "Verified" : submitted ? "Under verification" : rejected ? "Rejected" : "Pending");
        data.put("status", verified ? "completed" : submitted ? "submitted" : rejected ? "rejected" : "pending");
        data.put("show_submit_cta", !submitted && idSent && hasFile(k, 3));
        data.put("kyc_group", List.of(idGroup, photoGroup));
        return ok(data);
    }

    /** A mandatory group of documents, its status 1 once one of them was uploaded. */
    @SafeVarargs
    private static Map<String, Object> group(int id, String title, boolean uploaded, Map<String, Object>... documents) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("kyc_group_id", id);
        g.put("group_title", title);
        g.put("group_status", uploaded ? 1 : 0);
        g.put("is_mandatory", 1);
        g.put("group_documents", List.of(documents));
        g.put("nat_ids", Arrays.stream(documents).map(d -> d.get("national_identity_card_id")).toList());
        return g;
    }

    /** Whether the rider's KYC holds an uploaded file of this document. */
    @SuppressWarnings("unchecked")
    private static boolean hasFile(Map<String, Object> k, int natId) {
        return ((List<Map<String, Object>>) k.get("files")).stream().anyMatch(f -> Integer.valueOf(natId).equals(f.get("nat_id")));
    }

    private Object uploadUrls(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        if (!body.has("nat_card_id") || body.get("nat_card_id").isJsonNull()) {
            return fail(400, "Choose a document first");
        }
        // "*" is replaced by the app with the file's name
        String base = StandInServer.setting("getProdUrl") + "kyc-uploads/";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("front_url", base + "*");
        data.put("back_url", base + "*");
        data.put("profile_url", base + "*");
        data.put("expiry_time", System.currentTimeMillis() + 15 * 60 * 1000L);
        return ok(data);
    }

    private Object putUpload(Exchange call) {
        if (call.body.length == 0) {
            return new Reply(400, fail(400, "Empty file"));
        }
        uploads.put(call.param("file"), call.body);
        return new Reply(200, "");
    }

    private Object uploadedFiles(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        Map<String, Object> k = kycOf(user);
        long kycId = body.has("user_kyc_id") && !body.get("user_kyc_id").isJsonNull() ? body.get("user_kyc_id").getAsLong() : -1;
        if (kycId != ((Number) k.get("user_kyc_id")).longValue()) {
            return fail(400, "Unknown KYC request");
        }
        if (!body.has("documents") || !body.get("documents").isJsonArray() || body.getAsJsonArray("documents").size() == 0) {
            return fail(400, "No documents were sent");
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> files = (List<Map<String, Object>>) k.get("files");
        for (JsonElement e : body.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            String name = string(doc, "file_name");
            if (name == null || !uploads.containsKey(name)) {
                return fail(400, "A document was not uploaded: " + name);
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("file_name", name);
            f.put("for_what", string(doc, "for_what"));
            f.put("nat_id", doc.has("nat_id") && !doc.get("nat_id").isJsonNull() ? doc.get("nat_id").getAsInt() : null);
            f.put("bytes", uploads.get(name).length);
            files.add(f);
        }
        k.put("state", "documents_uploaded");
        return ok(Map.of("kycData", "received " + files.size()));
    }

    private Object submitKyc(Exchange call) {
        Map<String, Object> user = user(server, call);
        if (user == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        Map<String, Object> k = kycOf(user);
        long kycId = body.has("user_kyc_id") ? body.get("user_kyc_id").getAsLong() : -1;
        if (kycId != ((Number) k.get("user_kyc_id")).longValue()) {
            return fail(400, "Unknown KYC request");
        }
        if (!(hasFile(k, 1) || hasFile(k, 2)) || !hasFile(k, 3)) {
            return fail(400, "Please upload your documents first");
        }
        k.put("state", "submitted");
        user.put("kyc_status", 2);
        return ok(Map.of("message", "Your documents are under verification"));
    }
}
