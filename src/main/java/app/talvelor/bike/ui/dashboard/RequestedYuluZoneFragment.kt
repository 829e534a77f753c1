/*
 * Shows the zones the rider has asked for, newest first, as plain text rows in a vertical
 * container, with an empty-state text when there are none. The list belongs to the fragment and
 * outlives its view: addRequestedZone can add entries while no view exists, and onViewCreated
 * redraws everything from the list. Each redraw rebuilds every row from scratch.
 */
package app.talvelor.bike.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.talvelor.bike.databinding.FragmentRequestedYuluZoneBinding
import app.talvelor.bike.interfaces.RequestZoneListener
import app.talvelor.bike.models.RequestedYuluZoneData

/**
 * The Yulu zones the rider asked for, each with its landmark and status; a request made from the
 * map (LocateFragment) is added to the list as soon as the server takes it.
 */
class RequestedYuluZoneFragment : Fragment(), RequestZoneListener {

    private var binding: FragmentRequestedYuluZoneBinding? = null
    /**
     * Kept across view recreation; index 0 holds the latest request.
     */
    private val requestedZones = ArrayList<RequestedYuluZoneData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentRequestedYuluZoneBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivBack?.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        showZones()
    }

    override fun onDestroyView() {
        // Cleared so that showZones stops at its null check once the view is destroyed; requests
        // added meanwhile still land in requestedZones.
        binding = null
        super.onDestroyView()
    }

    fun addRequestedZone(data: RequestedYuluZoneData?) {
        data ?: return
        // Inserted at the front, so after requests A and then B the rows read B, A.
        requestedZones.add(0, data)
        showZones()
    }

    private fun showZones() {
        val b = binding ?: return
        // Old rows are removed first; without this, each call would append another full copy of
        // the list.
        b.llZones.removeAllViews()
        b.tvEmpty.visibility = if (requestedZones.isEmpty()) View.VISIBLE else View.GONE
        for (zone in requestedZones) {
            b.llZones.addView(TextView(requireContext()).apply {
                // A missing landmark or status becomes empty text, and two spaces separate the
                // parts; landmark "MG Road" with status "PENDING" reads "MG Road  PENDING".
                text = "${zone.landmark ?: ""}  ${zone.status ?: ""}"
                // The padding values are raw pixels, not dp.
                setPadding(0, 16, 0, 16)
            })
        }
    }
}
