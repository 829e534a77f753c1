/*
 * Fills a single journey's route card with a title, an HTML subtitle, a header icon, a list of
 * route rows, an optional footer and an optional embedded map snapshot. newInstance packs the
 * route model, the page flag and the map details into arguments under fixed keys. onCreate reads
 * the map details before the view exists, and populateViews then reads the route data and fills
 * the views. The shared expanded flag drives updateMapVisibility, which shows or hides the list,
 * footer and map layout together and flips the toggle arrow.
 */
package app.talvelor.bike.ui.ridehistory

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.databinding.FragmentJourneyRouteBinding
import app.talvelor.bike.models.pastRide.JourneyMapDetailModel
import app.talvelor.bike.models.wrongWayDetection.JourneyRouteHistoryModel
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.JourneySnapshotMapFragment
import app.talvelor.bike.ui.ridehistory.adapters.JourneyRouteAdapter
import app.talvelor.bike.ui.ridehistory.viewmodel.RideDetailsViewModel
import app.talvelor.bike.util.KotlinUtility.getData
import app.talvelor.bike.util.Util
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class JourneyRouteFragment :
    KotlinBaseFragmentBindingViewModel<RideDetailsViewModel, FragmentJourneyRouteBinding>(
        RideDetailsViewModel::class.java
    ) {
    /**
     * Assigned by setBinding; every view access below goes through it null-safely, so calls made
     * while it is null do nothing.
     */
    private var binding: FragmentJourneyRouteBinding? = null

    /**
     * populateViews sets this to true only when it adds a map snapshot; otherwise it keeps its
     * current value.
     */
    @JvmField
    var expanded: Boolean = false

    private var routeModel: JourneyRouteHistoryModel? = null
    /**
     * Recorded from the footer title so updateMapVisibility can keep the footer hidden when there
     * is no title, even while expanded.
     */
    private var hasFooter: Boolean = false
    /**
     * Loaded in onCreate so it is already set when populateViews decides whether to add the map.
     */
    private var mapDetailModel: JourneyMapDetailModel? = null
    @JvmField
    var isForRideHistoryPage:Boolean = true

    companion object {
        /**
         * Either model may be null; the same three keys are read back in onCreate and
         * populateViews.
         */
        fun newInstance(
            routeModel: JourneyRouteHistoryModel?,
            isForRideHistoryPage: Boolean,
            model: JourneyMapDetailModel?,
        ) =
            JourneyRouteFragment().apply {
                arguments = bundleOf(
                    "JOURNEY_ROUTE_DATA" to routeModel,
                    "IS_FOR_RIDE_HISTORY_PAGE" to isForRideHistoryPage,
                    "JOURNEY_MAP_DETAILS" to model
                )
            }
    }
    override fun getBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentJourneyRouteBinding = FragmentJourneyRouteBinding::inflate

    override fun setBinding(view: ViewBinding) {
        binding = view as FragmentJourneyRouteBinding
    }

    override fun initViews() {
    }

    override fun populateViews() {
        // If the route data is missing, nothing below runs and every view keeps its layout
        // defaults.
        arguments?.getData<JourneyRouteHistoryModel>("JOURNEY_ROUTE_DATA")
            ?.let { routeModel ->

                this.routeModel = arguments?.getParcelable("JOURNEY_ROUTE_DATA")
                // Bundle.getBoolean returns false for a missing key, so the true fallback applies
                // only when arguments itself is null.
                this.isForRideHistoryPage = arguments?.getBoolean("IS_FOR_RIDE_HISTORY_PAGE") ?: true

                binding?.tvTitle?.text = this.routeModel?.header ?: ""

                // Any non-empty colour must be a string Color.parseColor accepts, such as #RRGGBB,
                // or it throws IllegalArgumentException.
                if (!routeModel.headerColor.isNullOrEmpty()) {
                    binding?.tvTitle?.setTextColor(Color.parseColor(routeModel.headerColor))
                } else {
                    binding?.tvTitle?.setTextColor(Color.parseColor("#1d1d1d"))
                }

                // Set subtitle
                if (!routeModel.subtitle.isNullOrEmpty() && !routeModel.subtitleColor.isNullOrEmpty()) {
                    // The subtitle is shown only when both its text and its colour are present,
                    // and its text is parsed as HTML.
                    binding?.tvSubtitle?.text = Util.fromHtml(this.routeModel?.subtitle)
                    binding?.tvSubtitle?.setTextColor(Color.parseColor(routeModel.subtitleColor))
                    binding?.tvSubtitle?.visibility = View.VISIBLE
                } else {
                    binding?.tvSubtitle?.visibility = View.GONE
                }

                // Load header icon
                binding?.ivHeaderImage?.let { iconView ->
                    if (!routeModel.headerIcon.isNullOrEmpty()) {
                        iconView.visibility = View.VISIBLE
                        // Glide shows the placeholder while loading and the same drawable on
                        // error.
                        Glide.with(requireContext())
                            .load(routeModel.headerIcon)
                            .placeholder(R.drawable.ic_map_placeholder)
                            .error(R.drawable.ic_map_placeholder)
                            .listener(object : RequestListener<Drawable> {
                                // Returning false lets Glide show the error drawable; the
                                // wrong-way label keeps its current visibility.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean,
                                ): Boolean = false

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // wrong way label is shown only once the header icon has loaded
                                    binding?.ivWrongWayLabel?.visibility =
                                        if (this@JourneyRouteFragment.routeModel?.isWrongWayJourney == true) View.VISIBLE else View.GONE
                                    // Returning false lets Glide still put the loaded drawable
                                    // into iconView.
                                    return false
                                }
                            })
                            .into(iconView)
                    } else {
                        // no header icon, so no wrong way label either
                        binding?.ivWrongWayLabel?.visibility = View.GONE
                        iconView.visibility = View.GONE
                    }
                }

                var adapter: JourneyRouteAdapter? = null
                // When the list is null, no adapter is set and the RecyclerView stays empty.
                routeModel.wrongRouteDetailsList?.let {
                    adapter = JourneyRouteAdapter(it)
                    binding?.rvJourneyRoute?.adapter = adapter
                }


                // A null or blank colour falls back to the default green.
                var footerColor = routeModel.footerColor.takeIf { !it.isNullOrBlank() } ?: "#27b56c"

                hasFooter = !routeModel.footerTitle.isNullOrBlank()
                // This visibility is overwritten by updateMapVisibility at the end of
                // populateViews.
                binding?.llFooter?.visibility = if (!routeModel.footerTitle.isNullOrBlank()) View.VISIBLE else View.GONE
                binding?.tvFooterTitle?.text = routeModel.footerTitle
                binding?.tvFooterTitle?.setTextColor(Color.parseColor(footerColor))

                // The map is added only when isJourneyOoz is true and both start and end
                // coordinates exist. replace with a tag swaps any earlier snapshot instead of
                // stacking a second one.
                if (mapDetailModel?.isJourneyOoz != true || mapDetailModel?.startLatLng == null || mapDetailModel?.endLatLng == null) {
                    binding?.fcvMap?.visibility = View.GONE
                } else {
                    binding?.fcvMap?.visibility = View.VISIBLE
                    binding?.fcvMap?.let { mapView ->
                        childFragmentManager.commit {
                            replace(
                                mapView.id, JourneySnapshotMapFragment().apply {
                                    arguments = bundleOf(
                                        "JOURNEY_MAP_DETAILS" to mapDetailModel
                                    )
                                },
                                "JourneySnapshotMapFrag"
                            )
                        }
                    }
                    // The card opens expanded whenever a map snapshot was added.
                    expanded = true
                }
                // Runs last, so its visibilities win; for example, while collapsed the subtitle
                // becomes visible even if it was hidden above for lacking text or colour.
                updateMapVisibility()
            }
    }

    /**
     * Both listeners receive this fragment, and the codes 0 and 1 tell the title layout apart from
     * the header image.
     */
    override fun setupClickListeners() {
        binding?.clTitleLayout?.setOnClickListener(
            JourneyRouteClickListener(
                this, 0
            )
        )
        binding?.ivHeaderImage?.setOnClickListener(
            JourneyRouteClickListener(
                this, 1
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapDetailModel = arguments?.getData("JOURNEY_MAP_DETAILS")
    }

    fun updateMapVisibility() {
        val binding = binding ?: return
        // Example: with expanded=true and hasFooter=false, the list and map layout are visible,
        // the subtitle and footer are gone, and the arrow points up.
        binding.rvJourneyRoute.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.tvSubtitle.visibility = if (!expanded) View.VISIBLE else View.GONE
        binding.llFooter.visibility = if (expanded && hasFooter) View.VISIBLE else View.GONE
        binding.clMapLayout.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.ivToggle.setImageResource(
            if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        )
    }

}
