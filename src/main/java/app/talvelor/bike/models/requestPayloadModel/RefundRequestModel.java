/*
 * Declares no fields of its own and supplies a Parcelable creator that rebuilds an empty instance.
 */
package app.talvelor.bike.models.requestPayloadModel;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.requestObjects.BaseRequest;

public final class RefundRequestModel extends BaseRequest {
    public static final int $stable = 0;

    public static final Parcelable.Creator<RefundRequestModel> CREATOR = new RefundRequestModel.Creator();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes one int; createFromParcel below reads exactly one int back, so the two must
        // change together or the parcel read position falls out of step.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<RefundRequestModel> {
        @Override
        public final RefundRequestModel createFromParcel(Parcel source) {
            source.readInt();
            return new RefundRequestModel();
        }

        @Override
        public final RefundRequestModel[] newArray(int size) {
            return new RefundRequestModel[size];
        }
    }
}
