/*
 * One security-deposit entry of a rate card: a bike category id with a promo price and an actual
 * price, filled by Gson from the annotated keys. It is also Parcelable, with a CREATOR that builds
 * instances through the Parcel constructor.
 */
package app.talvelor.bike.models.responseobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SDForRateCardResponse implements Parcelable {

    public static final Creator<SDForRateCardResponse> CREATOR = new Creator<SDForRateCardResponse>() {
        @Override
        public SDForRateCardResponse createFromParcel(Parcel in) {
            return new SDForRateCardResponse(in);
        }

        @Override
        public SDForRateCardResponse[] newArray(int size) {
            return new SDForRateCardResponse[size];
        }
    };

    /**
     * Boxed, like both price fields, so each is null when its key is absent.
     */
    @SerializedName("bike_category_id")
    private Integer bikeCategory;

    /**
     * price holds promo_price and slashThroughPrice holds actual_price, so the getter names do not
     * follow the keys. For example, {"promo_price":499,"actual_price":999} gives getPrice() 499.0
     * and getSlashThroughPrice() 999.0.
     */
    @SerializedName("promo_price")
    private Double price;

    @SerializedName("actual_price")
    private Double slashThroughPrice;

    public SDForRateCardResponse(Parcel in) {
    }

    public Integer getBikeCategory() {
        return bikeCategory;
    }

    public Double getPrice() {
        return price;
    }

    public Double getSlashThroughPrice() {
        return slashThroughPrice;
    }

    public void setBikeCategory(Integer bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSlashThroughPrice(Double slashThroughPrice) {
        this.slashThroughPrice = slashThroughPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
