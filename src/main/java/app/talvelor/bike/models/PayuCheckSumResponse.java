/*
 * Wraps a PayU reply of data, message and status, and lets it travel as a Parcelable.
 * writeToParcel writes an int 1, then the PayuCheckSum as a Gson JSON string, then message and
 * status. Creator.createFromParcel reads them back in that exact order. The two methods must
 * change together, since any change in order or type shifts every later read.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public final class PayuCheckSumResponse implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<PayuCheckSumResponse> CREATOR = new Creator();
    @SerializedName("data")
    private PayuCheckSum payuCheckSum;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    /**
     * Rebuilds a response from a parcel written by writeToParcel, reading values in the order they
     * were written.
     */
    public static final class Creator implements Parcelable.Creator<PayuCheckSumResponse> {
        @Override
        public final PayuCheckSumResponse createFromParcel(Parcel out) {
            // Skips the leading int that writeToParcel writes as 1. The value is read but not
            // checked.
            out.readInt();
            PayuCheckSumResponse response = new PayuCheckSumResponse();
            // The nested object goes through JSON. A null payuCheckSum is written by Gson as the
            // text null, and fromJson turns that back into null.
            response.payuCheckSum = new Gson().fromJson(out.readString(), PayuCheckSum.class);
            response.message = out.readString();
            response.status = out.readInt();
            return response;
        }

        @Override
        public final PayuCheckSumResponse[] newArray(int size) {
            return new PayuCheckSumResponse[size];
        }
    }

    public final String getMessage() {
        return this.message;
    }

    public final PayuCheckSum getPayuCheckSum() {
        return this.payuCheckSum;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setPayuCheckSum(PayuCheckSum payuCheckSum) {
        this.payuCheckSum = payuCheckSum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, an int, the JSON string, message, then status, is the order
        // createFromParcel reads in.
        dest.writeInt(1);
        dest.writeString(new Gson().toJson(payuCheckSum));
        dest.writeString(message);
        dest.writeInt(status);
    }
}
