/*
 * Shows a bottom sheet whose title, subtitles and two button labels come from model in English,
 * Kannada or Hindi, and turns action strings into navigation or an account-deletion request. model
 * and listener are public fields filled from outside. onViewCreated then starts
 * DeleteAccountBottomSheetOnViewCreatedClosure on the main thread with this sheet.
 * resetButtonStyles and applyLanguage share the binding made in onCreateView, so both need the
 * view to exist. handleAction reaches the screen and its view model through listener cast to
 * DeleteAccountFragment, and dismisses this sheet only for actions it does not recognise.
 */
package app.talvelor.bike.ui.deleteAccount

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.baseFactory.executeAPI
import app.talvelor.bike.databinding.RentalAlertAndNudgeBottomSheetBinding
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountBottomSheetModel
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import app.talvelor.bike.util.Util

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteAccountBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; the styling methods read it, so calling them before the view is
     * inflated throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RentalAlertAndNudgeBottomSheetBinding

    /**
     * Holds texts for all three languages; when null, applyLanguage hides the title and both
     * subtitles and sets both button labels to empty text.
     */
    @JvmField var model: DeleteAccountBottomSheetModel? = null

    /**
     * handleAction casts this to DeleteAccountFragment for most actions, so when set it must be
     * that class or the cast throws ClassCastException.
     */
    @JvmField var listener: DeleteAccountListener? = null
    @JvmField
    var callback: LtrFragmentToActivityCallback? = null

    /**
     * Known actions do their work and return early, leaving this sheet open; any other non-null
     * string dismisses the fragment's own bottomSheet and then this one. A null action does
     * nothing.
     */
    fun handleAction(action: String?) {
        if (action == null) return
        // Every branch reaches listener null-safely, so with a null listener a matched action
        // still returns without doing anything.
        when (action) {
            "redirect_back" -> {
                (listener as DeleteAccountFragment?)?.bottomSheet?.dismiss()
                (listener as DeleteAccountFragment?)?.requireActivity()?.onBackPressed()
                // Returns without dismissing this sheet; only the fragment's bottomSheet is closed
                // before the back press leaves the screen.
                return
            }

            "redirect_to_invoice_page" -> {
                (listener as DeleteAccountFragment?)?.let {
                    // Both page redirects open ActionsActivity with OPEN_FRAG naming the fragment
                    // to show, and the current screen stays below it.
                    val intent = Intent(it.requireActivity(), ActionsActivity::class.java)
                    intent.putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName)
                    it.startActivity(intent)
                }
                return
            }

            "redirect_to_yulu_money_page" -> {
                (listener as DeleteAccountFragment?)?.let { deleteAccountFragment ->
                    val intent = Intent(deleteAccountFragment.requireActivity(), ActionsActivity::class.java)
                    intent.putExtra("OPEN_FRAG", FragmentConstants.yuluMoneyDetailsFragmentName)
                    deleteAccountFragment.startActivity(intent)
                }
                return
            }

            "redirect_to_chat" -> {
                // The listener is only checked for presence here. The chat itself opens through
                // FreshChatServiceManager with source "FAQ" and the application's current
                // journeyId.
                listener?.let {
                    FreshChatServiceManager.redirect(
                        source = "FAQ",
                        id = null,
                        journeyId = YuluConsumerApplication.getInstance().journeyId
                    )
                }
                return
            }

            "delete_account" -> {
                (listener as DeleteAccountFragment?)?.let {
                    (it.requireActivity() as ActionsActivity).showProgressDialog()
                    // Progress is shown twice, as the activity's dialog and through
                    // progressVisible. postValue delivers that update on the main thread before
                    // executeAPI runs the closure that holds this view model.
                    val rvm = it.viewModel
                    rvm.progressVisible.postValue(true)
                    executeAPI(DeleteAccountViewModelSubmitDeleteAccountClosure(rvm))

                }
                return
            }

            "refund_detail" -> {
                listener?.let {
                    // Unlike the other branches, this one uses a non-null cast, so a listener of
                    // another type throws here instead of being skipped.
                    val frag = (it as DeleteAccountFragment)
                    val intent = Intent(frag.requireActivity(), ActionsActivity::class.java)
                    intent.putExtra(
                        "OPEN_FRAG", FragmentConstants.sdRefundDetailsFragmentName
                    )
                    frag.startActivity(intent)
                }
                return
            }
        }

        // Reached only for action strings that match no branch above.
        listener?.let {
            (it as DeleteAccountFragment).bottomSheet?.dismiss()
        }
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host activity does not implement LtrFragmentToActivityCallback, this cast
            // throws ClassCastException. The exception is caught, and callback keeps its earlier
            // value, which is null on the first attach.
            callback = activity as LtrFragmentToActivityCallback?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which builds the dialog from this theme; onCreate comes
        // first in the fragment lifecycle.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Returning false for back lets the dialog's normal back handling close the sheet.
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            // consume every key except back
            keyCode != KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = RentalAlertAndNudgeBottomSheetBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifecycleScope is the fragment's, not the view's, so the block is cancelled only when
        // the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = DeleteAccountBottomSheetOnViewCreatedClosure(this))
    }

    /**
     * applyLanguage only highlights the chosen chip and never greys the others, so calling this
     * first leaves just one chip highlighted.
     */
    fun resetButtonStyles() {
        binding.tvEngLang.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.brownish_grey)
        )
        binding.tvKannadaLnag.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.brownish_grey)
        )
        binding.tvHindiLang.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.brownish_grey)
        )
        binding.tvEngLang.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
        binding.tvKannadaLnag.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
        binding.tvHindiLang.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
    }

    /**
     * Values of lang that match no branch change nothing. In each branch the second subtitle is
     * hidden when null or empty, but title and subtitle are hidden only when null, so an empty
     * title shows as blank text.
     */
    fun applyLanguage(lang: String) {
        when (lang) {
            "kannada" -> {
                binding.tvKannadaLnag.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.bright_cyan
                    )
                )
                binding.tvKannadaLnag.setBackgroundResource(R.drawable.rounded_corner_rectangle_filled_blue_border)
                // Only the English branch sets tvTitle back to VISIBLE. Here, and for the
                // subtitles, text that is present keeps whatever visibility the view already had.
                if (model?.titleKa != null) {
                    binding.tvTitle.text = Util.fromHtml(model?.titleKa)
                } else {
                    binding.tvTitle.visibility = View.GONE
                }
                if (model?.subtitleKa != null) {
                    binding.tvSubTitle.text = Util.fromHtml(model?.subtitleKa)
                } else {
                    binding.tvSubTitle.visibility = View.GONE
                }
                if (!model?.subtitleKa2.isNullOrEmpty()) {
                    binding.tvSubTitleTwo.visibility = View.VISIBLE
                    binding.tvSubTitleTwo.text = Util.fromHtml(model?.subtitleKa2)
                } else {
                    binding.tvSubTitleTwo.visibility = View.GONE
                }

                binding.btFirst.text = model?.ctaOneTextKa
                binding.btSecond.text = model?.ctaTwoTextKa

                // Both buttons share one size in sp, chosen from the second label's length: a
                // 17-character label gives 15, and a 15-character one gives 16.
                if (binding.btSecond.text.length > 15) {
                    binding.btFirst.setTextSize(15F)
                    binding.btSecond.setTextSize(15F)
                } else {
                    binding.btFirst.setTextSize(16F)
                    binding.btSecond.setTextSize(16F)
                }
            }

            "hindi" -> {
                binding.tvHindiLang.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.bright_cyan
                    )
                )
                binding.tvHindiLang.setBackgroundResource(R.drawable.rounded_corner_rectangle_filled_blue_border)

                if (model?.titleHn != null) {
                    binding.tvTitle.text = Util.fromHtml(model?.titleHn)
                } else {
                    binding.tvTitle.visibility = View.GONE
                }
                if (model?.subtitleHn != null) {
                    binding.tvSubTitle.text = Util.fromHtml(model?.subtitleHn)
                } else {
                    binding.tvSubTitle.visibility = View.GONE
                }
                if (!model?.subtitleHn2.isNullOrEmpty()) {
                    binding.tvSubTitleTwo.visibility = View.VISIBLE
                    binding.tvSubTitleTwo.text = Util.fromHtml(model?.subtitleHn2)
                } else {
                    binding.tvSubTitleTwo.visibility = View.GONE
                }
                binding.btFirst.text = model?.ctaOneTextHn
                binding.btSecond.text = model?.ctaTwoTextHn

                if (binding.btSecond.text.length > 15) {
                    binding.btFirst.setTextSize(15F)
                    binding.btSecond.setTextSize(15F)
                } else {
                    binding.btFirst.setTextSize(16F)
                    binding.btSecond.setTextSize(16F)
                }
            }

            "english" -> {
                binding.tvEngLang.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.bright_cyan
                    )
                )
                binding.tvEngLang.setBackgroundResource(R.drawable.rounded_corner_rectangle_filled_blue_border)

                if (model?.title != null) {
                    binding.tvTitle.text = Util.fromHtml(model?.title)
                    binding.tvTitle.visibility = View.VISIBLE
                } else {
                    binding.tvTitle.visibility = View.GONE
                }

                if (model?.subtitle != null) {
                    binding.tvSubTitle.text = Util.fromHtml(model?.subtitle)
                } else {
                    binding.tvSubTitle.visibility = View.GONE
                }
                if (!model?.subtitle2.isNullOrEmpty()) {
                    binding.tvSubTitleTwo.visibility = View.VISIBLE
                    binding.tvSubTitleTwo.text = Util.fromHtml(model?.subtitle2)
                } else {
                    binding.tvSubTitleTwo.visibility = View.GONE
                }
                binding.btFirst.text = model?.ctaOneText
                binding.btSecond.text = model?.ctaTwoText

                if (binding.btSecond.text.length > 15) {
                    binding.btFirst.setTextSize(15F)
                    binding.btSecond.setTextSize(15F)
                } else {
                    binding.btFirst.setTextSize(16F)
                    binding.btSecond.setTextSize(16F)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
