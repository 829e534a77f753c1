/*
 * Shows a bottom sheet with a copy icon. Tapping the icon shows a long custom toast near the top
 * of the screen with a fixed success message on a green rounded background. The style is set in
 * onCreate and the binding is inflated in onCreateView. The click listener is set in
 * onViewCreated, where binding is read with !!.
 */
package app.talvelor.bike.ui.wynn.popups

import app.talvelor.bike.util.setSafeOnClickListener
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.databinding.CustomToastRedBackgroundBinding
import app.talvelor.bike.databinding.FragmentWynnQRSharingPopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WynnQRSharingPopup : BottomSheetDialogFragment() {
   private var binding : FragmentWynnQRSharingPopupBinding? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is called in onCreate so that the theme is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentWynnQRSharingPopupBinding.inflate(inflater, container, false)
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.ivCopy.setSafeOnClickListener {

            // The toast is built only while the fragment is added and has a context;
            // requireContext below would throw otherwise.
            if (!(context == null || isDetached || !isAdded)) {

                // The red-background toast layout is reused, and its background is replaced with
                // the green drawable on the next line.
                val cbinding = CustomToastRedBackgroundBinding.inflate(layoutInflater)
                val toast = Toast(requireContext())

                cbinding.toastLayout.setBackgroundResource(R.drawable.bg_jade_green_big_rounded_corner)
                cbinding.toastText.text = "Code copied successfully!"

                toast.view =cbinding.root
                // The y offset of 100 is in pixels and is measured down from the top edge.
                toast.setGravity(Gravity.TOP, 0, 100)
                toast.duration = Toast.LENGTH_LONG
                toast.show()
            }

        }
    }

    companion object {}
}
