/*
 * Shows a bottom sheet of payment options from a WynnPaymentMethodResponse and passes the chosen
 * option to onPaymentSelected. onCreate reads the response from the arguments, onCreateView
 * inflates the binding, and onViewCreated fills the list, title, subtitle and buttons. If no
 * response was stored, the sheet stays empty and its buttons get no handlers. The submit button
 * starts disabled and takes the response's enabled colours once the adapter reports a tap. The
 * selected option lives in a local that the adapter callback and the submit handler both capture.
 */
package app.talvelor.bike.ui.wynn.payments

import app.talvelor.bike.util.setSafeOnClickListener
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentSelectPaymentTypeBottomSheetDialogBinding
import app.talvelor.bike.models.wynn_payments.PaymentOption
import app.talvelor.bike.models.wynn_payments.WynnPaymentMethodResponse
import app.talvelor.bike.ui.wynn.adapters.PaymentModeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Instances come from newInstance, which puts the payment response in the arguments under
 * ARG_PARAM1, so the system can make the sheet again; the callback is a field, which a sheet made
 * again is without: its submit then only closes it.
 */
class SelectPaymentTypeBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Invoked with the chosen option just before the sheet dismisses.
     */
    var onPaymentSelected: ((PaymentOption) -> Unit)? = null
    var paymentMethodResponse: WynnPaymentMethodResponse? = null
    var _binding: FragmentSelectPaymentTypeBottomSheetDialogBinding? = null
    /**
     * Reading binding before onCreateView has set _binding throws NullPointerException.
     */
    val binding get() = _binding!!
    var paymentModeAdapter: PaymentModeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it only takes effect if set before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        arguments?.let {
            paymentMethodResponse = it.getParcelable(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectPaymentTypeBottomSheetDialogBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paymentMethodResponse?.let { response ->
            var selectedPaymentOption: PaymentOption? = null
            // Starts disabled so submit cannot be pressed until an option is tapped.
            updateContinueButton(false, response)
            // With null payment_options no adapter is set, so submit stays disabled.
            paymentMethodResponse?.payment_options?.let { options ->
                binding.paymentOptions.layoutManager = LinearLayoutManager(requireContext())
                // Each tap enables submit and replaces the selection, so the last tapped option
                // wins.
                paymentModeAdapter = PaymentModeAdapter(options) { position: PaymentOption ->
                    position.id
                    updateContinueButton(true, response)
                    selectedPaymentOption = position
                }
                binding.paymentOptions.adapter = paymentModeAdapter
            }
            binding.title.text = response.title

            var leadingNumber: String? = null
            // Captures the digits and commas after the first rupee sign; for a sub_title of "Pay
            // ₹1,250 now" the group is "1,250".
            val regex = Regex("""₹([\d,]+)""")
            // toString turns a null sub_title into "null", which has no rupee sign, so no number
            // is found and no span is applied.
            val matchResult = regex.find(response.sub_title.toString())
            matchResult?.let {
                leadingNumber = it.groupValues[1] // Extracting the leading number from the string
            }

            // Create a SpannableString from the original string
            val spannable = SpannableStringBuilder(response.sub_title ?: "")

            leadingNumber?.let { number ->
                // Calculate the start and end index of the leading number
                val start = (response.sub_title ?: "").indexOf(number)
                val end = start + number.length

                // Apply bold style to the leading number
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                // Apply color to the leading number
                spannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // Both spans cover the same range, so the amount is bold and black while the rest
            // keeps the view's own style.
            binding.subtitleAmount.text = spannable
            binding.submit.text = response.continue_cta_text
            binding.closeButton.setSafeOnClickListener {
                dismiss()
            }
            binding.submit.setSafeOnClickListener {
                // A tap with no selection does nothing and leaves the sheet open; with a selection
                // it reports only if a callback is set, then closes.
                selectedPaymentOption?.let {
                    onPaymentSelected?.invoke(it)
                    dismiss()
                }
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unknown or malformed colour string,
     * so the response needs valid values in all four colour fields.
     */
    fun updateContinueButton(isEnabled: Boolean, response: WynnPaymentMethodResponse) {
        if (isEnabled) {
            binding.submit.setTextColor(Color.parseColor(response.continue_cta_enabled_text_colour))
            binding.submit.setBackgroundTintList(
                ColorStateList.valueOf(
                    Color.parseColor(
                        response.continue_cta_enabled_bg_colour
                    )
                )
            )
            binding.submit.isEnabled = true
        } else {
            binding.submit.setTextColor(Color.parseColor(response.continue_cta_disabled_text_colour))
            binding.submit.setBackgroundTintList(
                ColorStateList.valueOf(
                    Color.parseColor(
                        response.continue_cta_disabled_bg_colour
                    )
                )
            )
            binding.submit.isEnabled = false
        }
    }

    companion object {

        private const val ARG_PARAM1 = "param1"

        fun newInstance(paymentMethodResponse: WynnPaymentMethodResponse, onPaymentSelected: (PaymentOption) -> Unit) =
            SelectPaymentTypeBottomSheetDialog().apply {
                arguments = Bundle().also { it.putParcelable(ARG_PARAM1, paymentMethodResponse) }
                this.onPaymentSelected = onPaymentSelected
            }
    }
}
