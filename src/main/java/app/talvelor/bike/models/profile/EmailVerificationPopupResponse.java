/*
 * Carries four fixed strings for an email verification popup: title, subtitle and two
 * call-to-action labels. It moves them across Android Parcels. writeToParcel writes title,
 * subtitle, first_cta and second_cta in that order. The nested Creator reads four strings back in
 * the same order and passes them to the constructor, whose parameters follow that order.
 */
package app.talvelor.bike.models.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailVerificationPopupResponse implements Parcelable {
    public static final int $stable = 0;
    public static final Parcelable.Creator<EmailVerificationPopupResponse> CREATOR = new EmailVerificationPopupResponse.Creator();
    private final String first_cta;
    private final String second_cta;
    private final String subtitle;
    private final String title;

    public EmailVerificationPopupResponse(String title, String subtitle, String first_cta, String second_cta) {
        this.title = title;
        this.subtitle = subtitle;
        this.first_cta = first_cta;
        this.second_cta = second_cta;
    }

    public int describeContents() {
        return 0;
    }

    public final String getFirst_cta() {
        return this.first_cta;
    }

    public final String getSecond_cta() {
        return this.second_cta;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The write order must stay equal to the constructor's parameter order, because
     * createFromParcel passes its reads straight through. Swapping two writes would swap those
     * fields after a round trip, with no error.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.first_cta);
        parcel.writeString(this.second_cta);
    }

    public static final class Creator implements Parcelable.Creator<EmailVerificationPopupResponse> {
        @Override
        public final EmailVerificationPopupResponse createFromParcel(Parcel parcel) {
            // Java evaluates the four readString calls left to right, so the first string read
            // becomes title and the last becomes second_cta.
            return new EmailVerificationPopupResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final EmailVerificationPopupResponse[] newArray(int size) {
            return new EmailVerificationPopupResponse[size];
        }
    }
}
