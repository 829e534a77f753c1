/*
 * Groups three lists, mapped by Gson from the JSON keys top, middle and footer, each holding its
 * own model type. Parceling nests: writeToParcel hands each list element to its own writeToParcel,
 * and the Parcel constructor rebuilds each list through that element type's CREATOR, so one parcel
 * carries the full structure between Android components.
 */
package app.talvelor.bike.lease.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LandingPageInfoModel implements Parcelable {
    /**
     * The top list holds ThumbnailWithBikeCategoryModel entries, each a background URL with a bike
     * category.
     */
    @SerializedName("top")
    private ArrayList<ThumbnailWithBikeCategoryModel> thumbnailWithBikeCategoryModelArrayList;
    @SerializedName("middle")
    private ArrayList<MiddleViewInfoModel> middleViewInfoModelArrayList;
    @SerializedName("footer")
    private ArrayList<FooterViewInfoModel> footerViewInfoModelArrayList;

    public LandingPageInfoModel() {
    }

    public ArrayList<FooterViewInfoModel> getFooterViewInfoModelArrayList() {
        return footerViewInfoModelArrayList;
    }

    public ArrayList<MiddleViewInfoModel> getMiddleViewInfoModelArrayList() {
        return middleViewInfoModelArrayList;
    }

    public ArrayList<ThumbnailWithBikeCategoryModel> getThumbnailWithBikeCategoryModelArrayList() {
        return thumbnailWithBikeCategoryModelArrayList;
    }

    public void setFooterViewInfoModelArrayList(ArrayList<FooterViewInfoModel> footerViewInfoModelArrayList) {
        this.footerViewInfoModelArrayList = footerViewInfoModelArrayList;
    }

    public void setMiddleViewInfoModelArrayList(ArrayList<MiddleViewInfoModel> middleViewInfoModelArrayList) {
        this.middleViewInfoModelArrayList = middleViewInfoModelArrayList;
    }

    public void setThumbnailWithBikeCategoryModelArrayList(ArrayList<ThumbnailWithBikeCategoryModel> thumbnailWithBikeCategoryModelArrayList) {
        this.thumbnailWithBikeCategoryModelArrayList = thumbnailWithBikeCategoryModelArrayList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.thumbnailWithBikeCategoryModelArrayList);
        dest.writeTypedList(this.middleViewInfoModelArrayList);
        dest.writeTypedList(this.footerViewInfoModelArrayList);
    }
    public LandingPageInfoModel(Parcel in) {
        // Any list written as null comes back null here rather than as an empty list.
        this.thumbnailWithBikeCategoryModelArrayList = in.createTypedArrayList(ThumbnailWithBikeCategoryModel.CREATOR);
        this.middleViewInfoModelArrayList = in.createTypedArrayList(MiddleViewInfoModel.CREATOR);
        this.footerViewInfoModelArrayList=in.createTypedArrayList(FooterViewInfoModel.CREATOR);

    }
    public static final Parcelable.Creator<LandingPageInfoModel> CREATOR = new Parcelable.Creator<LandingPageInfoModel>() {
        public LandingPageInfoModel createFromParcel(Parcel source) {
            return new LandingPageInfoModel(source);
        }
        public LandingPageInfoModel[] newArray(int size) {
            return new LandingPageInfoModel[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}
