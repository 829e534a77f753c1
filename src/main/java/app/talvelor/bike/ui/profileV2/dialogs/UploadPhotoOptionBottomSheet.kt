package app.talvelor.bike.ui.profileV2.dialogs

import app.talvelor.bike.databinding.BottomSheetUploadPhotoOptionBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.interfaces.OptionSelectCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet asking where a photo comes from. Gallery reports onOptionConfirmed and camera reports
 * onOptionCancelled; the caller dismisses the sheet once it can go on (permission granted).
 */
class UploadPhotoOptionBottomSheet(private val callback: OptionSelectCallback? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BottomSheetUploadPhotoOptionBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BottomSheetUploadPhotoOptionBinding.bind(view)
        binding.tvPhotoOptionGallery.setOnClickListener {
            callback?.onOptionConfirmed()
        }
        binding.tvPhotoOptionCamera.setOnClickListener {
            callback?.onOptionCancelled()
        }
    }
}
