/*
 * Holds one entry of the middle list: main and additional text, a thumbnail URL and a type string,
 * read from JSON by Gson. It parcels as four plain strings, so it can travel inside
 * LandingPageInfoModel.
 */
package app.talvelor.bike.lease.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MiddleViewInfoModel implements Parcelable {
    @SerializedName("additional_text")
    private String additionalText;
    @SerializedName("text")
    private String text;
    /**
     * The JSON key thumbnail maps to thumbnailUrl, so the Java name and the wire name differ; the
     * field can be renamed only while the annotation keeps the key.
     */
    @SerializedName("thumbnail")
    private String thumbnailUrl;
    @SerializedName("type")
    private String type;

    public MiddleViewInfoModel() {
    }

    public String getAdditionalText() {
        return additionalText;
    }

    public String getText() {
        return text;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getType() {
        return type;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.additionalText);
        dest.writeString(this.text);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.type);
    }

    public MiddleViewInfoModel(Parcel in) {
        this.additionalText = in.readString();
        this.text = in.readString();
        this.thumbnailUrl = in.readString();
        this.type = in.readString();
    }

    public static final Creator<MiddleViewInfoModel> CREATOR = new Creator<MiddleViewInfoModel>() {
        public MiddleViewInfoModel createFromParcel(Parcel source) {
            return new MiddleViewInfoModel(source);
        }

        public MiddleViewInfoModel[] newArray(int size) {
            return new MiddleViewInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
