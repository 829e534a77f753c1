/*
 * Writes a KycFile into a Parcel, rewinds it and reads it back through CREATOR, then compares the
 * result with the original using equals. This is done once with every field set and once with id
 * and uri null.
 */
package app.talvelor.bike.models.kycVerification

import android.net.Uri
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A KYC file read back from a Parcel is the file that was written, also without id and uri. */
@RunWith(RobolectricTestRunner::class)
class KycFileTest {

    private fun throughParcel(file: KycFile): KycFile {
        val parcel = Parcel.obtain()
        try {
            file.writeToParcel(parcel, 0)
            // Rewinding to 0 is required; without it, reading would start after the written data.
            parcel.setDataPosition(0)
            return KycFile.CREATOR.createFromParcel(parcel)
        } finally {
            // finally returns the parcel to the pool even when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun everyFieldComesBack() {
        val file = KycFile("address_proof", Uri.parse("content://media/external/images/media/41"),
            "https://uploads.example.org/kyc/41", 7, "image", "front.jpg")
        assertEquals(file, throughParcel(file))
    }

    @Test
    fun missingIdAndUriComeBackMissing() {
        val file = KycFile("selfie", null, "https://uploads.example.org/kyc/42", null, "image", "selfie.jpg")
        assertEquals(file, throughParcel(file))
    }
}
