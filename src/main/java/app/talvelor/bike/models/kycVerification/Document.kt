/*
 * Models one identity-document option in the KYC flow, combining server fields that Gson maps
 * through SerializedName names with local state such as selection, picked image Uris, photo
 * entries and upload flags. The type is passed between Android components as a Parcelable:
 * writeToParcel writes every property in a fixed order, and CREATOR.createFromParcel reads them
 * back in that same order. Nullable Int and Boolean values carry a presence flag, while Strings
 * and Uris rely on Parcel's own null handling. Adding, removing or reordering a property needs the
 * same change in both methods, or every later value is read from the wrong slot.
 */
package app.talvelor.bike.models.kycVerification

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals and hashCode cover every constructor property, including the local
 * Uris and upload flags, so two copies of the same server document differ once their local state
 * differs.
 */
data class Document(
    @SerializedName("national_identity_card_id")
    var nationalIdentityCardId: Int = -1,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("description_color")
    var descriptionColor: String? = null,
    @SerializedName("description_icon")
    val descriptionIcon: String? = null,
    @SerializedName("is_recommended")
    var isRecommended: Int? = null,
    @SerializedName("front")
    var front: Int? = null,
    @SerializedName("back")
    var back: Int? = null,
    @SerializedName("selfie")
    var selfie: Int? = null,
    @SerializedName("front_image_url")
    val frontImageUrl: String? = null,
    @SerializedName("back_image_url")
    val backImageUrl: String? = null,
    @SerializedName("selfie_url")
    val selfieUrl: String? = null,
    var isSelected: Boolean? = false,
    var frontImageUri: Uri? = null,
    var backImageUri: Uri? = null,
    val selfieUri: Uri? = null,
    val photoInfoList: ArrayList<KycFile>? = arrayListOf(),
    var frontUploaded: Boolean? = false,
    var backUploaded: Boolean? = false,
    var selfieUploaded: Boolean? = false,
    @SerializedName("front_image_status")
    val frontImageStatus: Int? = null,
    @SerializedName("back_image_status")
    val backImageStatus: Int? = null,
    @SerializedName("profile_image_status")
    val profileImageStatus: Int? = null,
    @SerializedName("front_description")
    val frontDescription: String? = null,
    @SerializedName("back_description")
    val backDescription: String? = null
) : Parcelable {
    // Naming the companion CREATOR gives Document the static CREATOR field that Android looks up
    // when it recreates a Parcelable.
    companion object CREATOR : Parcelable.Creator<Document> {

        override fun createFromParcel(parcel: Parcel): Document {
            // Kotlin evaluates named arguments in the order they are written, so this list fixes
            // the read order and must match writeToParcel, even though the names would allow any
            // order.
            return Document(
                nationalIdentityCardId = parcel.readInt(),
                title = parcel.readString(),
                subTitle = parcel.readString(),
                description = parcel.readString(),
                descriptionColor = parcel.readString(),
                descriptionIcon = parcel.readString(),
                isRecommended = if (parcel.readInt() == 0) null else parcel.readInt(),
                front = if (parcel.readInt() == 0) null else parcel.readInt(),
                back = if (parcel.readInt() == 0) null else parcel.readInt(),
                selfie = if (parcel.readInt() == 0) null else parcel.readInt(),
                frontImageUrl = parcel.readString(),
                backImageUrl = parcel.readString(),
                selfieUrl = parcel.readString(),
                isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                frontImageUri = parcel.readParcelable(Document::class.java.classLoader),
                backImageUri = parcel.readParcelable(Document::class.java.classLoader),
                selfieUri = parcel.readParcelable(Document::class.java.classLoader),
                photoInfoList = if (parcel.readInt() == 0) null else {
                    // A list is stored as the flag, then its size, then that many KycFile records.
                    // A two-photo list is stored as 1, 2 and then two KycFile entries, each parsed
                    // by KycFile.CREATOR.
                    val size = parcel.readInt()
                    val list = ArrayList<KycFile>(size)
                    repeat(size) { list.add(KycFile.CREATOR.createFromParcel(parcel)) }
                    list
                },
                frontUploaded = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                backUploaded = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                selfieUploaded = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                frontImageStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                backImageStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                profileImageStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                frontDescription = parcel.readString(),
                backDescription = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This property is a non-null Int, so it is written bare with no flag, and
        // createFromParcel reads it with a plain readInt.
        parcel.writeInt(nationalIdentityCardId)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(description)
        parcel.writeString(descriptionColor)
        parcel.writeString(descriptionIcon)
        if (isRecommended == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The property is a var, so Kotlin cannot smart-cast it after the null check, and the
            // !! is needed to unwrap it.
            parcel.writeInt(isRecommended!!)
        }
        if (front == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(front!!)
        }
        if (back == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(back!!)
        }
        if (selfie == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selfie!!)
        }
        parcel.writeString(frontImageUrl)
        parcel.writeString(backImageUrl)
        parcel.writeString(selfieUrl)
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A true value is written as 1, 1, false as 1, 0 and null as a single 0.
            parcel.writeInt(if (isSelected!!) 1 else 0)
        }
        parcel.writeParcelable(frontImageUri, flags)
        parcel.writeParcelable(backImageUri, flags)
        parcel.writeParcelable(selfieUri, flags)
        if (photoInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so that the reader knows how many KycFile
            // records to parse.
            parcel.writeInt(photoInfoList.size)
            for (kycFile in photoInfoList) {
                // Each element writes itself inline, so its format must match what
                // KycFile.CREATOR.createFromParcel reads.
                kycFile.writeToParcel(parcel, flags)
            }
        }
        if (frontUploaded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (frontUploaded!!) 1 else 0)
        }
        if (backUploaded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (backUploaded!!) 1 else 0)
        }
        if (selfieUploaded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selfieUploaded!!) 1 else 0)
        }
        if (frontImageStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The status properties are vals, so the null check smart-casts them and no !! is
            // needed.
            parcel.writeInt(frontImageStatus)
        }
        if (backImageStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backImageStatus)
        }
        if (profileImageStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(profileImageStatus)
        }
        // These two Strings are the last slots in the layout, and createFromParcel reads them last
        // as well.
        parcel.writeString(frontDescription)
        parcel.writeString(backDescription)
    }
}
