/*
 * Carries a list of home page details with a status code and message, and moves them between
 * Android components as a Parcel. writeToParcel writes the status, the message, a presence flag
 * and, when the list exists, its size and each element. The Creator reads the same values back in
 * the same order, so changing one side without the other corrupts every later read.
 */
package app.talvelor.bike.models.wynn.homePage;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.customView.tooltip.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class WynnHomePageResponse implements Parcelable {
    public static final int $stable = 8;

    private final int status;
    private final String message;
    private final ArrayList<WynnHomePageDetails> data;

    public WynnHomePageResponse(int status, String message, ArrayList<WynnHomePageDetails> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public final ArrayList<WynnHomePageDetails> getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final int getStatus() {
        return status;
    }

    /**
     * Android locates this public static CREATOR field by name when unparcelling, so it must stay
     * present.
     */
    public static final Parcelable.Creator<WynnHomePageResponse> CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<WynnHomePageResponse> {
        @Override
        public final WynnHomePageResponse createFromParcel(Parcel in) {
            int status = in.readInt();
            String message = in.readString();
            ArrayList<WynnHomePageDetails> data;
            // A flag of 0 restores a null list. An empty list comes back as an empty ArrayList:
            // the flag is 1, the size is 0, and the loop never runs.
            if (in.readInt() == 0) {
                data = null;
            } else {
                int size = in.readInt();
                data = new ArrayList<>(size);
                // Each step reads one element through the creator and returns the next index
                for (int i = 0; i != size; i = CommonUtils.addFromParcel(WynnHomePageDetails.CREATOR, in, data, i, 1)) {
                }
            }
            return new WynnHomePageResponse(status, message, data);
        }

        @Override
        public final WynnHomePageResponse[] newArray(int size) {
            return new WynnHomePageResponse[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(status);
        parcel.writeString(message);
        ArrayList<WynnHomePageDetails> data = this.data;
        // For a null list only the 0 flag is written and no size follows, which matches the
        // reader's branch.
        if (data == null) {
            parcel.writeInt(0);
        } else {
            // Writes the presence flag and the size, then hands back the list's iterator
            Iterator iterator = CommonUtils.writeHeaderAndIterate(parcel, 1, data);
            while (iterator.hasNext()) {
                ((WynnHomePageDetails) iterator.next()).writeToParcel(parcel, flags);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
