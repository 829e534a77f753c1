/*
 * Asks the user to confirm before a vehicle key is shared with another person. The
 * SendKeyToUserRequest is read from the arguments in onCreate. In onViewCreated it fills the
 * recipient's name and phone and the bike's name, colour and image, with the image loaded by
 * Glide. Confirming logs an analytics event, passes the request to onKeyShared and dismisses the
 * sheet, and Cancel only dismisses it. binding is set in onCreateView and read with !! after that,
 * so it is only valid between onCreateView and the view's destruction.
 */
package app.talvelor.bike.ui.wynn.popups

import app.talvelor.bike.util.setSafeOnClickListener
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentWynnKeySharingPopupBinding
import app.talvelor.bike.models.key_sharing.SendKeyToUserRequest
import app.talvelor.bike.ui.stories.StoriesExtras
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Takes the callback in its constructor, through newInstance; a callback passed this way is not in
 * the arguments Bundle, so a sheet that the system recreates has a callback that does nothing.
 */
class WynnKeySharingPopup constructor(val onKeyShared : (SendKeyToUserRequest) -> Unit = {}): BottomSheetDialogFragment() {
    private var binding: FragmentWynnKeySharingPopupBinding? = null
    private var sendKeyRequest: SendKeyToUserRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above the request is read through StoriesExtras; below that it is read
        // directly under the "param1" key. If there are no arguments, sendKeyRequest stays null.
        arguments?.let {
            sendKeyRequest =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  StoriesExtras.getSendKeyToUserRequest(
                    it
                ) as SendKeyToUserRequest? else {
                    it.getParcelable("param1")
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWynnKeySharingPopupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no request, the text views keep whatever the layout gives them and no image
        // is loaded.
        sendKeyRequest?.let {
            binding!!.tvPersonName.text = "To: ${it.user_name}"
            binding!!.tvMobile.text = it.phone_number
            binding!!.tvVehicleNumber.text = it.bike_name
            binding!!.tvVehicleColor.text = it.bikeColor

            Glide.with(this)
                .load(it.bikeImageUrl)
                .into(binding!!.bikeImage)
        }

        binding!!.btnCancel.setSafeOnClickListener {
            dismiss()
        }

        binding!!.btnShareKey.setSafeOnClickListener {
            YuluConsumerApplication.getInstance().logEvent("WYNN-KEY-SHARING-SHARE-KEY-CONFIRM_CTA-BTN")
            // If there is no request, the tap is still logged but the sheet neither calls back nor
            // dismisses.
            sendKeyRequest?.let { request ->
                onKeyShared(request)
                dismiss()
            }
        }
    }

    // The sheet's theme is supplied through this override rather than through setStyle.
    override fun getTheme(): Int = R.style.AppBottomSheetDialogThemeN

    companion object {
        /**
         * No arguments are set here, so the caller has to attach the Bundle holding the request
         * before showing the sheet.
         */
        @JvmStatic
        fun newInstance(onKeySharedCall: (SendKeyToUserRequest) -> Unit) =
            WynnKeySharingPopup(onKeySharedCall)
    }
}
