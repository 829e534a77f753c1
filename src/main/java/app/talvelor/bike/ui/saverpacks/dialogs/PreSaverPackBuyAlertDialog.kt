/*
 * Shows a bottom sheet with an HTML heading and a bullet list in one of three layouts, picked by
 * the list type stored in its arguments. newInstance writes the arguments, and the getters read
 * them back each time they are used. onViewCreated makes only the chosen section visible, fills
 * it, and wires its buttons to a PreSaverPackBuyAlertDialogClickListener that carries a distinct
 * number.
 */
package app.talvelor.bike.ui.saverpacks.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.DialogPreSaverPackBuyAlertBinding
import app.talvelor.bike.ui.saverpacks.adapters.TextWithBulletRecyclerViewAdapter
import app.talvelor.bike.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Takes its data through the arguments that newInstance sets, so a recreated instance after
 * rotation or process death gets these values back; the listener is a field, which a recreated
 * instance is without.
 */
class PreSaverPackBuyAlertDialog : BottomSheetDialogFragment() {

    /**
     * These getters re-read the arguments on each access, and requireArguments throws if the
     * dialog was built without newInstance.
     */
    private val packTitle: String? get() = requireArguments().getString("PACK_TITLE")
    /**
     * A missing list gives an empty list, so the RecyclerView simply shows no rows.
     */
    private val bulletPoints: List<String> get() = requireArguments().getStringArrayList("BULLET_POINTS").orEmpty()
    /**
     * If no type was stored, the list layout is used.
     */
    private val listType: String get() = requireArguments().getString("LIST_TYPE", TYPE_LIST)
    /**
     * This holds only what newInstance assigned, so it is null after the system recreates the
     * dialog.
     */
    @JvmField var listener: Listener? = null

    companion object {
        const val TYPE_LIST = "list"
        const val TYPE_LINE = "line"

        fun newInstance(packTitle: String?, bulletPoints: List<String>, listType: String, listener: Listener) =
            PreSaverPackBuyAlertDialog().apply {
                // The bullets are copied into an ArrayList so the bundle holds the concrete type
                // that getStringArrayList reads back.
                arguments = bundleOf("PACK_TITLE" to packTitle, "BULLET_POINTS" to ArrayList(bulletPoints), "LIST_TYPE" to listType)
                this.listener = listener
            }
    }

    /**
     * This is assigned in onCreateView and holds the current view only while that view exists.
     */
    private lateinit var binding: DialogPreSaverPackBuyAlertBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = DialogPreSaverPackBuyAlertBinding.inflate(inflater, container, false).run {

        binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any value other than the two constants, including a misspelled type, falls to the
        // unavailable section with its single button.
        when(listType) {
            TYPE_LIST -> {

                binding.clList.visibility = View.VISIBLE
                binding.tvHeading.text = Util.fromHtml(packTitle)
                binding.rvDescription.layoutManager = LinearLayoutManager(requireContext()).apply {
                    orientation = RecyclerView.VERTICAL

                }

                // The second argument is true only in the list layout; the other two layouts pass
                // false.
                val adapter = TextWithBulletRecyclerViewAdapter(bulletPoints, true)
                binding.rvDescription.adapter = adapter


                // The numbers differ per button: the list layout uses 1 and 0, the line layout 3
                // and 2, and the unavailable layout 4. This lets the shared click listener tell
                // the buttons apart.
                binding.btCancel.setOnClickListener(PreSaverPackBuyAlertDialogClickListener(this, 1))
                binding.btConfirm.setOnClickListener(PreSaverPackBuyAlertDialogClickListener(this, 0))
            }
            TYPE_LINE -> {

                binding.clLine.visibility = View.VISIBLE
                binding.tvLineHeading.text = Util.fromHtml(packTitle)
                binding.rvLineDescription.layoutManager = LinearLayoutManager(requireContext()).apply {
                    orientation = RecyclerView.VERTICAL

                }

                val adapter = TextWithBulletRecyclerViewAdapter(bulletPoints, false)
                binding.rvLineDescription.adapter = adapter


                binding.btLineCancel.setOnClickListener(PreSaverPackBuyAlertDialogClickListener(this, 3))
                binding.btLineConfirm.setOnClickListener(PreSaverPackBuyAlertDialogClickListener(this, 2))
            }
            else -> {

                // Only this section is made visible here; the other two keep whatever visibility
                // the layout gives them.
                binding.clUnavailable.visibility = View.VISIBLE
                binding.tvUnavailableHeading.text = Util.fromHtml(packTitle)
                binding.rvUnavailableDescription.layoutManager = LinearLayoutManager(requireContext()).apply {
                    orientation = RecyclerView.VERTICAL

                }

                val adapter = TextWithBulletRecyclerViewAdapter(bulletPoints, false)
                binding.rvUnavailableDescription.adapter = adapter


                binding.btViewAllPacks.setOnClickListener(PreSaverPackBuyAlertDialogClickListener(this, 4))
            }
        }
    }

    interface Listener {
        fun onCancelClick(dialog: PreSaverPackBuyAlertDialog)
        fun onBuyNowClick(dialog: PreSaverPackBuyAlertDialog)
    }
}
