/*
 * Carries one benefit line, a subtitle tagged with an integer bike category, filled from JSON by
 * Gson and passed between Android components as a Parcelable.
 */
package app.talvelor.bike.lease.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BenefitModel implements Parcelable {
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("bike_category")
    private int bikeCategory;

    public BenefitModel() {
    }

    public int getBikeCategory() {
        return bikeCategory;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setBikeCategory(int bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Android uses this static CREATOR to rebuild instances, single or as arrays, from a Parcel;
     * FooterViewInfoModel reads its benefits list through it.
     */
    public static final Creator<BenefitModel> CREATOR = new Creator<BenefitModel>() {
        @Override
        public BenefitModel createFromParcel(Parcel source) {
            return new BenefitModel(source);
        }

        @Override
        public BenefitModel[] newArray(int size) {
            return new BenefitModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subtitle);
        dest.writeInt(this.bikeCategory);

    }
    public BenefitModel(Parcel in) {
        this.subtitle = in.readString();
        this.bikeCategory = in.readInt();

    }

}
