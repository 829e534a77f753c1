package app.talvelor.bike.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.talvelor.bike.lease.models.LeaseStatusResponse;
import app.talvelor.bike.models.IdentityAndCountryResponse;
import app.talvelor.bike.models.LastPauseLocation;
import app.talvelor.bike.models.LastUserLocation;
import app.talvelor.bike.models.ReferralCodeResponse;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.appConfig.AppConfigResponse;
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse;
import app.talvelor.bike.models.profile.CompaniesAndGenderModel;
import app.talvelor.bike.models.profile.CompanyItem;
import app.talvelor.bike.models.profile.UserStatistics;
import app.talvelor.bike.models.responseobjects.WynnStatusResponse;
import app.talvelor.bike.models.serverDown.DowntimeEventData;
import app.talvelor.bike.models.testRide.TestRideZone;
import app.talvelor.bike.models.wynn.chargers.Charger;
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails;
import app.talvelor.bike.models.wynn.menupage.WynnMenuModel;
import app.talvelor.design.models.DesignSystemConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored session and settings, kept in shared preferences: the session and the user
 * ("REG_PREFS"), what belongs to the device rather than the user ("DEVICE_PREFS", kept on
 * logout) and the owned-vehicle programme's state ("WYNN_PREFS"). Objects are stored as JSON.
 */
public class LocalStorage {

    private static LocalStorage instance;

    public final SharedPreferences regPrefs;
    public final SharedPreferences devicePrefs;
    public final SharedPreferences wynnPrefs;
    /** The same store as regPrefs, under the names some screens use. */
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    /** The same store as wynnPrefs. */
    public final SharedPreferences sharedPreferences;
    /** The same store as regPrefs (logistics screens keep the driver's call-centre position there). */
    public final SharedPreferences userPrefs;
    /** The identity types and countries the server offers (written by the add-identity screen). */
    public final SharedPreferences countryPreferences;

    private final Gson gson = new Gson();
    private final Context appContext;

    public LocalStorage(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        regPrefs = appContext.getSharedPreferences("REG_PREFS", Context.MODE_PRIVATE);
        devicePrefs = appContext.getSharedPreferences("DEVICE_PREFS", Context.MODE_PRIVATE);
        wynnPrefs = appContext.getSharedPreferences("WYNN_PREFS", Context.MODE_PRIVATE);
        prefs = regPrefs;
        preferences = regPrefs;
        sharedPreferences = wynnPrefs;
        userPrefs = regPrefs;
        countryPreferences = appContext.getSharedPreferences("COUNTRY_PREFS", Context.MODE_PRIVATE);
    }

    public static synchronized LocalStorage getInstance(Context context) {
        if (instance == null) {
            instance = new LocalStorage(context);
        }
        return instance;
    }

    private <T> T read(SharedPreferences store, String key, Class<T> type) {
        String json = store.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private void write(SharedPreferences store, String key, Object value) {
        if (value == null) {
            store.edit().remove(key).apply();
        } else {
            store.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    // ---- session and user

    /**
     * A user counts as registered once the server's session token is stored under "TOKEN";
     * onboarding removes that key for a user who is not.
     */
    public boolean isUserRegistered() {
        return !TextUtils.isEmpty(regPrefs.getString("TOKEN", null));
    }

    public String getToken() {
        return regPrefs.getString("TOKEN", null);
    }

    public void saveToken(String token) {
        regPrefs.edit().putString("TOKEN", token).apply();
    }

    /** The stored user, or null when no one is signed in. */
    public User getUser() {
        return read(regPrefs, "USER", User.class);
    }

    /** Stores the user; its access token, when it has one, becomes the session token. */
    public void saveUser(User user) {
        write(regPrefs, "USER", user);
        if (user != null && !TextUtils.isEmpty(user.getAccessToken())) {
            saveToken(user.getAccessToken());
        }
    }

    public User getLoggedInUser() {
        return isLoggedIn() ? getUser() : null;
    }

    /** The stored user, under the name the rental screens use. */
    public User getUserDetails() {
        return getUser();
    }

    /** The user as the ride screens read it (journey id, open-journey state). */
    public User getRideData() {
        return getUser();
    }

    public boolean isLoggedIn() {
        User user = getUser();
        return user != null && !TextUtils.isEmpty(user.getId());
    }

    public String getAccessToken() {
        User user = getUser();
        return user != null && !TextUtils.isEmpty(user.getAccessToken()) ? user.getAccessToken() : getToken();
    }

    /** The token the API calls send; same as getAccessToken(). */
    public String getAuthToken() {
        return getAccessToken();
    }

    /** Records that a test ride reported a location just now (GyroAcceleroService, every tick). */
    public void markTestRideActive() {
        regPrefs.edit().putLong("TEST_RIDE_LAST_ACTIVE", System.currentTimeMillis()).apply();
    }

    public String getJwtToken() {
        User user = getUser();
        return user == null ? null : user.getJwtToken();
    }

    public String getUserFullName() {
        User user = getUser();
        return user == null ? null : user.getUserFullName();
    }

    public String getUserId() {
        User user = getUser();
        return user == null ? null : user.getId();
    }

    /** Removes the user's session and data; what belongs to the device stays. */
    public void clearAll() {
        // The push token is the device's, though it is kept in preferences (where onNewToken puts it),
        // and so is the language chosen on the first start (every signed-in request sends it) with its
        // id (the next sign-in sets it as the new user's language), and the installation's id.
        String fcmToken = getFcmToken();
        String language = getLanguage();
        int languageId = regPrefs.getInt("LANGUAGE_ID", -1);
        String uniqueId = regPrefs.getString("UNIQUE_ID", null);
        regPrefs.edit().clear().putString("LANGUAGE", language).putInt("LANGUAGE_ID", languageId)
                .putString("UNIQUE_ID", uniqueId).apply();
        wynnPrefs.edit().clear().apply();
        if (fcmToken != null) {
            setFcmToken(fcmToken);
        }
    }

    /** Whether reward points are on for the user (the ride details show the earned points only then). */
    public boolean isYuluPointActive() {
        return regPrefs.getBoolean("POINTS_ACTIVE", false);
    }

    public void setYuluPointActive(boolean active) {
        regPrefs.edit().putBoolean("POINTS_ACTIVE", active).apply();
    }

    // ---- language, city, location

    public String getLanguage() {
        return regPrefs.getString("LANGUAGE", null);
    }

    public void setLanguage(String language) {
        regPrefs.edit().putString("LANGUAGE", language).apply();
    }

    public void saveLanguage(String language) {
        setLanguage(language);
    }

    public String getUserLanguage() {
        return getLanguage();
    }

    public String getUserCity() {
        return devicePrefs.getString("USER_CITY", null);
    }

    public void setUserCity(String city) {
        devicePrefs.edit().putString("USER_CITY", city).apply();
    }

    public String getCity() {
        return getUserCity();
    }

    /** Never null: before a location was saved, a LastUserLocation of its defaults (callers read it unchecked). */
    public LastUserLocation getLastUserLocation() {
        LastUserLocation location = read(devicePrefs, "LastUserLocation", LastUserLocation.class);
        return location != null ? location : new LastUserLocation();
    }

    public void saveLastUserLocation(LastUserLocation location) {
        write(devicePrefs, "LastUserLocation", location);
    }

    /** The last stored location of the rider. */
    /** The same as getLastUserLocation(). */
    public LastUserLocation getCurrentLocation() {
        return getLastUserLocation();
    }

    public LastUserLocation getLocation() {
        return getLastUserLocation();
    }

    public LastPauseLocation getLastPauseLocation() {
        return read(devicePrefs, "LastPauseLocation", LastPauseLocation.class);
    }

    /** A null location removes the stored one. */
    public void saveLastPauseLocation(LastPauseLocation location) {
        write(devicePrefs, "LastPauseLocation", location);
    }

    public boolean getLocationPermissionDeniedFully() {
        return regPrefs.getBoolean("LOCATION_PERMISSION_DENIED_FULLY", false);
    }

    public void setLocationPermissionDeniedFully(boolean deniedFully) {
        regPrefs.edit().putBoolean("LOCATION_PERMISSION_DENIED_FULLY", deniedFully).apply();
    }

    // ---- configuration and assets

    /**
     * The app configuration last stored as JSON under "APP_CONFIG", or null when none is stored.
     */
    public AppConfigResponse getAppConfig() {
        return read(regPrefs, "APP_CONFIG", AppConfigResponse.class);
    }

    public void saveAppConfig(AppConfigResponse appConfig) {
        write(regPrefs, "APP_CONFIG", appConfig);
    }

    public HomePageAssetsResponse getHomePageAssets() {
        return read(regPrefs, "HOME_PAGE_ASSETS_RESPONSE", HomePageAssetsResponse.class);
    }

    public String getTokenVersion() {
        return devicePrefs.getString("DESIGN_TOKEN_VERSION", null);
    }

    public void setTokenVersion(String version) {
        devicePrefs.edit().putString("DESIGN_TOKEN_VERSION", version).apply();
    }

    public void setDesignToken(DesignSystemConfig designToken) {
        write(devicePrefs, "DESIGN_TOKEN", designToken);
    }

    /** An id made once per installation. */
    public String getUniqueId() {
        String id = regPrefs.getString("UNIQUE_ID", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            regPrefs.edit().putString("UNIQUE_ID", id).apply();
        }
        return id;
    }

    // ---- push

    /**
     * The push token, where the messaging service's onNewToken stores it ("fcmtoken" in preferences);
     * empty until Firebase has handed one over (every BaseRequest carries it as a non-null field).
     */
    public String getFcmToken() {
        return preferences.getString("fcmtoken", "");
    }

    public void setFcmToken(String token) {
        preferences.edit().putString("fcmtoken", token).apply();
    }

    public String getPushToken() {
        return getFcmToken();
    }

    // ---- profile

    public CompaniesAndGenderModel getCompaniesAndGenderModel() {
        return read(regPrefs, "COMPANIES_AND_GENDER", CompaniesAndGenderModel.class);
    }

    public void saveCompaniesAndGender(CompaniesAndGenderModel model) {
        write(regPrefs, "COMPANIES_AND_GENDER", model);
    }

    public List<CompanyItem> getCompanyAttributionList() {
        String json = regPrefs.getString("COMPANY_ATTRIBUTION_LIST", null);
        if (json == null) {
            return null;
        }
        Type type = new TypeToken<List<CompanyItem>>() { }.getType();
        return gson.fromJson(json, type);
    }

    public void saveCompanyAttributionList(List<CompanyItem> list) {
        write(regPrefs, "COMPANY_ATTRIBUTION_LIST", list);
    }

    public String getOtherCompanyNameForPersonalization() {
        return regPrefs.getString("OTHER_COMPANY_NAME", null);
    }

    public UserStatistics getUserStatistics() {
        return read(regPrefs, "USER_STATISTICS", UserStatistics.class);
    }

    public IdentityAndCountryResponse getIdentityAndCountry() {
        return read(countryPreferences, "KEY_COUNTRIES_RESPONSE", IdentityAndCountryResponse.class);
    }

    // ---- referral

    public void saveReferralCode(String code) {
        regPrefs.edit().putString("REFERRAL_CODE", code).apply();
    }

    public String getReferralCode() {
        return regPrefs.getString("REFERRAL_CODE", null);
    }

    public ReferralCodeResponse getReferralCodeObject() {
        return read(regPrefs, "REFERRAL_CODE_OBJECT", ReferralCodeResponse.class);
    }

    public String getReferralCodeMessage() {
        return regPrefs.getString("REFERRAL_CODE_MESSAGE", null);
    }

    // ---- test ride

    public TestRideZone getTestRideZone() {
        return read(regPrefs, "TEST_RIDE_ZONE", TestRideZone.class);
    }

    public long getTestRideTime() {
        return regPrefs.getLong("TEST_RIDE_TIME", -1L);
    }

    public void setTestRideTime(long time) {
        regPrefs.edit().putLong("TEST_RIDE_TIME", time).apply();
    }

    // ---- rental downtime

    /** Events logged while the server was down, to be sent when it is back. */
    public List<DowntimeEventData> getDowntimeEventList() {
        String json = regPrefs.getString("KEY_DOWNTIME_EVENT_LIST", null);
        if (json == null) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<List<DowntimeEventData>>() { }.getType();
        List<DowntimeEventData> list = gson.fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    /** The order id of the long-term rental held now. */
    public void setRegPrefsReservationId(int reservationId) {
        regPrefs.edit().putInt("RESERVATION_ID", reservationId).apply();
    }

    /** The long-term rental's lease status as last saved in the secure preferences, or null. */
    public LeaseStatusResponse getLeaseStatus() {
        return new SecureSharedPreferences(appContext, null).getLeaseStatus();
    }

    // ---- logistics

    /** The delivery order being worked on, as stored when it was accepted (0 when none). */
    public long getLogisticsOrderId() {
        return wynnPrefs.getLong("LOGISTICS_ORDER_ID", 0L);
    }

    public void setLogisticsOrderId(Long orderId) {
        if (orderId == null) {
            removeLogisticsOrderId();
        } else {
            wynnPrefs.edit().putLong("LOGISTICS_ORDER_ID", orderId).apply();
        }
    }

    /** The stored delivery order id as text ("0" when none). */
    public String getOrderId() {
        return String.valueOf(getLogisticsOrderId());
    }

    public void removeLogisticsOrderId() {
        wynnPrefs.edit().remove("LOGISTICS_ORDER_ID").apply();
    }

    public void saveOrderEarning(String earning) {
        regPrefs.edit().putString("ORDER_EARNING", earning).apply();
    }

    public String getOrderEarning() {
        return regPrefs.getString("ORDER_EARNING", "0");
    }

    // ---- owned vehicles (wynn)

    /** The last status response, as its JSON. */
    public String getWynnStatusResponse() {
        return wynnPrefs.getString("WYNN_STATUS_RESPONSE", null);
    }

    public void saveWynnStatusResponse(WynnStatusResponse response) {
        write(wynnPrefs, "WYNN_STATUS_RESPONSE", response);
    }

    public WynnReservationDetails getActiveReservation() {
        return read(wynnPrefs, "ACTIVE_RESERVATION", WynnReservationDetails.class);
    }

    public void saveActiveReservation(WynnReservationDetails reservation) {
        write(wynnPrefs, "ACTIVE_RESERVATION", reservation);
    }

    public WynnReservationDetails getReservationToday() {
        return getActiveReservation();
    }

    public String getActiveBikeName() {
        return wynnPrefs.getString("ACTIVE_BIKE_NAME", null);
    }

    public void setActiveBikeName(String bikeName) {
        wynnPrefs.edit().putString("ACTIVE_BIKE_NAME", bikeName).apply();
    }

    public Boolean getWynnJourneyStatus() {
        return wynnPrefs.getBoolean("WYNN_JOURNEY_STATUS", false);
    }

    public void setWynnJourneyStatus(boolean onRide) {
        wynnPrefs.edit().putBoolean("WYNN_JOURNEY_STATUS", onRide).apply();
    }

    public void setWynnOnlineTime(String time) {
        wynnPrefs.edit().putString("WYNN_ONLINE_TIME", time).apply();
    }

    public String getWynnOnlineTime() {
        return wynnPrefs.getString("WYNN_ONLINE_TIME", "");
    }

    public void setWynnOfflineTime(String time) {
        wynnPrefs.edit().putString("WYNN_OFFLINE_TIME", time).apply();
    }

    public String getWynnOfflineTime() {
        return wynnPrefs.getString("WYNN_OFFLINE_TIME", "");
    }

    public WynnMenuModel getWynnMenu() {
        return read(wynnPrefs, "WYNN_MENU", WynnMenuModel.class);
    }

    public void setWynnMenu(WynnMenuModel menu) {
        write(wynnPrefs, "WYNN_MENU", menu);
    }

    public Charger getSelectedCharger() {
        return read(wynnPrefs, "SELECTED_CHARGER", Charger.class);
    }

    public void saveSelectedCharger(Charger charger) {
        write(wynnPrefs, "SELECTED_CHARGER", charger);
    }

    /** The charger that the charger screens talk to: the selected one. */
    public Charger getChargerDetails() {
        return getSelectedCharger();
    }

    public boolean getVLockStatus() {
        return wynnPrefs.getBoolean("V_LOCK_STATUS", false);
    }

    public boolean getVLockAlertStatus() {
        return wynnPrefs.getBoolean("V_LOCK_ALERT_STATUS", false);
    }

    // ---- Bluetooth devices

    public void setMappedBleDevice(String json) {
        devicePrefs.edit().putString("MAPPED_BLE_DEVICE", json).apply();
    }

    public void setMapBleImeiMac(String json) {
        devicePrefs.edit().putString("MAP_BLE_IMEI_MAC", json).apply();
    }

    public void setBleDeviceAddress(String address) {
        devicePrefs.edit().putString("BLE_DEVICE_ADDRESS", address).apply();
    }
}
