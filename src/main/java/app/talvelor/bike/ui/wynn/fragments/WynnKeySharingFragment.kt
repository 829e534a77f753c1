/*
 * Shows two lists, the user's own Wynn keys and keys shared with them, filled from the home model
 * flow that WynnKeySharingViewModel exposes. The flow is collected on the IO dispatcher, and each
 * emission is applied to the views on the main thread. Tapping an own key opens MyWynnFragment
 * through the host WynnBaaSPurchaseActivity. The help button opens a WynnWebViewFragment built
 * from the Wynn status JSON held in LocalStorage. A progress bar stays visible until the first
 * emission arrives.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.FragmentWynnKeySharingBinding
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.wynn.WynnBaaSPurchaseActivity
import app.talvelor.bike.ui.wynn.adapters.MyWynnListAdapter
import app.talvelor.bike.ui.wynn.adapters.WynnSharedToMeListAdapter
import app.talvelor.bike.ui.wynn.viewmodels.WynnKeySharingViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WynnKeySharingFragment : Fragment() {

    /**
     * Assigned in onCreateView, so onViewCreated and setProgressVisible must run after it, or the
     * lateinit access throws.
     */
    private lateinit var binding: FragmentWynnKeySharingBinding
    /**
     * Replaced with a new adapter on every non-empty emission rather than updated in place.
     */
    private var myWynnAdapter: MyWynnListAdapter? = null
    private var sharedWithMeAdapter: WynnSharedToMeListAdapter? = null

    private val viewModel: WynnKeySharingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_wynn_key_sharing, container, false)
        binding = FragmentWynnKeySharingBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSafeOnClickListener(binding.ivBack) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.tvTitle.text = "Smart Key Sharing"
        binding.tvMyWynnHeader.text = "My Wynn"
        binding.tvSharedWithMeHeader.text = "Shared with me"
        // Hidden again on the first emission of any kind, including a null one.
        setProgressVisible(true)

        setSafeOnClickListener(binding.ivHelp) {
            // The status is kept as a JSON string; when it is missing, or parses to null, the help
            // sheet is opened with the no-argument constructor instead of newInstance.
            val wynnStatusMap = LocalStorage.getInstance(requireContext()).wynnStatusResponse
            val wynnStatusResponse: WynnStatusResponse? = if(wynnStatusMap != null){
                CommonUtils.fromJson(WynnStatusResponse::class.java, wynnStatusMap) as WynnStatusResponse?
            } else {
                null
            }
            val bottomSheet = wynnStatusResponse?.let { WynnWebViewFragment.newInstance(it) }
                ?: WynnWebViewFragment()
            (requireActivity() as WynnBaaSPurchaseActivity).showFragment(bottomSheet, WynnWebViewFragment::class.java.getName())
        }

        // Collection lasts as long as the fragment's lifecycleScope, and every emission switches
        // to Main before touching binding.
        lifecycleScope.launch(Dispatchers.IO){
            viewModel.getHomeModel().collect{
                withContext(Dispatchers.Main){
                    setProgressVisible(false)
                    // A null model only hides the progress bar, so the lists keep whatever an
                    // earlier emission showed.
                    if(it!=null) {
                        val myWynnList = it.my_wynn
                        if(!myWynnList.isNullOrEmpty()){
                            // The click handler passes the tapped item to MyWynnFragment as a
                            // Parcelable under "ARG_PARAM1". Like the help button, it casts the
                            // host to WynnBaaSPurchaseActivity, so any other host activity throws
                            // ClassCastException.
                            myWynnAdapter = MyWynnListAdapter(myWynnList) { item ->
                                (requireActivity() as WynnBaaSPurchaseActivity).showFragment(MyWynnFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("ARG_PARAM1", item)
                                    }
                                }, MyWynnFragment::class.java.name,true)
                            }
                            binding.tvNoMyWynn.visibility = View.GONE
                            binding.tvMyWynnHeader.visibility = View.VISIBLE
                            binding.rvMyWynn.visibility = View.VISIBLE
                            binding.rvMyWynn.layoutManager = LinearLayoutManager(requireContext())
                            binding.rvMyWynn.adapter = myWynnAdapter
                        }else{
                            // An empty or null own list still shows the header and swaps the list
                            // for the no-items text.
                            binding.tvNoMyWynn.visibility = View.VISIBLE
                            binding.tvMyWynnHeader.visibility = View.VISIBLE
                            binding.rvMyWynn.visibility = View.GONE
                        }
                        val sharedList = it.shared_with_me
                        if(!sharedList.isNullOrEmpty()){
                            // Keys shared with the user have no click action
                            sharedWithMeAdapter = WynnSharedToMeListAdapter(sharedList){item->

                            }
                            binding.tvSharedWithMeHeader.visibility = View.VISIBLE
                            binding.rvSharedWithMe.visibility = View.VISIBLE
                            binding.rvSharedWithMe.layoutManager = LinearLayoutManager(requireContext())
                            binding.rvSharedWithMe.adapter = sharedWithMeAdapter
                        }else{
                            // Unlike My Wynn, an empty shared list hides the whole section, header
                            // included, with no placeholder text.
                            binding.tvSharedWithMeHeader.visibility = View.GONE
                            binding.rvSharedWithMe.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    fun setProgressVisible(show:Boolean){
        // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
        binding.progressBar.visibility = if(show) View.VISIBLE else View.GONE
    }

    companion object {
    }
}
