package app.talvelor.bike.lease.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the "steps" list of a rental landing page. Nothing reads its contents yet; it is
 * carried through parcels with the rest of the page.
 */
public class StepsModel implements Parcelable {

    public StepsModel() {
    }

    public StepsModel(Parcel in) {
    }

    public static final Creator<StepsModel> CREATOR = new Creator<StepsModel>() {
        @Override
        public StepsModel createFromParcel(Parcel source) {
            return new StepsModel(source);
        }

        @Override
        public StepsModel[] newArray(int size) {
            return new StepsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
