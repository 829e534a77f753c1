/*
 * Gson-mapped rate card reply: lists of billing plans, security deposits, available bike ids and
 * geozones, plus a zone flag and a selected zone name. Gson fills each field from the key in its
 * annotation. Getters return the stored lists themselves, so a caller that changes a returned list
 * changes this object. The class also implements Parcelable, with a CREATOR that builds instances
 * through the Parcel constructor.
 */
package app.talvelor.bike.models.responseobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateCardResponse implements Parcelable {

    public static final Creator<RateCardResponse> CREATOR = new Creator<RateCardResponse>() {
        @Override
        public RateCardResponse createFromParcel(Parcel in) {
            return new RateCardResponse(in);
        }

        @Override
        public RateCardResponse[] newArray(int size) {
            return new RateCardResponse[size];
        }
    };

    /**
     * The JSON keys differ from the field names: results fills billingPlansList, securityDeposit
     * fills sdList and availableBikes fills availableBikesList. Renaming a field is fine as long
     * as the key stays.
     */
    @SerializedName("results")
    private List<BillingPlanForRateCardResponse> billingPlansList;

    @SerializedName("securityDeposit")
    private List<SDForRateCardResponse> sdList;

    /**
     * Each list field is null, not empty, when its key is missing from the reply.
     */
    @SerializedName("availableBikes")
    private List<Integer> availableBikesList;

    @SerializedName("geozoneList")
    private List<CityGeoZone> geozoneList;
    /**
     * These two fields are public, so they can be used directly as well as through
     * getInsideOz/setInsideOz and getSelectedCity/setSelectedCity. The accessors drop the "is"
     * prefix, and selectedCity holds the value of the selectedZone key.
     */
    @SerializedName("is_inside_oz")
    public Integer isInsideOz;
    @SerializedName("selectedZone")
    public String selectedCity;

    public RateCardResponse(Parcel in) {
    }

    public List<Integer> getAvailableBikesList() {
        return availableBikesList;
    }

    public List<BillingPlanForRateCardResponse> getBillingPlansList() {
        return billingPlansList;
    }

    public List<CityGeoZone> getGeozoneList() {
        return geozoneList;
    }

    public Integer getInsideOz() {
        return isInsideOz;
    }

    public List<SDForRateCardResponse> getSdList() {
        return sdList;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setAvailableBikesList(List<Integer> availableBikesList) {
        this.availableBikesList = availableBikesList;
    }

    public void setBillingPlansList(List<BillingPlanForRateCardResponse> billingPlansList) {
        this.billingPlansList = billingPlansList;
    }

    public void setGeozoneList(List<CityGeoZone> geozoneList) {
        this.geozoneList = geozoneList;
    }

    public void setInsideOz(Integer insideOz) {
        isInsideOz = insideOz;
    }

    public void setSdList(List<SDForRateCardResponse> sdList) {
        this.sdList = sdList;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
