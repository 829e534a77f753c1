package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng

/**
 * The Move vehicle sheet: its navigate button (ViewClickHandler MOVE_BS_NAVIGATE_CLICK) opens walking
 * directions to [destination] in Google Maps, using the context the sheet is attached to. Nothing in
 * the tree opens one yet.
 */
class MoveBSFragment : Fragment() {

    var destination: LatLng? = null

    var attachedContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onDetach() {
        attachedContext = null
        super.onDetach()
    }
}
