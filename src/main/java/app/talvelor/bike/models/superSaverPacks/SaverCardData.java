/*
 * Holds one saver pack card as Gson parses it from JSON, with each field bound by SerializedName
 * to its key and wrapped in plain getters and setters. Keys absent from the JSON leave numbers at
 * 0, isActive false, and strings and privateFleetId null, since the class has only its implicit
 * no-arg constructor. Several money, quantity and limit fields are doubles whose setters take int,
 * so fractional values reach them only through Gson, which writes fields directly. It implements
 * Serializable, so a whole card can be written by Java serialization.
 */
package app.talvelor.bike.models.superSaverPacks;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaverCardData implements Serializable {


    /**
     * Gson keeps a JSON value such as 199.5 intact here, whereas the closest setActual_price can
     * store is 199, giving 199.0.
     */
    @SerializedName("actual_price")
    private double actual_price;

    @SerializedName("additional_info_1")
    private String additional_info_1;

    @SerializedName("additional_info_2")
    private String additional_info_2;

    @SerializedName("additional_info_3")
    private String additional_info_3;

    @SerializedName("additional_info_4")
    private String additional_info_4;

    @SerializedName("banner_text")
    private String banner_text;

    /**
     * Declared int, so Gson throws while parsing if the JSON holds a fractional value such as 5.5
     * or a number outside int range, and the whole response then fails to parse.
     */
    @SerializedName("creation_time")
    private int creationTime;

    @SerializedName("description")
    private String description;

    @SerializedName("duration_days")
    private int durationDays;

    @SerializedName("fleet_id")
    private int fleetId;

    /**
     * Parsed as one int: a JSON array or object under fleet_ids makes Gson throw and fails the
     * whole response. The same holds for geozones_ids below.
     */
    @SerializedName("fleet_ids")
    private int fleetIds;

    @SerializedName("geozones_ids")
    private int geozonesIds;

    @SerializedName("id")
    private int id;

    /**
     * A missing is_active key leaves this false, so it reads the same as an explicit false.
     */
    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("item_cost")
    private double itemCost;

    @SerializedName("item_name")
    private String itemName;

    @SerializedName("item_offer_price")
    private double itemOfferPrice;

    @SerializedName("item_quantity")
    private double itemQuantity;

    @SerializedName("max_daily_use")
    private double maxDailyUse;

    @SerializedName("max_single_use")
    private double maxSingleUse;

    @SerializedName("modified_by_user_id")
    private int modifiedByUserId;

    /**
     * The same int parsing limits as creation_time apply here and to the two promo window bounds.
     */
    @SerializedName("modified_by_user_time")
    private int modifiedByUserTime;

    @SerializedName("name")
    private String name;

    @SerializedName("offer_per")
    private String offer_per;

    @SerializedName("organisation_id")
    private int organisationId;

    /**
     * A double, so JSON such as 12.5 is kept as 12.5. Nothing in this class relates it to
     * actual_price or promo_price; each value is stored independently.
     */
    @SerializedName("percentage_saving")
    private double percentage_saving;

    /**
     * Typed Object, so Gson stores whatever JSON value arrives: null, a number, a string or a
     * nested structure. Callers must check the runtime type before casting, and Java serialization
     * of the card needs the held value to be Serializable.
     */
    @SerializedName("private_fleet_id")
    private Object privateFleetId;

    /**
     * Stored as received; nothing here compares it with promoAvailableUntil or checks their order.
     */
    @SerializedName("promo_available_from")
    private int promoAvailableFrom;

    @SerializedName("promo_available_until")
    private int promoAvailableUntil;

    @SerializedName("promo_code")
    private String promoCode;

    @SerializedName("promo_state")
    private String promoState;

    /**
     * The colour code strings are kept exactly as received with no format check, so interpreting
     * them is left to callers.
     */
    @SerializedName("promo_color_cd_max")
    private String promo_color_cd_max;

    @SerializedName("promo_color_cd_min")
    private String promo_color_cd_min;

    @SerializedName("promo_price")
    private double promo_price;

    @SerializedName("promo_saving_color_cd")
    private String promo_saving_color_cd;

    @SerializedName("promo_text_color_cd")
    private String promo_text_color_cd;

    @SerializedName("promo_type")
    private String promo_type;

    @SerializedName("type")
    private String type;


    /**
     * Returns 0.0 when actual_price was missing from the JSON, which callers cannot tell apart
     * from a real zero price.
     */
    public double getActual_price() {
        return actual_price;
    }

    public String getAdditional_info_1() {
        return additional_info_1;
    }

    public String getAdditional_info_2() {
        return additional_info_2;
    }

    public String getAdditional_info_3() {
        return additional_info_3;
    }

    public String getAdditional_info_4() {
        return additional_info_4;
    }

    public String getBanner_text() {
        return banner_text;
    }

    public int getCreationTime() {
        return creationTime;
    }

    public String getDescription() {
        return description;
    }

    public int getDurationDays() {
        return durationDays;
    }

    public int getFleetId() {
        return fleetId;
    }

    public int getFleetIds() {
        return fleetIds;
    }

    public int getGeozonesIds() {
        return geozonesIds;
    }

    public int getId() {
        return id;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public double getItemCost() {
        return itemCost;
    }

    public String getItemName() {
        return itemName;
    }

    public double getItemOfferPrice() {
        return itemOfferPrice;
    }

    public double getItemQuantity() {
        return itemQuantity;
    }

    public double getMaxDailyUse() {
        return maxDailyUse;
    }

    public double getMaxSingleUse() {
        return maxSingleUse;
    }

    public int getModifiedByUserId() {
        return modifiedByUserId;
    }

    public int getModifiedByUserTime() {
        return modifiedByUserTime;
    }

    public String getName() {
        return name;
    }

    public String getOffer_per() {
        return offer_per;
    }

    public int getOrganisationId() {
        return organisationId;
    }

    public double getPercentage_saving() {
        return percentage_saving;
    }

    public Object getPrivateFleetId() {
        return privateFleetId;
    }

    public int getPromoAvailableFrom() {
        return promoAvailableFrom;
    }

    public int getPromoAvailableUntil() {
        return promoAvailableUntil;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPromoState() {
        return promoState;
    }

    public String getPromo_color_cd_max() {
        return promo_color_cd_max;
    }

    public String getPromo_color_cd_min() {
        return promo_color_cd_min;
    }

    public double getPromo_price() {
        return promo_price;
    }

    public String getPromo_saving_color_cd() {
        return promo_saving_color_cd;
    }

    public String getPromo_text_color_cd() {
        return promo_text_color_cd;
    }

    public String getPromo_type() {
        return promo_type;
    }

    public String getType() {
        return type;
    }

    /**
     * Takes int and widens it to double, so 49 stores 49.0 and no fractional price can be set
     * here. The same holds for the setters of itemCost, itemOfferPrice, itemQuantity, maxDailyUse,
     * maxSingleUse, percentage_saving and promo_price.
     */
    public void setActual_price(int actual_price) {
        this.actual_price = actual_price;
    }

    public void setAdditional_info_1(String additional_info_1) {
        this.additional_info_1 = additional_info_1;
    }

    public void setAdditional_info_2(String additional_info_2) {
        this.additional_info_2 = additional_info_2;
    }

    public void setAdditional_info_3(String additional_info_3) {
        this.additional_info_3 = additional_info_3;
    }

    public void setAdditional_info_4(String additional_info_4) {
        this.additional_info_4 = additional_info_4;
    }

    public void setBanner_text(String banner_text) {
        this.banner_text = banner_text;
    }

    public void setCreationTime(int creationTime) {
        this.creationTime = creationTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Any int is stored, including zero or a negative count of days.
     */
    public void setDurationDays(int durationDays) {
        this.durationDays = durationDays;
    }

    public void setFleetId(int fleetId) {
        this.fleetId = fleetId;
    }

    public void setFleetIds(int fleetIds) {
        this.fleetIds = fleetIds;
    }

    public void setGeozonesIds(int geozonesIds) {
        this.geozonesIds = geozonesIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setItemCost(int itemCost) {
        this.itemCost = itemCost;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemOfferPrice(int itemOfferPrice) {
        this.itemOfferPrice = itemOfferPrice;
    }

    /**
     * A quantity of 2 is stored as 2.0; fractional quantities arrive only through JSON parsing.
     */
    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public void setMaxDailyUse(int maxDailyUse) {
        this.maxDailyUse = maxDailyUse;
    }

    public void setMaxSingleUse(int maxSingleUse) {
        this.maxSingleUse = maxSingleUse;
    }

    public void setModifiedByUserId(int modifiedByUserId) {
        this.modifiedByUserId = modifiedByUserId;
    }

    public void setModifiedByUserTime(int modifiedByUserTime) {
        this.modifiedByUserTime = modifiedByUserTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffer_per(String offer_per) {
        this.offer_per = offer_per;
    }

    public void setOrganisationId(int organisationId) {
        this.organisationId = organisationId;
    }

    /**
     * A saving such as 12.5 parsed from JSON cannot be restored through this setter; 12 widens to
     * 12.0.
     */
    public void setPercentage_saving(int percentage_saving) {
        this.percentage_saving = percentage_saving;
    }

    public void setPrivateFleetId(Object privateFleetId) {
        this.privateFleetId = privateFleetId;
    }

    public void setPromoAvailableFrom(int promoAvailableFrom) {
        this.promoAvailableFrom = promoAvailableFrom;
    }

    public void setPromoAvailableUntil(int promoAvailableUntil) {
        this.promoAvailableUntil = promoAvailableUntil;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoState(String promoState) {
        this.promoState = promoState;
    }

    public void setPromo_color_cd_max(String promo_color_cd_max) {
        this.promo_color_cd_max = promo_color_cd_max;
    }

    public void setPromo_color_cd_min(String promo_color_cd_min) {
        this.promo_color_cd_min = promo_color_cd_min;
    }

    /**
     * Widened like the other price setters: setPromo_price(99) leaves 99.0.
     */
    public void setPromo_price(int promo_price) {
        this.promo_price = promo_price;
    }

    public void setPromo_saving_color_cd(String promo_saving_color_cd) {
        this.promo_saving_color_cd = promo_saving_color_cd;
    }

    public void setPromo_text_color_cd(String promo_text_color_cd) {
        this.promo_text_color_cd = promo_text_color_cd;
    }

    public void setPromo_type(String promo_type) {
        this.promo_type = promo_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
