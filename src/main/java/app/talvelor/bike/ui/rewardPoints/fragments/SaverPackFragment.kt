/*
 * Shows the saver packs a rider can buy with reward points. initViews wires back, terms and
 * purchased packs, hides the content at alpha 0 and attaches an adapter over the packs list, then
 * loadPacks asks the server with the current location and language. A 200 answer with data
 * replaces the points balance and the list and posts animation case 0. Any other answer, or a
 * failure, reports the error and posts case 1. Choosing a pack directly or by position builds an
 * invoice fragment with the points to apply and adds it through the hosting YuluVoltsActivity.
 */
package app.talvelor.bike.ui.rewardPoints.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.BaseDialog
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.databinding.FragmentSaverPackBinding
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.invoiceDetails.InvoiceDetailsFragment
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.rewardPoints.YuluVoltsActivity
import app.talvelor.bike.ui.rewardPoints.adapter.YuluVoltSaverAdapter
import app.talvelor.bike.ui.rewardPoints.listners.AdapterToFragmentInterface
import app.talvelor.bike.ui.rewardPoints.listners.YuluVoltCallBackInterface
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsSaverPackRequestPayment
import app.talvelor.bike.ui.rewardPoints.models.saverpacks.LoyaltyPointsSaverPack
import app.talvelor.bike.ui.rewardPoints.models.saverpacks.SaverPacksItem
import app.talvelor.bike.util.LocalStorage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The saver packs that points can buy: loaded from the server, shown with a fade once there;
 * choosing one opens its invoice with the points applied. Back, the terms and the purchased
 * packs are `SaverPackClickListener` cases 0-2.
 */
class SaverPackFragment : BaseFragment(), AdapterToFragmentInterface {

    companion object {}

    /**
     * Set in createView; initViews returns early while it is null.
     */
    @JvmField
    var binding: FragmentSaverPackBinding? = null

    /**
     * Null when the host does not implement the interface; onPackSelected then opens nothing.
     */
    @JvmField
    var yuluVoltCallBack: YuluVoltCallBackInterface? = null

    @JvmField
    var termsDialog: BaseDialog? = null

    /**
     * Holds the YuluVoltSaverAdapter built over packs, so it reads the same list that loadPacks
     * refills.
     */
    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Cleared and refilled in place, never reassigned, so the adapter keeps pointing at the
     * current packs.
     */
    private val packs = ArrayList<SaverPacksItem>()
    /**
     * Balance from the last successful load; while it is 0, every pack gets 0 points applied,
     * since minOf(required, 0) is 0.
     */
    private var yuluPoints = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null instead of throwing when the host lacks the interface.
        yuluVoltCallBack = context as? YuluVoltCallBackInterface
    }

    /**
     * No layout id; the view comes from the binding inflated in createView.
     */
    override fun getLayoutResId() = 0

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val inflated = FragmentSaverPackBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun initViews(rootView: View?) {
        val binding = binding ?: return
        binding.backImage.setOnClickListener(SaverPackClickListener(this, 0))
        binding.termsText.setOnClickListener(SaverPackClickListener(this, 1))
        binding.purchasedPacksText.setOnClickListener(SaverPackClickListener(this, 2))
        // The content starts invisible and fully transparent until an animation runnable runs
        // after the load.
        binding.layoutContent.container.visibility = View.INVISIBLE
        binding.layoutContent.container.alpha = 0f
        binding.layoutContent.packsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = YuluVoltSaverAdapter(packs, this)
        binding.layoutContent.packsRecyclerView.adapter = adapter
        loadPacks()
    }

    private fun loadPacks() {
        // Without a known location, both coordinates are sent as "0".
        val latLng = LocationHelper.getInstance().latLng
        RestClient.getInstance().api.fetchSaverPacksv1(
            latLng?.latitude?.toString() ?: "0",
            latLng?.longitude?.toString() ?: "0",
            LocalStorage.getInstance(requireContext()).getLanguage()
        ).enqueue(object : Callback<ObjectBaseResponseMeta<LoyaltyPointsSaverPack>> {
            override fun onResponse(
                call: Call<ObjectBaseResponseMeta<LoyaltyPointsSaverPack>>,
                response: Response<ObjectBaseResponseMeta<LoyaltyPointsSaverPack>>
            ) {
                // The answer can arrive after the fragment was removed; isAdded stops any update
                // then.
                if (!isAdded) return
                val data = response.body()?.data
                // Both conditions are required: a 200 with no data goes to the error branch with
                // code 200.
                if (response.code() == 200 && data != null) {
                    yuluPoints = data.yuluPoints
                    packs.clear()
                    // A null saverPacks leaves the list empty after the clear.
                    data.saverPacks?.let { packs.addAll(it) }
                    // Posted to the main looper, so it runs after this callback returns instead of
                    // inside it.
                    Handler(Looper.getMainLooper()).post(SaverPackAnimationRunnable(this@SaverPackFragment, 0))
                } else {
                    handleServerError(response.code())
                    Handler(Looper.getMainLooper()).post(SaverPackAnimationRunnable(this@SaverPackFragment, 1))
                }
            }

            override fun onFailure(call: Call<ObjectBaseResponseMeta<LoyaltyPointsSaverPack>>, t: Throwable) {
                // Same guard as onResponse: a detached fragment ignores the failure.
                if (!isAdded) return
                handleError(t)
                Handler(Looper.getMainLooper()).post(SaverPackAnimationRunnable(this@SaverPackFragment, 1))
            }
        })
    }

    /**
     * This interface callback and the other empty ones do nothing on this screen.
     */
    override fun onFilterSelected(filter: String?) {
    }

    override fun onAmountSelected(index: Int, amount: Long) {
    }

    /** Opens the pack's invoice, paying with as many points as the pack allows. */
    override fun onPackSelected(saverPacksItem: SaverPacksItem?) {
        // A null pack is ignored, which also covers positions that are out of range in redeemPack.
        val item = saverPacksItem ?: return
        logEventName("YC-REDM_PACK_CTA-BTN")
        // The invoice is added with back stack only when the host is a YuluVoltsActivity; with any
        // other host nothing opens.
        val invoiceFragment = InvoiceDetailsFragment()
        // Points applied are the smaller of requirement and balance, as Int: needing 500 with 320
        // held gives 320, needing 200 with 320 gives 200.
        invoiceFragment.loyaltyPointsSaverPackRequestPayment = LoyaltyPointsSaverPackRequestPayment(
            minOf(item.pointsRequired, yuluPoints).toInt(),
            item.pointRedeemable
        )
        val bundle = Bundle()
        // The Long id is narrowed to Int for the plan id argument.
        bundle.putInt("promo_plan_id", item.id.toInt())
        bundle.putDouble("CARD_PRICE", item.itemCost)
        bundle.putString("CARD_NAME", item.name)
        // The source screen tells the invoice it was opened from this fragment.
        bundle.putString("source_screen", SaverPackFragment::class.java.name)
        invoiceFragment.arguments = bundle
        (yuluVoltCallBack as? YuluVoltsActivity)?.addFragment(invoiceFragment, FragmentConstants.invoiceDetailsFragmentName, true)
    }

    override fun onValuesSelected(values: Array<String>?, value: String?) {
    }

    /** Buys the pack at this position with points, through its invoice. */
    override fun redeemPack(position: Int, id: Long) {
        // getOrNull turns a position outside the list into null, which onPackSelected ignores.
        onPackSelected(packs.getOrNull(position))
    }

    /** Shows a pack's name and its lines of description. */
    override fun showPackDetails(details: Array<String>?, name: String?) {
        // Empty lines are dropped and the rest joined one per line; a null array shows the title
        // with no message.
        AlertDialog.Builder(requireContext())
            .setTitle(name)
            .setMessage(details?.filter { it.isNotEmpty() }?.joinToString("\n"))
            .setPositiveButton(R.string.money_ok, null)
            .show()
    }

    /** Tells how many points the pack needs. */
    override fun onNonRedeemableClick(item: SaverPacksItem?) {
        val pack = item ?: return
        // With minimumPintsCap 300 the toast reads the minimum text, then 300, then the redeem
        // text, each joined by a space.
        showToast(getString(R.string.you_need_minimum) + " " + pack.minimumPintsCap + " " + getString(R.string.yulu_coins_redeem_pack))
    }
}
