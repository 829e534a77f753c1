/*
 * Holds one KYC group parsed from JSON through the @SerializedName keys at the bottom of the file,
 * and passes it between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order. Each nullable Int is written as a 0/1
 * presence flag followed by the value. Each list is written as a count followed by its elements.
 * Android rebuilds instances through CREATOR, which hands the Parcel to the private constructor.
 */
package app.talvelor.bike.models.kycVerification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KycGroup(
    @SerializedName(GROUP_TITLE) var groupTitle: String? = null,
    @SerializedName(GROUP_ID_SELECT_TITLE) val groupIdSelectTitle: String? = null,
    @SerializedName(IS_DISCOUNTED) val isDiscounted: Int? = 0,
    @SerializedName(GROUP_SUB_TITLE) var groupSubTitle: String? ="",
    @SerializedName(GROUP_STATUS) var groupStatus: Int = -1,
    @SerializedName(GROUP_SUB_TITLE_COLOR) var groupSubTitleColor: String = "",
    @SerializedName(IS_MANDATORY) var isMandatory: Int? = null,
    @SerializedName(REDIRECT_ACTION) var redirectAction: String? = null,
    @SerializedName(DIRECT_OPEN) var directOpen: Int? = 0,
    @SerializedName(GROUP_DOCUMENTS) var groupDocuments: List<Document> = arrayListOf(),
    @SerializedName(GROUP_ID) var groupId: Int = -1,
    @SerializedName(NAT_IDS) var natIds: List<Int>? = null
) : Parcelable {

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<KycGroup> {
            override fun createFromParcel(source: Parcel) = KycGroup(source)
            override fun newArray(size: Int) = arrayOfNulls<KycGroup>(size)
        }
    }

    /**
     * Reads must follow writeToParcel exactly, because moving any one read shifts every read after
     * it. For example, isDiscounted 5 is stored as 1 then 5, so the flag 1 leads to reading 5. A
     * null is stored as a lone 0 and yields null without consuming a value.
     */
    private constructor(parcel: Parcel) : this(
        groupTitle = parcel.readString(),
        groupIdSelectTitle = parcel.readString(),
        isDiscounted = if (parcel.readInt() == 0) null else parcel.readInt(),
        groupSubTitle = parcel.readString(),
        groupStatus = parcel.readInt(),
        groupSubTitleColor = parcel.readString()!!,
        isMandatory = if (parcel.readInt() == 0) null else parcel.readInt(),
        redirectAction = parcel.readString(),
        directOpen = if (parcel.readInt() == 0) null else parcel.readInt(),
        groupDocuments = parcel.readInt().let { size ->
            ArrayList<Document>(size).apply {
                // Reads exactly the count written before the list. Each Document consumes its own
                // part of the Parcel, so Document's write and read must also match.
                repeat(size) {
                    add(Document.CREATOR.createFromParcel(parcel))
                }
            }
        },
        groupId = parcel.readInt(),
        natIds = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Int>(size).apply {
                // Reached only after a presence flag of 1. For example, [3, 7] arrives as 1, 2, 3,
                // 7.
                repeat(size) {
                    add(parcel.readInt())
                }
            }
        }
    )

    override fun describeContents() = 0

    /**
     * Write order here defines the read order in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupTitle)
        dest.writeString(groupIdSelectTitle)
        dest.writeNullableInt(isDiscounted)
        dest.writeString(groupSubTitle)
        dest.writeInt(groupStatus)
        dest.writeString(groupSubTitleColor)
        dest.writeNullableInt(isMandatory)
        dest.writeString(redirectAction)
        dest.writeNullableInt(directOpen)
        // The count comes first so the reader knows how many Documents to build. An empty list
        // writes only 0.
        dest.writeInt(groupDocuments.size)
        groupDocuments.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(groupId)
        // Null and empty are kept apart: null writes 0, while an empty list writes 1 then 0 and
        // comes back empty.
        natIds.let { ids ->
            if (ids == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(ids.size)
                ids.forEach {
                    dest.writeInt(it)
                }
            }
        }
    }

    // Writes a presence flag (0 or 1), followed by the value when present
    private fun Parcel.writeNullableInt(value: Int?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }
}

private const val GROUP_TITLE = "group_title"
private const val GROUP_ID_SELECT_TITLE = "group_id_select_title"
private const val IS_DISCOUNTED = "is_discounted"
private const val GROUP_SUB_TITLE = "group_sub_title"
private const val GROUP_STATUS = "group_status"
private const val GROUP_SUB_TITLE_COLOR = "group_sub_title_color"
private const val IS_MANDATORY = "is_mandatory"
private const val REDIRECT_ACTION = "redirect_action"
private const val DIRECT_OPEN = "direct_open"
private const val GROUP_DOCUMENTS = "group_documents"
/**
 * groupId is read from "kyc_group_id", not from "group_id".
 */
private const val GROUP_ID = "kyc_group_id"
private const val NAT_IDS = "nat_ids"
