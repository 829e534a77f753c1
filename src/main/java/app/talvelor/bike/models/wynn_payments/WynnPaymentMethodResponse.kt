/*
 * Holds the texts for a payment method screen, the continue button's colours for its enabled and
 * disabled states, and an optional list of PaymentOption items, and flattens them into a Parcel so
 * they can be passed between Android components. writeToParcel writes five strings, then the
 * options block, then sub_title and title, and createFromParcel reads them back in exactly that
 * order. A change to the order on one side alone shifts every later read.
 */
package app.talvelor.bike.models.wynn_payments

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WynnPaymentMethodResponse(
    val continue_cta_disabled_bg_colour: String?,
    val continue_cta_disabled_text_colour: String?,
    val continue_cta_enabled_bg_colour: String?,
    val continue_cta_enabled_text_colour: String?,
    val continue_cta_text: String?,
    val payment_options: ArrayList<PaymentOption>?,
    val sub_title: String?,
    val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(continue_cta_disabled_bg_colour)
        parcel.writeString(continue_cta_disabled_text_colour)
        parcel.writeString(continue_cta_enabled_bg_colour)
        parcel.writeString(continue_cta_enabled_text_colour)
        parcel.writeString(continue_cta_text)
        // The property is copied into a local so the null check below smart-casts it for the loop.
        val options = payment_options
        // Presence flag, then size and the items themselves
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (option in options) {
                // Each option writes its fields inline with no type marker, so only
                // PaymentOption's own creator can read them back.
                option.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sub_title)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WynnPaymentMethodResponse> {
        override fun createFromParcel(parcel: Parcel): WynnPaymentMethodResponse {
            val continueCtaDisabledBgColour = parcel.readString()
            val continueCtaDisabledTextColour = parcel.readString()
            val continueCtaEnabledBgColour = parcel.readString()
            val continueCtaEnabledTextColour = parcel.readString()
            val continueCtaText = parcel.readString()
            val paymentOptions: ArrayList<PaymentOption>?
            if (parcel.readInt() == 0) {
                paymentOptions = null
            } else {
                val size = parcel.readInt()
                paymentOptions = ArrayList(size)
                var i = 0
                while (i != size) {
                    // This obtains PaymentOption's CREATOR and consumes exactly the bytes that
                    // option.writeToParcel produced for each item.
                    paymentOptions.add(parcelableCreator<PaymentOption>().createFromParcel(parcel))
                    i++
                }
            }
            val subTitle = parcel.readString()
            val title = parcel.readString()
            return WynnPaymentMethodResponse(
                continueCtaDisabledBgColour,
                continueCtaDisabledTextColour,
                continueCtaEnabledBgColour,
                continueCtaEnabledTextColour,
                continueCtaText,
                paymentOptions,
                subTitle,
                title
            )
        }

        override fun newArray(size: Int): Array<WynnPaymentMethodResponse?> {
            return arrayOfNulls(size)
        }
    }

}
