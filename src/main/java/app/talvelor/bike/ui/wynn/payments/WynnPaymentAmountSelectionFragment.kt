/*
 * Lets the user choose how much of a split payment to pay now, and keeps a text field, a slider
 * and the remaining-amount labels in agreement. onCreate reads the response from the arguments.
 * onViewCreated fills the header, amount cards and instruction list, sets the slider range and
 * step, then runs updateAmount once for the starting value. Later input comes through
 * updateAmount: typed text when the keyboard closes or through the editor action listener, and
 * slider moves through the change listener. binding is only set in onCreateView, so everything
 * here runs after that point.
 */
package app.talvelor.bike.ui.wynn.payments

import app.talvelor.bike.util.setSafeOnClickListener
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.R
import app.talvelor.bike.base.KeyboardState
import app.talvelor.bike.base.KeyboardStateLiveData
import app.talvelor.bike.base.attachKeyboardObserver
import app.talvelor.bike.databinding.FragmentWynnPaymentAmountSelectionBinding
import app.talvelor.bike.models.wynn_payments.split_amount_selection.SplitAmountSelectionResponse
import app.talvelor.bike.ui.profileV2.fragments.ProfileEditorActionListener
import app.talvelor.bike.ui.wynn.adapters.PaymentInstructionAdapter

import java.text.DecimalFormat

import kotlin.math.ceil

class WynnPaymentAmountSelectionFragment(val onAmountChanged: (Double) -> Unit = {}) :
    Fragment() {

    /** Applies an amount typed in the text field (keyboard Done). */
    fun onAmountEntered(amount: Float) {
        updateAmount(amount)
    }
    // Set in onCreateView, and every use unwraps it with !!, so it is read only while the view
    // exists.
    @JvmField
    var binding: FragmentWynnPaymentAmountSelectionBinding? = null
    // Read from the "param1" argument; if it is null, onViewCreated skips all slider and text
    // setup.
    var response: SplitAmountSelectionResponse? = null
    var instructionAdapter: PaymentInstructionAdapter? = null
    var sliderAmount: Double = 0.0
    var sliderMinAmount: Double = 0.0
    var sliderMaxAmount: Double = 0.0
    var sliderSlab: Double = 0.0
    @JvmField
    var remainingAmount: Double = 0.0
    @JvmField
    var totalAmount: Double = 0.0

    // Lazy, so requireContext runs at the first vibration, and the fragment must be attached by
    // then.
    private val vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION") requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    // Chooses the effect by API level: Q and later use the predefined click, O to P a 500 ms
    // one-shot, and older versions the legacy 500 ms vibrate call.
    fun vibrateClick() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val clickEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)

            // Cancel any ongoing vibration
            vibrator.cancel()

            vibrator.vibrate(clickEffect)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val clickEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)

            // Stops any vibration already running so the new one starts fresh.
            vibrator.cancel()
            vibrator.vibrate(clickEffect)
        } else {
            vibrator.vibrate(500)
        }
    }

    // Clamps the value to the slider's range, shows it grouped in the field and refreshes both
    // remaining labels. With valueFrom 1000, valueTo 5000 and totalAmount 6000, an input of 7000
    // shows "5,000" and a remaining amount of 1,000. The ".##" pattern drops trailing zeros, so
    // 2350.5 shows "2,350.5".
    fun updateAmount(float: Float) {

        // Equal to the minimum also takes this branch, so the slider is set to exactly valueFrom.
        if (float <= binding!!.amountSlider.valueFrom) {

            // < min value
            val formatter = DecimalFormat("#,##,###.##")
            binding!!.etAmount.setText(formatter.format(binding!!.amountSlider.valueFrom))
            // Moves the cursor to the end after the text is replaced.
            binding!!.etAmount.setSelection(binding!!.etAmount.length())

            remainingAmount = (totalAmount - binding!!.amountSlider.valueFrom)
            val remainingAmountStr = formatter.format((totalAmount - binding!!.amountSlider.valueFrom))
            binding!!.amountSlider.value = binding!!.amountSlider.valueFrom

            binding!!.tvRemainingAmount.text =
                "${getString(R.string.rupee_symbol)}${remainingAmountStr}"

            binding!!.tvRemainingAmountSummary.text =
                "${getString(R.string.rupee_symbol)}${remainingAmountStr}"

        } else if (float >= binding!!.amountSlider.valueTo) {

            // >max value
            val formatter = DecimalFormat("#,##,###.##")
            binding!!.etAmount.setText(formatter.format(binding!!.amountSlider.valueTo))
            binding!!.etAmount.setSelection(binding!!.etAmount.length())

            remainingAmount = (totalAmount - binding!!.amountSlider.valueTo)
            val remainingAmountStr = formatter.format((totalAmount - binding!!.amountSlider.valueTo))
            binding!!.amountSlider.value = binding!!.amountSlider.valueTo

            binding!!.tvRemainingAmount.text =
                "${getString(R.string.rupee_symbol)}${remainingAmountStr}"

            binding!!.tvRemainingAmountSummary.text =
                "${getString(R.string.rupee_symbol)}${remainingAmountStr}"

        } else {
            // normal value, set it
            val formatter = DecimalFormat("#,##,###.##")
            binding!!.etAmount.setText(formatter.format(float))
            binding!!.etAmount.setSelection(binding!!.etAmount.length())

            remainingAmount = (totalAmount - float)
            val remainingAmountStr = formatter.format((totalAmount - float))
            binding!!.tvRemainingAmount.text =
                "${getString(R.string.rupee_symbol)}${remainingAmountStr}"

            binding!!.tvRemainingAmountSummary.text =
                "${getString(R.string.rupee_symbol)}${remainingAmountStr}"

            val min = binding!!.amountSlider.valueFrom
            val max = binding!!.amountSlider.valueTo
            val step = binding!!.amountSlider.stepSize
            // Rounds down to the step grid. With min 1000 and step 1000, an input of 2350 gives
            // 1000 + 1*1000 = 2000 on the slider, while the field still shows "2,350" and the
            // remainder uses 2350.
            val nearestStep = min + ((float - min) / step).toInt() * step
            // A failure to set the slider value is only printed, and the slider stays where it
            // was.
            try {
                binding!!.amountSlider.value = nearestStep
            } catch (e: Exception) {
                e.printStackTrace()
            }
            nearestStep.toString()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, response stays null.
            response = it.getParcelable("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWynnPaymentAmountSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the typed amount whenever the keyboard state is anything other than OPEN. Commas
        // are removed before parsing, so "2,350" becomes 2350. Text that cannot be parsed is
        // caught and ignored.
        KeyboardStateLiveData.keyboardStateSource.observe(
            viewLifecycleOwner,
            WynnPaymentAmountSelectionFragmentSamAndroidxLifecycleObserverClosure0<Any?> {
                it?.let {
                    if (it != KeyboardState.OPEN) {
                        try {
                            var amountStr = binding!!.etAmount.text.toString()
                            if (amountStr.isNotEmpty()) {
                                amountStr = amountStr.replace(",", "")
                                updateAmount(amountStr.toFloat())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )

        binding!!.etAmount.setOnEditorActionListener(ProfileEditorActionListener(this, 2))

        activity?.let { attachKeyboardObserver(it) }

        response?.let {

            // The instruction list is set up only when the response includes instruction cards.
            it.instruction_card?.let {
                instructionAdapter = PaymentInstructionAdapter(it)
                binding!!.rvInstructions.layoutManager = LinearLayoutManager(requireContext())
                binding!!.rvInstructions.adapter = instructionAdapter
            }

            // set the texts
            binding!!.tvSubHeader.text = it.sub_header
            binding!!.tvHeader.text = it.header

            // Only the first card with is_changable set and the first without it are used. If one
            // is missing, its views keep their layout text.
            val editableCardData =
                it.amount_card_data.firstOrNull { it.is_changable }
            val fixedCardData =
                it.amount_card_data.firstOrNull { !it.is_changable }

            editableCardData?.let {
                binding!!.tvEditableTitle.text = it.title
                binding!!.tvViewOption.text = it.view_option_text
                binding!!.tvEditableSubtitle.text = it.sub_title
            }

            fixedCardData?.let {
                binding!!.tvFixedTitle.text = it.title
                binding!!.tvFixedSubtitle.text = it.sub_title
            }

            totalAmount = it.total_amount
            sliderAmount = it.slider_amount
            sliderMinAmount = it.slider_min_amount
            sliderMaxAmount = it.slider_max_amount
            sliderSlab = it.slider_slab

            // slider data
            // slider is always from slider_min_amount to slider_max_amount

            val sliderCount = ceil(((sliderMaxAmount - sliderMinAmount) / (sliderSlab))).toInt()
            // now we have slider count divide that over slider min and slider max
            val remainingAmount = (sliderMaxAmount - sliderMinAmount)
            val actualMinForEach = remainingAmount / (sliderCount)
            val sliderValues = ArrayList<Double>()
            for (s in 0..(sliderCount - 1)) {
                sliderValues.add(s * actualMinForEach + sliderMinAmount)
            }
            sliderValues.add(sliderMaxAmount) // add last value as max Amount

            Log.wtf("APPDATA", "${sliderValues.joinToString(",")}")

            // slider params
            binding!!.amountSlider.valueFrom = sliderMinAmount.toFloat()
            binding!!.amountSlider.valueTo = sliderMaxAmount.toFloat()
            binding!!.amountSlider.value = sliderAmount.toFloat()
            // The step size is set after the range and the value, using the even split rather than
            // the raw slab.
            binding!!.amountSlider.stepSize = actualMinForEach.toFloat()

            // correct values
            var stop = binding!!.amountSlider.valueFrom
            val valuesList = ArrayList<Float>()
            while (stop < binding!!.amountSlider.valueTo) {
                valuesList.add(stop)
                stop += sliderSlab.toFloat()
            }
            // add max val as last
            valuesList.add(binding!!.amountSlider.valueTo)

            // Syncs the field and the remaining labels with the starting slider amount.
            // totalAmount has to be set before this call.
            updateAmount(sliderAmount.toFloat())
            Log.wtf("APPDATA", "${valuesList.joinToString(",")}")

            binding!!.amountSlider.addOnSliderTouchListener(WynnPaymentAmountSelectionFragmentOnViewCreatedClosure5(this))

            // Slider changes are handled by AmountSliderChangeListener, which gets the slab list
            // built above.
            binding!!.amountSlider.addOnChangeListener(AmountSliderChangeListener(this, valuesList))
        }

        // The proceed, back and help buttons use setSafeOnClickListener with handlers that receive
        // this fragment.
        binding!!.btnProceed.setSafeOnClickListener(WynnPaymentAmountSelectionFragmentOnViewCreatedClosure7(this))

        binding!!.ivBack.setSafeOnClickListener(WynnPaymentAmountSelectionFragmentOnViewCreatedClosure8(this))

        binding!!.tvHelp.setSafeOnClickListener(WynnPaymentAmountSelectionFragmentOnViewCreatedClosure9(this))
    }

}
