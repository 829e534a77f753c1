package app.talvelor.bike.ui.saverpacks

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.models.responseobjects.SaverPacksData
import app.talvelor.bike.ui.adapter.RecommendedSaverPacksAdapter
import app.talvelor.bike.ui.saverpacks.adapters.SaverPacksGridViewAdapter

/**
 * The landing page arrived: the recommended packs and the other packs are shown, or the empty
 * page when there are none.
 */
internal class SaverPacksActivityInitObserversClosure2(
    private val activity: SaverPacksActivity
) : (SaverPacksData?) -> Unit {
    override fun invoke(data: SaverPacksData?) {
        activity.packsData = data
        if (data == null) return
        data.user_type?.let { activity.userType = it }
        val recommended = data.recommendation_data?.recommendedSaverPacksList
        // The grid's taps read recommendedPacks (onSaverPackSelected), the recommendation card's
        // pay-now reads otherPacks (onSaverPackChanged): each holds the list its view shows.
        activity.recommendedPacks = data.other_packs
        activity.otherPacks = recommended
        val noPacks = recommended.isNullOrEmpty() && data.other_packs.isEmpty()
        activity.binding.llEmptyPage.visibility = if (noPacks) View.VISIBLE else View.GONE
        if (!recommended.isNullOrEmpty()) {
            activity.binding.rvRecommendedPacks.layoutManager = LinearLayoutManager(activity)
            activity.binding.rvRecommendedPacks.adapter = RecommendedSaverPacksAdapter(activity, ArrayList(recommended), true)
        }
        if (data.other_packs.isEmpty()) {
            activity.binding.llNoOtherSaverPacks.visibility = View.VISIBLE
        } else {
            activity.binding.llNoOtherSaverPacks.visibility = View.GONE
            activity.gridAdapter = SaverPacksGridViewAdapter(activity, data.other_packs)
            activity.binding.rvOtherPacks.layoutManager = GridLayoutManager(activity, 2)
            activity.binding.rvOtherPacks.adapter = activity.gridAdapter
        }
    }
}
