/*
 * Shows the saver pack or ecash promo list screen. It inflates the binding and reads the promo
 * type from its arguments. It then shows progress and collects the view model's promo list flow
 * through a PromoListCollector. That collector writes back into this fragment's public fields
 * binding, promoListModel, adapter and layoutManager, and reads promoType. The back image gets a
 * ViewClickHandler built with this fragment and 25.
 */
package app.talvelor.bike.ui.saverAndEcash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.databinding.FragmentSaverAndEcashBinding
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler
import app.talvelor.bike.models.promoList.PromoListModel
import app.talvelor.bike.models.requestObjects.PromoListRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaverAndEcashDynamicFragment : Fragment() {
    companion object {
        const val DEFAULT_PROMO_TYPE = 0
    }

    var binding: FragmentSaverAndEcashBinding? = null
    var promoListModel: PromoListModel? = null
    var promoType: Int? = null
    var adapter: SaverAndEcashDynamicAdapter? = null
    var layoutManager: LinearLayoutManager? = null


    private val viewModel: SaverAndEcashViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentSaverAndEcashBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // getInt returns 0 when PROMO_TYPE is absent, so neither collector branch matches;
            // with no arguments bundle promoType stays null and the request is sent with null.
            promoType = it.getInt("PROMO_TYPE")
        }
        // The overlay stays up until the collector receives a non-null model.
        binding?.clProgress?.visibility = View.VISIBLE

        // The request is built with the promoType read above, so this must run after the arguments
        // are read. lifecycleScope cancels collection when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getPromoList(PromoListRequest(promoType)).collect(PromoListCollector(this@SaverAndEcashDynamicFragment))
        }

        binding?.toolbar?.backImage?.setOnClickListener(
            ViewClickHandler(
                this, 25
            )
        )
    }

}
