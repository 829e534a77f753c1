/*
 * Bundles auto-pay status data and flattens it to an Android Parcel: a state id, header and terms
 * strings, five optional nested cards and two optional values. Each nullable nested value is
 * written as an int marker, 0 for null or 1 for present, followed by the value. createFromParcel
 * reads the markers and values back in the same sequence. Nested cards are rebuilt through each
 * card type's own CREATOR, so every card's write and read order must also stay matched.
 */
package app.talvelor.bike.models.autoPay

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils

data class AutoPayStatusResponse(
    val state_id: Int = 0,
    val header_text: String?,
    val tc_link: String?,
    val auto_pay_update_card: AutoPayUpdateCard?,
    val benefits_card: BenefitsCard?,
    val plan_details_card: PlanDetailsCard?,
    val autopay_mandate_status_card: AutoPayMandateStatusCard?,
    val change_payment_card: ChangePaymentCard?,
    val show_continue_cta: Boolean?,
    val autopay_access: Int? = 1,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state_id)
        parcel.writeString(header_text)
        parcel.writeString(tc_link)
        // A marker of 1 tells createFromParcel to delegate to AutoPayUpdateCard.CREATOR, while a
        // marker of 0 means nothing follows for this card.
        if (auto_pay_update_card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            auto_pay_update_card.writeToParcel(parcel, flags)
        }
        if (benefits_card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            benefits_card.writeToParcel(parcel, flags)
        }
        if (plan_details_card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plan_details_card.writeToParcel(parcel, flags)
        }
        if (autopay_mandate_status_card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            autopay_mandate_status_card.writeToParcel(parcel, flags)
        }

        if (change_payment_card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            change_payment_card.writeToParcel(parcel, flags)
        }

        // The reader expects a presence int, then an int where any nonzero value becomes true;
        // CommonUtils.writeBoolean is given 1 as its second argument on this branch.
        if (show_continue_cta == null) {
            parcel.writeInt(0)
        } else CommonUtils.writeBoolean(parcel, 1, show_continue_cta)

        if (autopay_access == null) {
            parcel.writeInt(0)
        } else CommonUtils.writeInteger(parcel, 1, autopay_access)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AutoPayStatusResponse> {
        override fun createFromParcel(parcel: Parcel): AutoPayStatusResponse {
            return AutoPayStatusResponse(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AutoPayUpdateCard.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BenefitsCard.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PlanDetailsCard.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AutoPayMandateStatusCard.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ChangePaymentCard.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt()),

            )
        }

        override fun newArray(size: Int): Array<AutoPayStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoPayStatusResponse> = Creator()
    }
}
