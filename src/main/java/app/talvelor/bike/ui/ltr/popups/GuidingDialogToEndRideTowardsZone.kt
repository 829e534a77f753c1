/*
 * Shows a bottom sheet built from a PreEndZoneCheckResponse. Its image comes from a remote config
 * URL or a bundled drawable, and its title and button visibility come from the response. Both
 * buttons only dismiss the sheet.
 */
package app.talvelor.bike.ui.ltr.popups

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentOutsideZoneDialogBinding
import app.talvelor.bike.lease.models.PreEndZoneCheckResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * Neither constructor argument has a default, so the class has no no-argument constructor for the
 * fragment system to recreate it with.
 */
class GuidingDialogToEndRideTowardsZone(
    private val response: PreEndZoneCheckResponse,
    @JvmField val callback: GuidingDialogCallBack
) : BottomSheetDialogFragment() {
    private var binding: FragmentOutsideZoneDialogBinding? = null
    interface GuidingDialogCallBack
    companion object {
        @JvmField
        val companion: Companion = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOutsideZoneDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty config value falls back to the bundled end_ride drawable. Otherwise the URL is
        // loaded with NO_CACHE, so Picasso skips its disk cache and fetches from the network. The
        // !! throws if the application instance is null.
        val imageUrl = YuluConsumerApplication.instance!!.remoteConfig
            .getString("ENABLE_BOUNDARY_END_RIDE_CONFIRM_IMAGE_URL")

        if (TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(R.drawable.end_ride).into(binding!!.ivImage)
        } else {
            Picasso.get().load(imageUrl)
                .networkPolicy(NetworkPolicy.NO_CACHE).into(binding!!.ivImage)
        }
        // An empty title keeps whatever text the layout already defines.
        if(response.title != ""){
            binding!!.tvTitle.text = response.title
        }
        // The flags can only hide buttons; a true flag leaves the layout's visibility unchanged.
        if (!response.buttonOneVisibility) binding!!.btFirst.visibility =
            View.GONE
        if (!response.buttonTwoVisibility) binding!!.btnSecond.visibility =
            View.GONE
        binding!!.btFirst.setOnClickListener{ dismiss() }
        binding!!.btnSecond.setOnClickListener{ dismiss() }
    }
}
