/*
 * Bottom sheet offering to resolve detected faults, where tapping btnResolveFault runs the
 * onResolveFault passed to the constructor.
 */
package app.talvelor.bike.ui.wynn.popups

import app.talvelor.bike.util.setSafeOnClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ResolveFaultDetectsPopupBinding
import app.talvelor.bike.util.KotlinUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ResolveFaultsDetectsPopup (

    private val onResolveFault : () -> Unit

) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated.
     */
    private lateinit var binding: ResolveFaultDetectsPopupBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet theme here because setStyle only takes effect when called
        // before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ResolveFaultDetectsPopupBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the other popups here, this handler does not dismiss the sheet after running the
        // callback.
        setSafeOnClickListener(binding.btnResolveFault) {
            onResolveFault.invoke()
        }
    }

    companion object{

    }
}
