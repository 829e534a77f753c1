/*
 * Collects the properties of one analytics event and turns them into JSON. A caller fills in only
 * the properties that apply, through the setters or the public user_id field. serialize and
 * toString both run the whole object through Gson under each field's @SerializedName key.
 * serialize then reparses that text into a kotlinx JsonObject, so the result holds just the
 * properties that were set. Getters return the boxed values, which are null when never set.
 */
package app.talvelor.bike.models.event;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The properties sent with an analytics event (EventModelData's "body"). Unset properties stay
 * out of the JSON (Gson skips nulls; numbers are boxed so that unset ones are null too).
 */
public class EventBody {
    @SerializedName("androidBleServiceName")
    private String androidBleServiceName;
    /**
     * A boxed Integer rather than int, so an untouched category is null and left out instead of
     * appearing as 0.
     */
    @SerializedName("bike_category")
    private Integer bike_category;
    @SerializedName("bike_name")
    private String bike_name;
    @SerializedName("city")
    private String city;
    @SerializedName("coupon")
    private String coupon;
    @SerializedName("email")
    private String email;
    @SerializedName("faultDescription")
    private String faultDescription;
    @SerializedName("feature")
    private String feature;
    @SerializedName("hashId")
    private String hashId;
    @SerializedName("id_type")
    private String id_type;
    @SerializedName("journey_id")
    private String journey_id;
    @SerializedName("kyc_status")
    private String kyc_status;
    /**
     * Latitude and longitude are boxed too; as primitives they would default to 0.0 and be written
     * out as a real position.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("macAddress")
    private String macAddress;
    @SerializedName("name")
    private String name;
    @SerializedName("nat_id")
    private Integer nat_id;
    @SerializedName("nat_name")
    private String nat_name;
    @SerializedName("oldEventName")
    private String oldEventName;
    @SerializedName("payment_gateway_type")
    private String payment_gateway_type;
    @SerializedName("phone")
    private String phone;
    @SerializedName("phoneCountryCode")
    private String phoneCountryCode;
    @SerializedName("position")
    private Integer position;
    @SerializedName("recharge_amount")
    private Double recharge_amount;
    @SerializedName("referral_code")
    private String referral_code;
    @SerializedName("rental_plan_id")
    private String rental_plan_id;
    @SerializedName("sourceScreen")
    private String sourceScreen;
    @SerializedName("sourcetype")
    private String sourcetype;
    /**
     * A boxed Long so that an unset timestamp is omitted, even though its setter takes a primitive
     * long.
     */
    @SerializedName("timestamp")
    private Long timestamp;
    @SerializedName("txn_status")
    private String txn_status;
    @SerializedName("txnid")
    private String txnid;
    @SerializedName("userCity")
    private String userCity;
    @SerializedName("version")
    private String version;

    public String getAndroidBleServiceName() {
        return androidBleServiceName;
    }

    public void setAndroidBleServiceName(String androidBleServiceName) {
        this.androidBleServiceName = androidBleServiceName;
    }

    public Integer getBike_category() {
        return bike_category;
    }

    /**
     * Takes a primitive int, so the value is autoboxed on assignment. Once set, the category
     * cannot be reset to null through this setter. Passing a null Integer fails with a
     * NullPointerException when it is unboxed.
     */
    public void setBike_category(int bike_category) {
        this.bike_category = bike_category;
    }

    public String getBike_name() {
        return bike_name;
    }

    public void setBike_name(String bike_name) {
        this.bike_name = bike_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFaultDescription() {
        return faultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getJourney_id() {
        return journey_id;
    }

    public void setJourney_id(String journey_id) {
        this.journey_id = journey_id;
    }

    public String getKyc_status() {
        return kyc_status;
    }

    public void setKyc_status(String kyc_status) {
        this.kyc_status = kyc_status;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * As with the other primitive-parameter setters, a caller holding a nullable Double must check
     * it before calling.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNat_id() {
        return nat_id;
    }

    public void setNat_id(int nat_id) {
        this.nat_id = nat_id;
    }

    public String getNat_name() {
        return nat_name;
    }

    public void setNat_name(String nat_name) {
        this.nat_name = nat_name;
    }

    public String getOldEventName() {
        return oldEventName;
    }

    public void setOldEventName(String oldEventName) {
        this.oldEventName = oldEventName;
    }

    public String getPayment_gateway_type() {
        return payment_gateway_type;
    }

    public void setPayment_gateway_type(String payment_gateway_type) {
        this.payment_gateway_type = payment_gateway_type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Double getRecharge_amount() {
        return recharge_amount;
    }

    /**
     * recharge_amount goes out as a JSON number; a call with 150 is written as 150.0.
     */
    public void setRecharge_amount(double recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    public String getRental_plan_id() {
        return rental_plan_id;
    }

    public void setRental_plan_id(String rental_plan_id) {
        this.rental_plan_id = rental_plan_id;
    }

    public String getSourceScreen() {
        return sourceScreen;
    }

    public void setSourceScreen(String sourceScreen) {
        this.sourceScreen = sourceScreen;
    }

    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    /**
     * Returns null, not 0, when no timestamp was set; unboxing that into a long without a check
     * throws.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTxn_status() {
        return txn_status;
    }

    public void setTxn_status(String txn_status) {
        this.txn_status = txn_status;
    }

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The body as a kotlinx JSON object (workers/TrackEventsWorker flattens it into a Bundle):
     * Gson writes the fields, kotlinx parses the text.
     */
    public kotlinx.serialization.json.JsonObject serialize(String eventName) {
        // Example: with only city and position = 2 set, Gson yields an object with just the city
        // and position keys. parseToJsonElement turns that text into a JsonElement, and
        // getJsonObject casts it to JsonObject, which succeeds because Gson writes this class as a
        // JSON object. A new Gson is built on every call.
        return kotlinx.serialization.json.JsonElementKt.getJsonObject(
                kotlinx.serialization.json.Json.Default.parseToJsonElement(new Gson().toJson(this)));
    }

    // Swap-station event (ui/ltr SwapStationDetailsFragment) and the track-events worker.

    /** Public: TrackEventsWorkerDoWorkClosure2 assigns it directly. */
    @SerializedName("user_id")
    public String user_id;

    /**
     * The swap-station properties follow the same pattern, using boxed types so that an unset
     * value stays out of the JSON.
     */
    @SerializedName("station_id")
    private String station_id;

    @SerializedName("battery_left")
    private Integer battery_left;

    @SerializedName("distance")
    private Double distance;

    @SerializedName("active")
    private Integer active;

    @SerializedName("swap_identifier")
    private String swap_identifier;

    /**
     * Here the JSON key differs from the Java name: Gson writes this field as max_station_id, and
     * tokenPopupState as token_popup_state. Renaming either Java field leaves the written key
     * unchanged.
     */
    @SerializedName("max_station_id")
    private String maxStationId;

    /**
     * A Boolean wrapper gives three states: true, false, or null for absent.
     */
    @SerializedName("free_swap_available")
    private Boolean free_swap_available;

    @SerializedName("token_popup_state")
    private String tokenPopupState;

    /**
     * One-line accessors for the swap-station fields; each getter returns null for a property not
     * yet set.
     */
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public String getStation_id() { return station_id; }
    public void setStation_id(String station_id) { this.station_id = station_id; }
    public Integer getBattery_left() { return battery_left; }
    /**
     * Takes an int, so battery_left can be set but never cleared, and 0 is written as 0 rather
     * than left out.
     */
    public void setBattery_left(int battery_left) { this.battery_left = battery_left; }
    public Double getDistance() { return distance; }
    /**
     * Unlike the other numeric setters, this one takes a boxed Double, so passing null clears the
     * distance and removes it from the JSON.
     */
    public void setDistance(Double distance) { this.distance = distance; }
    public Integer getActive() { return active; }
    public void setActive(int active) { this.active = active; }
    public String getSwap_identifier() { return swap_identifier; }
    public void setSwap_identifier(String swap_identifier) { this.swap_identifier = swap_identifier; }
    public String getMaxStationId() { return maxStationId; }
    public void setMaxStationId(String maxStationId) { this.maxStationId = maxStationId; }
    public Boolean getFree_swap_available() { return free_swap_available; }
    /**
     * Autoboxes the primitive, so the field is null only if this setter was never called.
     */
    public void setFree_swap_available(boolean free_swap_available) { this.free_swap_available = free_swap_available; }
    public String getTokenPopupState() { return tokenPopupState; }
    public void setTokenPopupState(String tokenPopupState) { this.tokenPopupState = tokenPopupState; }

    @Override
    public String toString() {
        // Produces the same Gson text that serialize parses, so a logged body shows exactly the
        // properties that are set.
        return new Gson().toJson(this);
    }
}
