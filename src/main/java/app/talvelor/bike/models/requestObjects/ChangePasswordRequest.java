/*
 * Request body holding the old and new password under the keys oldPassword and newPassword, on top
 * of what UserRequest supplies. Its Parcelable pair passes only a marker int: writeToParcel writes
 * 1, and createFromParcel reads that int and returns a new instance whose passwords are null.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ChangePasswordRequest extends UserRequest {
    public static final Parcelable.Creator<ChangePasswordRequest> CREATOR = new ChangePasswordRequest.Creator();
    public static final int $stable = 8;

    @SerializedName("newPassword")
    private String newPassword;

    @SerializedName("oldPassword")
    private String oldPassword;

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getOldPassword() {
        return this.oldPassword;
    }

    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public final void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<ChangePasswordRequest> {
        @Override
        public final ChangePasswordRequest createFromParcel(Parcel in) {
            // Reading the marker keeps this read in step with writeToParcel. A change to one side
            // needs the same change on the other.
            in.readInt();
            return new ChangePasswordRequest();
        }

        @Override
        public final ChangePasswordRequest[] newArray(int size) {
            return new ChangePasswordRequest[size];
        }
    }
}
