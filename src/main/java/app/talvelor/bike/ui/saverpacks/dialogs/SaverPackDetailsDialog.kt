package app.talvelor.bike.ui.saverpacks.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.talvelor.bike.R
import app.talvelor.bike.databinding.DialogSaverPackDetailsBinding
import app.talvelor.bike.models.responseobjects.RecommendedSaverPack
import app.talvelor.bike.util.FontCache
import app.talvelor.bike.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A null saverPack leaves every text field empty except the price, which still gets the currency
 * symbol. The pack is kept in the arguments that newInstance sets, so the system can recreate the
 * dialog; the listener is a field, which a recreated dialog is without.
 */
class SaverPackDetailsDialog : BottomSheetDialogFragment() {

    private val saverPack: RecommendedSaverPack? get() = requireArguments().getParcelable("SAVER_PACK")
    @JvmField var listener: Listener? = null

    companion object {
        fun newInstance(saverPack: RecommendedSaverPack?, listener: Listener) =
            SaverPackDetailsDialog().apply {
                arguments = bundleOf("SAVER_PACK" to saverPack)
                this.listener = listener
            }
    }

    private lateinit var binding: DialogSaverPackDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = DialogSaverPackDetailsBinding.inflate(inflater, container, false).run {

        binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvPackName.text = saverPack?.title
        binding.tvPackDescription.text = saverPack?.sub_title
        binding.tvPackValidity.text = saverPack?.duration_days

        // Interpolating a null plan_price prints the word "null" after the symbol.
        binding.tvPackPrice.text = String.format("${requireContext().getString(R.string.txt_rs_symbol)}${saverPack?.plan_price}")
        binding.btBuyNow.text = saverPack?.plan_price_cta

        // Each term gets its own styled text view; the trailing line break adds a gap below every
        // entry.
        saverPack?.termsAndConditions?.forEach { terms ->

            val textView = AppCompatTextView(requireContext())
            textView.setTypeface(FontCache.getRegularTypeface(requireContext(), "font/open_sans_regular.ttf"))
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyish_brown))
            // textSize set this way is read as scaled pixels.
            textView.textSize = 15.0f
            textView.text = Util.fromHtml("$terms<br />")
            binding.llTermsAndConditions.addView(textView)
        }

        // Passes the dialog itself so the listener decides when to dismiss it; close tells the
        // listener, then dismisses. A recreated dialog has no listener: buy only dismisses it,
        // as the listener would on the recreated screen, where no pack is selected.
        binding.btBuyNow.setOnClickListener { listener?.onBuyNow(this) ?: dismiss() }
        binding.ivClose.setOnClickListener { listener?.onClose(); dismiss() }
    }

    interface Listener {

        fun onBuyNow(dialog: SaverPackDetailsDialog)

        fun onClose()
    }
}
