/*
 * Bottom sheet showing a plan-end message built from fragment arguments read in onCreate. It shows
 * a title, a subtitle, an optional icon loaded by Glide and an optional styled button.
 * onCreateView applies these values to the binding.
 */
package app.talvelor.bike.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentLmPlanEndDialogBinding
import app.talvelor.bike.interfaces.LmEndPlanDialogInterface
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LmPlanEndDialog: BottomSheetDialogFragment() {
    private var binding: FragmentLmPlanEndDialogBinding? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var url: String? = null
    private var btnText: String? = null
    private var btnTextColor: String? = null
    private var btnBgColor: String? = null
    private var showCta: Boolean? = null
    private var endPlanListener: LmEndPlanDialogInterface? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        arguments?.apply {
            title = getString("title")
            subtitle = getString("subtitle")
            url = getString("url")
            btnText = getString("btnText")
            btnTextColor = getString("btnTextColor")
            btnBgColor = getString("btnBgColor")
            // getBoolean yields false when showCta is missing, so the button is hidden by default.
            showCta = getBoolean("showCta")
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener is set on the dialog created by the superclass.
        val created = super.onCreateDialog(savedInstanceState)
        created.let {
            it.setOnShowListener(BottomSheetShowListener(0))
        }
        return created
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLmPlanEndDialogBinding.inflate(inflater,container,false)
        binding!!.tvTitle.text = title
        binding!!.tvSubTitle.text = subtitle
        // The icon is shown and loaded only for a non-empty url; otherwise it keeps its layout
        // visibility.
        if (!url.isNullOrEmpty() && url!!.isNotEmpty()) {
            binding!!.ivIcon.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(url)
                .into(binding!!.ivIcon)
        }
        // showCta is null only when there are no arguments, which hides the button just as false
        // does.
        binding!!.ctaBtn.visibility = if (showCta == true) View.VISIBLE else View.GONE
        binding!!.ctaBtn.apply {
            text = btnText
            // Color.parseColor needs a string such as "#RRGGBB" or "#AARRGGBB" and throws for a
            // null or malformed value. This happens even when the button is hidden, because the
            // styling runs regardless of showCta.
            setTextColor(Color.parseColor(btnTextColor))
            background = GradientDrawable().apply {
                setColor(Color.parseColor(btnBgColor))
                // cornerRadius is in pixels, so 100f fully rounds the ends of any button up to 200
                // px tall.
                cornerRadius = 100f
            }
        }
        binding!!.ivClose.setOnClickListener {
            dismiss()
        }
        // The button tap only dismisses the sheet, the same as the close icon.
        binding!!.ctaBtn.setOnClickListener {
            this.dismiss()
        }
        return binding!!.root
    }

    companion object
}
