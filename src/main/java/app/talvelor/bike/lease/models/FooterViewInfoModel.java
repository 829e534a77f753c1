/*
 * Describes one footer entry: five text fields including a video URL, plus two nested lists,
 * benefits and steps. Gson fills it from the JSON keys in the annotations, and the Parcelable
 * methods flatten the strings and then each list, so the whole tree, including every BenefitModel
 * and StepsModel, can be handed between Android components and rebuilt on the other side.
 */
package app.talvelor.bike.lease.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FooterViewInfoModel implements Parcelable {
    @SerializedName("header")
    private String header;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("type")
    private String type;
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * The getters and setters for both lists hand over the same list reference rather than a copy,
     * so changes made by a caller show up in this object.
     */
    @SerializedName("benefits")
    private ArrayList<BenefitModel> benefitModelArrayList;
    @SerializedName("steps")
    private ArrayList<StepsModel> stepsModelArrayList;

    public FooterViewInfoModel() {
    }

    public ArrayList<BenefitModel> getBenefitModelArrayList() {
        return benefitModelArrayList;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<StepsModel> getStepsModelArrayList() {
        return stepsModelArrayList;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBenefitModelArrayList(ArrayList<BenefitModel> benefitModelArrayList) {
        this.benefitModelArrayList = benefitModelArrayList;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setStepsModelArrayList(ArrayList<StepsModel> stepsModelArrayList) {
        this.stepsModelArrayList = stepsModelArrayList;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.header);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.type);
        dest.writeString(this.videoUrl);
        // A null list is written as a marker and comes back as null, not as an empty list, so
        // readers must still check for null.
        dest.writeTypedList(this.benefitModelArrayList);
        dest.writeTypedList(this.stepsModelArrayList);
    }
    public FooterViewInfoModel(Parcel in) {
        this.header = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.type = in.readString();
        this.videoUrl = in.readString();
        this.benefitModelArrayList = in.createTypedArrayList(BenefitModel.CREATOR);
        // Rebuilding steps depends on StepsModel.CREATOR reading back what StepsModel writes.
        this.stepsModelArrayList = in.createTypedArrayList(StepsModel.CREATOR);
    }
    public static final Parcelable.Creator<FooterViewInfoModel> CREATOR =
            new Parcelable.Creator<FooterViewInfoModel>() {
                public FooterViewInfoModel createFromParcel(Parcel source) {
                    return new FooterViewInfoModel(source);
                }
                public FooterViewInfoModel[] newArray(int size) {
                    return new FooterViewInfoModel[size];
                }
            };
    @Override
    public int describeContents() {
        return 0;
    }
}
