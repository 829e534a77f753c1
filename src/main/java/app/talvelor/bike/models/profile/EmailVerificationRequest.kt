/*
 * Carries an email address and a mail count as a BaseRequest that can also be parceled as a string
 * followed by an int.
 */
package app.talvelor.bike.models.profile

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.requestObjects.BaseRequest

data class EmailVerificationRequest(
    var email: String?,
    var mail_count: Int
) : BaseRequest(), Parcelable {
    /**
     * Reads email first and mail_count second, matching the write order in writeToParcel, so a
     * parceled request comes back with both fields intact.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeInt(mail_count)
    }

    companion object CREATOR : Parcelable.Creator<EmailVerificationRequest> {
        override fun createFromParcel(parcel: Parcel): EmailVerificationRequest {
            return EmailVerificationRequest(parcel)
        }

        override fun newArray(size: Int): Array<EmailVerificationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
