/*
 * Applies promo list results from the fragment's view model flow to that fragment's UI on the main
 * thread. Each non-null value hides the progress overlay and stores the model on the fragment. It
 * then sets the toolbar title and logs an event by promo type, shows or hides the list, and
 * rebuilds the layout manager and adapter. A null emission changes nothing, so the progress
 * overlay stays visible.
 */
package app.talvelor.bike.ui.saverAndEcash

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.promoList.PromoListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PromoListCollector(private val fragment: SaverAndEcashDynamicFragment) :
    FlowCollector<PromoListModel?> {
    /**
     * The fragment collects on Dispatchers.IO, so view updates switch to Main here.
     */
    override suspend fun emit(value: PromoListModel?)=withContext<Unit>(Dispatchers.Main) {
        value?.let { promoListModel->
            fragment.binding?.clProgress?.visibility = View.GONE
            fragment.promoListModel = value
            // Only types 1 and 2 set a title and log an event; 0, null or any other value leaves
            // the title unchanged.
            when (fragment.promoType){
                1->{
                    fragment.binding?.toolbar?.titleText?.text= "super saver pack"
                    YuluConsumerApplication.getInstance().logEventSafely("SAVER-PACK-HOME-SCREEN")
                }
                2->{
                    fragment.binding?.toolbar?.titleText?.text= "ecash"
                    YuluConsumerApplication.getInstance().logEventSafely("ECASH-HOME-SCREEN")
                }
            }

            // A null promoList gives null here, not true, so the list is shown (and gets a null
            // adapter below).
            if (promoListModel.promoList?.isEmpty() == true){
                fragment.binding?.recView?.visibility = View.GONE
            }
            else{
                fragment.binding?.recView?.visibility = View.VISIBLE
            }

            fragment.layoutManager = LinearLayoutManager(fragment.requireContext())
            // A null promoList yields a null adapter, which clears the RecyclerView's contents.
            fragment.adapter = fragment.promoListModel?.promoList?.let { SaverAndEcashDynamicAdapter(it) }
            fragment.binding?.recView?.layoutManager = fragment.layoutManager
            fragment.binding?.recView?.adapter = fragment.adapter

        }
    }
}
