/*
 * Holds a plan configuration that Gson reads from JSON keys: titles, button and terms text, a
 * PlanDuration list and day counts. The class moves it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Strings go
 * into the parcel directly. Each nullable Int, nullable Boolean and the list is preceded by an int
 * presence flag, where 0 means null. The list elements are written by PlanDuration's own
 * writeToParcel and read back through its CREATOR.
 */
package app.talvelor.bike.models.ltrPlans

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils

import com.google.gson.annotations.SerializedName

data class LtrPlanModel(
    @SerializedName("button_color")
    var buttonColor: String?,
    @SerializedName("button_text")
    var buttonText: String?,
    @SerializedName("custom_plan_title")
    var customPlanTitle: String?,
    @SerializedName("enable_next_button")
    var enableNextButton: Boolean?,
    @SerializedName("plan_default_select_id")
    var planDefaultSelectId: Int?,
    @SerializedName("plan_duration_list")
    var planDurationList: MutableList<PlanDuration>?,
    @SerializedName("plan_title")
    var planTitle: String?,
    @SerializedName("terms_redirect_text")
    var termsRedirectText: String?,
    @SerializedName("terms_redirect_url")
    var termsRedirectUrl: String?,
    @SerializedName("terms_text")
    var termsText: String?,
    @SerializedName("toolbar_title")
    var toolbarTitle: String?,
    @SerializedName("total_days")
    var totalDays: Int?,
    @SerializedName("minimum_days")
    var minimumDays: Int?,
    @SerializedName("default_selected_days")
    var defaultSelectedDays: Int?,
    @SerializedName("show_custom_selection")
    var showCustomSelection: Boolean?
) : Parcelable {

    /**
     * The field order here is the parcel format. Any field that is added, removed or reordered
     * must be changed the same way in createFromParcel, or every later read shifts and returns
     * wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonColor)
        parcel.writeString(buttonText)
        parcel.writeString(customPlanTitle)
        val enableNextButton = this.enableNextButton
        // A single 0 marks null. The reader sees the 0 and reads no value int, so nothing else may
        // be written in this branch.
        if (enableNextButton == null) {
            parcel.writeInt(0)
        } else {
            // createFromParcel expects a non-zero flag followed by an int, and it treats any
            // non-zero value as true.
            CommonUtils.writeBoolean(parcel, 1, enableNextButton)
        }
        val planDefaultSelectId = this.planDefaultSelectId
        if (planDefaultSelectId == null) {
            parcel.writeInt(0)
        } else {
            // For planDefaultSelectId 7, the reader takes a non-zero flag and then 7. For null, it
            // takes only the 0.
            CommonUtils.writeInteger(parcel, 1, planDefaultSelectId)
        }
        val planDurationList = this.planDurationList
        if (planDurationList == null) {
            parcel.writeInt(0)
        } else {
            // At this point createFromParcel reads a flag and then a size, so the header must
            // match those two ints. After that, each element appends its own fields.
            for (item in CommonUtils.writeHeaderAndIterateList(parcel, 1, planDurationList)) {
                (item as PlanDuration).writeToParcel(parcel, flags)
            }
        }
        // Plain strings have no separate flag, because Parcel.writeString encodes null itself.
        parcel.writeString(planTitle)
        parcel.writeString(termsRedirectText)
        parcel.writeString(termsRedirectUrl)
        parcel.writeString(termsText)
        parcel.writeString(toolbarTitle)
        val totalDays = this.totalDays
        if (totalDays == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeInteger(parcel, 1, totalDays)
        }
        val minimumDays = this.minimumDays
        if (minimumDays == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeInteger(parcel, 1, minimumDays)
        }
        val defaultSelectedDays = this.defaultSelectedDays
        if (defaultSelectedDays == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeInteger(parcel, 1, defaultSelectedDays)
        }
        val showCustomSelection = this.showCustomSelection
        if (showCustomSelection == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeBoolean(parcel, 1, showCustomSelection)
        }
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LtrPlanModel> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them. For each nullable value,
         * the presence int is read first, and the value is read only when that flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): LtrPlanModel {
            val buttonColor = parcel.readString()
            val buttonText = parcel.readString()
            val customPlanTitle = parcel.readString()
            val enableNextButton = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val planDefaultSelectId = if (parcel.readInt() == 0) null else parcel.readInt()
            val planDurationList: ArrayList<PlanDuration>?
            if (parcel.readInt() == 0) {
                planDurationList = null
            } else {
                // The size sets the list's initial capacity and bounds the loop. A size of 0 skips
                // the loop and produces an empty list, not null.
                val size = parcel.readInt()
                planDurationList = ArrayList(size)
                var i = 0
                while (i != size) {
                    // The loop depends on addFromParcel returning the updated index. It stops once
                    // that index equals size.
                    i = CommonUtils.addFromParcel(PlanDuration.CREATOR, parcel, planDurationList, i, 1)
                }
            }
            val planTitle = parcel.readString()
            val termsRedirectText = parcel.readString()
            val termsRedirectUrl = parcel.readString()
            val termsText = parcel.readString()
            val toolbarTitle = parcel.readString()
            val totalDays = if (parcel.readInt() == 0) null else parcel.readInt()
            val minimumDays = if (parcel.readInt() == 0) null else parcel.readInt()
            val defaultSelectedDays = if (parcel.readInt() == 0) null else parcel.readInt()
            val showCustomSelection = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return LtrPlanModel(
                buttonColor,
                buttonText,
                customPlanTitle,
                enableNextButton,
                planDefaultSelectId,
                planDurationList,
                planTitle,
                termsRedirectText,
                termsRedirectUrl,
                termsText,
                toolbarTitle,
                totalDays,
                minimumDays,
                defaultSelectedDays,
                showCustomSelection
            )
        }

        /**
         * Android uses this to allocate typed arrays of LtrPlanModel, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<LtrPlanModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LtrPlanModel> = Creator()
    }
}
