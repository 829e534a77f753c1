/*
 * Pairs a background image URL with an integer bike category, filled by Gson from bg_url and
 * bike_category and parceled so LandingPageInfoModel can carry it in its top list.
 */
package app.talvelor.bike.lease.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThumbnailWithBikeCategoryModel implements Parcelable {
    @SerializedName("bg_url")
    private String bgUrl;
    @SerializedName("bike_category")
    private int bikeCategory;

    public ThumbnailWithBikeCategoryModel() {
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public int getBikeCategory() {
        return bikeCategory;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setBikeCategory(int bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgUrl);
        dest.writeInt(this.bikeCategory);

    }
    public ThumbnailWithBikeCategoryModel(Parcel in) {
        this.bgUrl = in.readString();
        this.bikeCategory = in.readInt();
    }

    /**
     * LandingPageInfoModel passes this CREATOR to createTypedArrayList to rebuild each element of
     * its top list.
     */
    public static final Creator<ThumbnailWithBikeCategoryModel> CREATOR = new Creator<ThumbnailWithBikeCategoryModel>() {
        @Override
        public ThumbnailWithBikeCategoryModel createFromParcel(Parcel source) {
            return new ThumbnailWithBikeCategoryModel(source);
        }

        @Override
        public ThumbnailWithBikeCategoryModel[] newArray(int size) {
            return new ThumbnailWithBikeCategoryModel[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }
}
