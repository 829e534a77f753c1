/*
 * Models a user's account data as Gson reads it from JSON: identity, contact details, tokens, KYC
 * and verification flags, company links, promo data and deposit amount. A second group of fields
 * without @SerializedName, such as bikeId, journeyId, walletMoney and healthStatusData, is reached
 * only through its getters and setters. Most members are plain accessors, and a few boxed fields
 * start at 0, false or null. The class is Java-serializable; writeObject and readObject take over
 * the handling of nationalCardIds, writing it as a JSON string after the default fields and
 * parsing it back in the same order.
 */
package app.talvelor.bike.models;

import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse;
import app.talvelor.bike.models.profile.GenderItem;
import app.talvelor.bike.models.responseobjects.AppMessage;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable {


    /**
     * kycCtaText and kycCtaTextColor have no defaults, so both stay null when their keys are
     * absent.
     */
    @SerializedName("kyc_cta_text")
    private  String kycCtaText;

    @SerializedName("kyc_cta_text_color")
    private  String kycCtaTextColor;

    /** Page the KYC call to action opens (ProfileLandingFragment). */
    @SerializedName("kyc_url")
    private String kycUrl;

    public String getKycUrl() {
        return kycUrl;
    }

    public void setKycUrl(String kycUrl) {
        this.kycUrl = kycUrl;
    }


    /**
     * Filled from the JSON key imageUrl; getUserProfile and setUserProfile read and write this
     * field.
     */
    @SerializedName("imageUrl")
    private String userProfile;


    /**
     * final with no setter, so nothing in this class changes it after construction; the same holds
     * for allowedAttempts.
     */
    @SerializedName("timeout")
    private final Integer timeout = 0;

    @SerializedName("allowedAttempts")
    private final Integer allowedAttempts = 0;
    /**
     * Boxed flag starting at 0; setIsPasswordSet can still make it null, and getIsPasswordSet
     * passes that through.
     */
    @SerializedName("is_password_set")
    private Integer isPasswordSet = 0;

    @SerializedName("name")
    private String name;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("surname")
    private String surname;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("phone")
    private String phone;

    /**
     * Read from the key compony_ids; it stays null if the key is missing.
     */
    @SerializedName("compony_ids")
    private List<Integer> companyIds;

    /**
     * Gson writes phone_country_code and, when reading, accepts either that key or
     * phoneCountryCode.
     */
    @SerializedName(value = "phone_country_code", alternate = {"phoneCountryCode"})
    private String phoneCountryCode;

    @SerializedName("email")
    private String email;

    /**
     * Primitive int behind an Integer getter and setter: a missing key reads as 0, and passing
     * null to setPromoPlanId throws NullPointerException on unboxing.
     */
    @SerializedName("promo_plan_id")
    private int promoPlanId;

    @SerializedName("welcomePromo")
    private String welcomePromo;

    @SerializedName("id")
    private String id;

    @SerializedName("nat_id_1")
    private String identification;

    @SerializedName("jwtToken")
    private String jwtToken;

    @SerializedName("hash_id")
    private String hashId;

    @SerializedName("idImageUrl")
    private String idImageUrl;

    /**
     * This and the other object-valued fields, nationalCardIds aside, go through default Java
     * serialization, so any non-null value must itself be serializable or writing fails with
     * NotSerializableException.
     */
    @SerializedName("selected_gender")
    private GenderItem genderItem = null;

    /**
     * Java serialization never writes this list directly; writeObject stores it as a JSON string
     * instead.
     */
    @SerializedName("verified_nat_ids")
    private List<JsonObject> nationalCardIds;

    @SerializedName("gender_id")
    private Integer gender_id;

    @SerializedName("other_corp")
    private List<String> otherCompanies = null;

    @SerializedName("user_settings")
    private String languange;

    /**
     * Starts false instead of null when the object is made through the no-arg constructor, so
     * getCorpVerified can return false before any value is set.
     */
    @SerializedName("is_corp_verified")
    private Boolean isCorpVerified = false;

    @SerializedName("kyc_status")
    private Integer kyc_status;

    @SerializedName("kyc_status_id")
    private Integer kycStatusId;

    @SerializedName("security_deposit_amount")
    private Double security_deposit_amount;

    @SerializedName("is_new_user")
    private Boolean is_new_user;

    /**
     * Boxed like the other is_* and kyc integers; an absent key leaves the field null, and
     * unboxing null throws NullPointerException.
     */
    @SerializedName("is_email_verified")
    private Integer isEmailVerified;

    @SerializedName("is_kyc_required")
    private Integer isKycRequired;

    @SerializedName("is_company_detail_required")
    private Integer isCompanyDetailsRequired;

    /**
     * Null until setWalletMoney is called; getWalletMoney then reads it as no wallet money (0).
     */
    private Double walletMoney;
    private String bikeId;
    private String journeyId;
    private KeepAndButtonModel keepAndButtonModel;

    private HasOpenAndKeepResponse hasOpenAndKeepResponse;
    private AppMessage appMessage;

    private HealthStatusData healthStatusData;


    /**
     * Builds a new list of ten JSON key names on each call; both phone_country_code and
     * phoneCountryCode appear, matching the primary and alternate names Gson accepts for
     * phoneCountryCode.
     */
    private ArrayList<String> getAllowedUserProperties() {
        ArrayList<String> properties = new ArrayList<>();
        properties.add("name");
        properties.add("email");
        properties.add("surname");
        properties.add("phone");
        properties.add("phone_country_code");
        properties.add("phoneCountryCode");
        properties.add("is_new_user");
        properties.add("id");
        properties.add("user_settings");
        properties.add("kyc_status");
        return properties;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getAllowedAttempts() {
        return allowedAttempts;
    }

    public AppMessage getAppMessage() {
        return appMessage;
    }

    public String getBikeId() {
        return bikeId;
    }

    public List<Integer> getCompanyIds() {
        return companyIds;
    }

    public Boolean getCorpVerified() {
        return isCorpVerified;
    }

    public String getEmail() {
        return email;
    }

    public GenderItem getGenderItem() {
        return genderItem;
    }

    public Integer getGender_id() {
        return gender_id;
    }

    public HasOpenAndKeepResponse getHasOpenAndKeepResponse() {
        return hasOpenAndKeepResponse;
    }

    public String getHashId() {
        return hashId;
    }

    public HealthStatusData getHealthStatusData() {
        return healthStatusData;
    }

    public String getId() {
        return id;
    }

    public String getIdImageUrl() {
        return idImageUrl;
    }

    public String getIdentification() {
        return identification;
    }

    public Integer getIsCompanyDetailsRequired() {
        return isCompanyDetailsRequired;
    }

    public Integer getIsEmailVerified() {
        return isEmailVerified;
    }

    public Integer getIsPasswordSet() {
        return isPasswordSet;
    }

    public Boolean getIs_new_user() {
        return is_new_user;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public KeepAndButtonModel getKeepAndButtonModel() {
        return keepAndButtonModel;
    }

    public String getKycCtaText() {
        return kycCtaText;
    }

    public String getKycCtaTextColor() {
        return kycCtaTextColor;
    }

    public Integer getKycRequired() {
        return isKycRequired;
    }

    public Integer getKycStatusId() {
        return kycStatusId;
    }

    public Integer getKyc_status() {
        return kyc_status;
    }

    public String getLanguange() {
        return languange;
    }

    public String getName() {
        return name;
    }

    public List<JsonObject> getNationalCardIds() {
        return nationalCardIds;
    }

    public List<String> getOtherCompanies() {
        return otherCompanies;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public Integer getPromoPlanId() {
        return promoPlanId;
    }

    public Double getSecurity_deposit_amount() {
        return security_deposit_amount;
    }

    public String getSurname() {
        return surname;
    }

    public Integer getTimeout() {
        return timeout;
    }

    /**
     * Returns the full_name value as received; it is not built from name and surname, and with no
     * setter it changes only through deserialization.
     */
    public String getUserFullName() {
        return fullName;
    }

    public String getUserProfile() {
        return userProfile;
    }

    /**
     * Returns a primitive; 0 while walletMoney is null.
     */
    public double getWalletMoney() {
        return walletMoney == null ? 0 : walletMoney;
    }

    public String getWelcomePromo() {
        return welcomePromo;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppMessage(AppMessage appMessage) {
        this.appMessage = appMessage;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public void setCorpVerified(Boolean corpVerified) {
        isCorpVerified = corpVerified;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGenderItem(GenderItem genderItem) {
        this.genderItem = genderItem;
    }

    public void setGender_id(Integer gender_id) {
        this.gender_id = gender_id;
    }

    public void setHasOpenAndKeepResponse(HasOpenAndKeepResponse hasKeep) {
        hasOpenAndKeepResponse = hasKeep;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setHealthStatusData(HealthStatusData healthStatusData) {
        this.healthStatusData = healthStatusData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdImageUrl(String idImageUrl) {
        this.idImageUrl = idImageUrl;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setIsCompanyDetailsRequired(Integer isCompanyDetailsRequired) {
        this.isCompanyDetailsRequired = isCompanyDetailsRequired;
    }

    public void setIsPasswordSet(Integer isPasswordSet) {
        this.isPasswordSet = isPasswordSet;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }
    public void setKeepAndButtonModel(KeepAndButtonModel keepAndButtonModel) {
        this.keepAndButtonModel = keepAndButtonModel;
    }

    public void setKycCtaText(String kycCtaText) {
        this.kycCtaText = kycCtaText;
    }

    public void setKycCtaTextColor(String kycCtaTextColor) {
        this.kycCtaTextColor = kycCtaTextColor;
    }

    public void setKycRequired(Integer kycRequired) {
        isKycRequired = kycRequired;
    }

    public void setKycStatusId(Integer kycStatusId) {
        this.kycStatusId = kycStatusId;
    }

    public void setKyc_status(Integer kyc_status) {
        this.kyc_status = kyc_status;
    }


    public void setLanguange(String languange) {
        this.languange = languange;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalCardIds(List<JsonObject> nationalCardIds) {
        this.nationalCardIds = nationalCardIds;
    }

    public void setOtherCompanies(List<String> otherCompanies) {
        this.otherCompanies = otherCompanies;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setPromoPlanId(Integer promoPlanId) {
        this.promoPlanId = promoPlanId;
    }

    /**
     * Takes a primitive, so it always stores a non-null value and cannot reset the field to null.
     */
    public void setSecurity_deposit_amount(double security_deposit_amount) {
        this.security_deposit_amount = security_deposit_amount;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public void setWalletMoney(double walletMoney) {
        this.walletMoney = walletMoney;
    }

    public void setWelcomePromo(String welcomePromo) {
        this.welcomePromo = welcomePromo;
    }

    /**
     * Serialization hook called by ObjectOutputStream: it writes the default fields with
     * nationalCardIds briefly null, then appends that list as one Gson JSON string.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        List<JsonObject> ids = nationalCardIds;
        // Clearing the field first keeps defaultWriteObject from writing the JsonObject list
        // itself.
        nationalCardIds = null;
        try {
            out.defaultWriteObject();
        } finally {
            // Restores the list even if defaultWriteObject throws, so serializing never leaves the
            // live object changed.
            nationalCardIds = ids;
        }
        // Written after the default fields, as null or a JSON array string; for example, a list
        // holding one object {"a":1} is written as [{"a":1}].
        out.writeObject(ids == null ? null : new Gson().toJson(ids));
    }

    /**
     * Must read in the order writeObject wrote: default fields first, then the JSON string.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String ids = (String) in.readObject();
        // A null string means the list was null when written; the field then stays as
        // defaultReadObject left it, which is null because writeObject always cleared it before
        // the default write.
        if (ids != null) {
            // The TypeToken keeps the element type, so each element comes back as a JsonObject and
            // not as Gson's default map type.
            nationalCardIds = new Gson().fromJson(ids, new TypeToken<List<JsonObject>>() {}.getType());
        }
    }
}
