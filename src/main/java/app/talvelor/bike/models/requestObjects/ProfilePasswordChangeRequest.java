/*
 * Holds an old and a new password for a password change, sent under "old_password" and
 * "new_password" on top of whatever UserRequest carries; the parcel form is one marker int.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ProfilePasswordChangeRequest extends UserRequest {

    public static final int $stable = 8;

    public static final Parcelable.Creator<ProfilePasswordChangeRequest> CREATOR = new Creator();


    @SerializedName("new_password")
    private String newPassword;

    @SerializedName("old_password")
    private String oldPassword;

    /**
     * Returns 0, so no CONTENTS_FILE_DESCRIPTOR flag is reported for the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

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
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the int 1 is written; neither password enters the parcel.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<ProfilePasswordChangeRequest> {
        public final ProfilePasswordChangeRequest createFromParcel(Parcel parcel) {
            // Reads that int and returns a new instance with both passwords null.
            parcel.readInt();
            return new ProfilePasswordChangeRequest();
        }

        public final ProfilePasswordChangeRequest[] newArray(int size) {
            return new ProfilePasswordChangeRequest[size];
        }
    }
}
