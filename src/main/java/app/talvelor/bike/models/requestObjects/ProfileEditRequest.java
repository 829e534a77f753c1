/*
 * Carries profile edits, with name, surname, email, password and a position all as strings,
 * serialized by Gson. writeToParcel stores one marker int, so a copy rebuilt through CREATOR has
 * every field null.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ProfileEditRequest extends BaseRequest {

    public static final int $stable = 8;

    public static final Parcelable.Creator<ProfileEditRequest> CREATOR = new Creator();


    /**
     * Java names differ from the JSON keys: firstName goes out as "name", lastName as "surname"
     * and userEmail as "email".
     */
    @SerializedName("name")
    private String firstName;

    @SerializedName("surname")
    private String lastName;

    /**
     * Coordinates are kept as strings, so no numeric range is checked here.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("password")
    private String password;

    @SerializedName("email")
    private String userEmail;

    /**
     * Leaves every field of this class null; only BaseRequest's own defaults apply.
     */
    public ProfileEditRequest() {
        super();
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUserEmail() {
        return this.userEmail;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<ProfileEditRequest> {
        public final ProfileEditRequest createFromParcel(Parcel parcel) {
            parcel.readInt();
            // Reads the marker int and returns an instance whose six fields are all null.
            return new ProfileEditRequest();
        }

        public final ProfileEditRequest[] newArray(int size) {
            return new ProfileEditRequest[size];
        }
    }
}
