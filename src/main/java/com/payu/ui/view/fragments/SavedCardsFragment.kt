/*
 * Shows the user's saved cards in a list, with headers, a view-more row and a manage link, and
 * lets a card be deleted through a bottom sheet. onCreate reads the arguments: the card list, the
 * hide-add-card flag, the origin and the manage-mode flag. onCreateView then uses those flags to
 * build the views. It takes the activity-scoped PaymentViewModel and builds a fragment-scoped
 * SavedCardsViewModel seeded with the cards. Most view state comes from that view model's
 * LiveData, which toggles sections, rebinds the adapter and opens dialogs. The manage link pushes
 * a manage-mode copy of this fragment through the activity view model's navigate event. A delete
 * tap stores the chosen card in the view model before the bottom sheet reads it back.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.base.models.SavedCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.ActionClickListener
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.SavedCardsViewModel
import com.payu.ui.viewmodel.ViewModelFactory

/**
 * Implements the click, saved-option and bottom-sheet callbacks, so the adapter, the delete sheet
 * and its own views all report back to this one fragment.
 */
class SavedCardsFragment : Fragment(), View.OnClickListener, SavedCardsListAdapter.SavedOptionsListener,
    RoundedCornerBottomSheet.OnBottomSheetListener {
    private var savedCardsList: RecyclerView? = null
    private var cardsViewModel: PaymentViewModel? = null
    private var savedCardsViewModel: SavedCardsViewModel? = null
    private var savedCardsAdapter: SavedCardsListAdapter? = null
    /**
     * Public, and replaced wholesale in onCreate when the arguments carry a list; the view model
     * factory gets whatever list it holds when the view is created.
     */
    var savedCards = ArrayList<PaymentMode>()
    private var manageCardsText: TextView? = null
    private var viewMoreCardsText: TextView? = null
    private var addNewCardHeader: RelativeLayout? = null
    private var savedCardText: TextView? = null
    private var viewMoreCardsLayout: RelativeLayout? = null
    private var selectedIndex = INITIAL_INDEX
    private var bottomSheet: RoundedCornerBottomSheet? = null
    /**
     * Defaults to "Cards" when the arguments carry no origin. Only "Cards" and the one other
     * origin string checked in onCreateView change the add-new-card header; any other value leaves
     * its text and enabled state untouched.
     */
    private var initiatedFrom = "Cards"
    /**
     * True for an instance opened from the manage link. It makes the view model load cards and
     * switch on every section, and it hides the add-new-card header.
     */
    private var shouldShowManageCards = false
    private var manageSavedOptionsLayout: RelativeLayout? = null
    private var shouldHideAddCard = false
    private var transparentLayout: RelativeLayout? = null
    private var savedCardsHeader: RelativeLayout? = null
    private var siSummaryTitle: TextView? = null
    private var siSummaryTitleLayout: RelativeLayout? = null
    private var accessSavedOptionText: TextView? = null
    /**
     * Set to the delete icon id when the view model reports a delete; the finish observer closes
     * the activity only while it holds that id.
     */
    private var lastClickedId : Int? = null
    private var pendingListener: GlobalLayoutListener ? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_card, container, false)
        savedCardsList = view?.findViewById(R.id.rcvSavedCards)
        transparentLayout = view?.findViewById(R.id.rvTransparent)
        viewMoreCardsLayout = view?.findViewById(R.id.viewMoreCards)
        manageCardsText = view?.findViewById(R.id.tvManage)
        viewMoreCardsText = view?.findViewById(R.id.viewMoreCardsText)
        addNewCardHeader = view?.findViewById(R.id.rlHeaderAddNewCard)
        manageSavedOptionsLayout = view?.findViewById(R.id.rlManageSavedOptions)
        savedCardsHeader = view?.findViewById(R.id.rlSavedCardsHeader)
        savedCardText = view?.findViewById(R.id.tvSavedCardTxt)
        siSummaryTitle = view?.findViewById(R.id.tv_si_summary_title)
        siSummaryTitleLayout = view?.findViewById(R.id.tv_si_summary_title_layout)
        accessSavedOptionText = view?.findViewById(R.id.tvAccessSavedOption)
        val clOtherOptions = view?.findViewById<RelativeLayout>(R.id.clOtherOption)

        manageCardsText?.setOnClickListener(this)

        // View models are created only while the host activity is alive. Otherwise both stay null,
        // and the safe calls below skip every observer registration and the adapter setup.
        if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
            // Activity-scoped, so this is the instance that carries the navigate and finish events
            // used by onClick and the finish observer.
            cardsViewModel =
                activity?.let { ViewModelProvider(it)[PaymentViewModel::class.java] }
                    ?: throw Exception("Invalid Activity")

            // The card list reaches SavedCardsViewModel through the factory's argument map, under
            // the same key the fragment arguments use.
            val savedCardsVMArgsMap = HashMap<String, Any?>()
            savedCardsVMArgsMap["PayUSavedCards"] = savedCards
            val viewModelFactory =
                ViewModelFactory(activity?.application, savedCardsVMArgsMap)
            // Scoped to this fragment, so a manage-mode instance gets its own view model and its
            // own list.
            savedCardsViewModel = ViewModelProvider(
                this, viewModelFactory
            )[SavedCardsViewModel::class.java]

            // In manage mode cards are loaded and all sections switched on before the observers
            // below attach. LiveData hands these latest values to each observer once it becomes
            // active.
            if(shouldShowManageCards){
                savedCardsViewModel.let {
                    it?.loadSavedCards()
                    it?.savedCardsVisible?.value = true
                    it?.manageCardsVisible?.value = true
                    it?.siSummaryVisible?.value = true
                    it?.viewMoreVisible?.value = true
                }
            }
        }


        transparentLayout?.viewTreeObserver?.addOnGlobalLayoutListener(GlobalLayoutListener(this))

        // Sizes the transparent overlay only when the value turns true; false leaves the earlier
        // size in place.
        savedCardsViewModel?.savedCardsVisible?.observe(this){
            if (it) {
                ViewUtils.setSavedCardsSize(
                    transparentLayout, context, shouldHideAddCard, shouldShowManageCards
                )
            }
        }
        savedCardsViewModel?.manageCardsVisible?.observe(this){
            manageSavedOptionsLayout?.isVisible = it
        }
        savedCardsViewModel?.viewMoreVisible?.observe(this){
            viewMoreCardsLayout?.isVisible = it
        }
        savedCardsViewModel?.siSummaryVisible?.observe(this){
            siSummaryTitleLayout?.isVisible = it
        }

        // Bound to the view lifecycle, so these two observers end in onDestroyView, while those
        // bound to the fragment last until onDestroy.
        savedCardsViewModel?.cardSelectedEvent?.observe(viewLifecycleOwner){
            savedCardsViewModel?.getSelectedCardInfo()
        }
        savedCardsViewModel?.cardDeleteEvent?.observe(viewLifecycleOwner){
            lastClickedId = R.id.ivDelete
        }
        savedCardsViewModel?.bottomSheetEvent?.observe(this){
            ViewUtils.configureBottomSheetSavedCard(
                requireContext(),
                it,
                this,
                this
            )
        }
        savedCardsViewModel?.deleteDialogEvent?.observe(this){
            ViewUtils.showDeleteDialog(
                requireContext(),
                true,
                this,
                it,
                it?.cardBinInfo?.cardScheme,
                null,
                false
            )
        }

        savedCardsViewModel?.showOtherOptions?.observe(this){
            clOtherOptions?.isVisible = it
        }
        savedCardsViewModel?.showProgress?.observe(this){
            ViewUtils.showProgressDialog(requireContext(), it)
        }

        // On false, the shared saved-card height in ViewUtils is cleared; in either case the whole
        // list is rebound.
        savedCardsViewModel?.savedCardsUpdated?.observe(this) {
            if (!it) {
                ViewUtils.setSavedCardHeight(0)
            }
            savedCardsAdapter?.let {
                it.notifyDataSetChanged()
            }
        }
        // The event value is a count: rows 0 to count-1 are rebound, so a value of 3 refreshes the
        // first three rows.
        savedCardsViewModel?.cardTokenEvent?.observe(this) {
            savedCardsAdapter?.notifyItemRangeChanged(0, it)
        }
        savedCardsViewModel?.pageEvent?.observe(this) {
            ViewUtils.showPageProgress(viewMoreCardsLayout, viewMoreCardsText, it)
        }
        // The triple drives three separate toggles: first shows the header and summary title,
        // second the view-more row, third the manage link.
        savedCardsViewModel?.emptyStateEvent?.observe(this) {
            savedCardsHeader?.isVisible = it.first
            siSummaryTitle?.isVisible = it.first
            viewMoreCardsLayout?.isVisible = it.second
            manageCardsText?.isVisible = it.third
        }
        savedCardsViewModel?.errorEvent?.observe(this) {
            ViewUtils.showSnackBar(view, it)
            savedCardsAdapter?.notifyDataSetChanged()
        }
        savedCardsViewModel?.addNewCardText?.observe(this) {
            addNewCardHeader?.findViewById<TextView>(R.id.tvAddNewCardHeader)?.text = it
        }
        savedCardsViewModel?.addNewCardEnabled?.observe(this) {
            addNewCardHeader?.findViewById<TextView>(R.id.tvAddNewCardHeader)?.isEnabled = it
        }

        // Finishes the activity only when the last event seen here was a delete; finish events
        // arriving without one are ignored.
        cardsViewModel?.finishEvent?.observe(viewLifecycleOwner){
            when (lastClickedId){
                R.id.ivDelete -> requireActivity().finish()
            }
        }

        // Header text and enabled state follow the origin. "Cards" gets the add-new-card label and
        // is enabled; the other checked origin gets its own label and is disabled.
        savedCardsViewModel?.let {
            val isCards = initiatedFrom == "Cards"
            if (isCards) {
                it.addNewCardText.value =
                    it.appContext.getString(R.string.payu_add_new_card_small)
            } else if (initiatedFrom == "Sodexo") {
                it.addNewCardText.value =
                    it.appContext.getString(R.string.payu_add_new_sodexo_card_small)
            }
            val enableAddNewCard = initiatedFrom == "Cards"
            if (enableAddNewCard) {
                it.addNewCardEnabled.value = true
            } else if (initiatedFrom == "Sodexo") {
                it.addNewCardEnabled.value = false
            }
        }


        viewMoreCardsLayout?.setOnClickListener(
            ButtonClickListener(
                this,
                1
            )
        )
        addNewCardHeader?.setOnClickListener(
            ButtonClickListener(
                this,
                2
            )
        )
        // Either flag hides the header; manage mode hides it even when the arguments asked to show
        // it.
        if (shouldHideAddCard || shouldShowManageCards) {
            addNewCardHeader?.visibility = View.GONE
        } else {
            addNewCardHeader?.visibility = View.VISIBLE
        }

        if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
            // A new layout manager is made on each view creation, because a layout manager can
            // belong to only one RecyclerView.
            val layoutManager = LinearLayoutManager(requireActivity())
            savedCardsList?.setLayoutManager(layoutManager)
            // The adapter shares the view model's card list, which the view model's update events
            // announce changes to.
            savedCardsAdapter =
                SavedCardsListAdapter(
                    context,
                    cardsViewModel,
                    this,
                    savedCardsViewModel?.cardsList ?: ArrayList()
                )
            savedCardsList?.setAdapter(savedCardsAdapter)
        }
        return view
    }

    /**
     * Runs before onCreateView, so the flags read here are already set when the views and view
     * model are configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // A missing list keeps the existing savedCards list instead of replacing it with null.
            val savedCardList = bundle.getParcelableArrayList<PaymentMode>("PayUSavedCards")
            shouldHideAddCard = bundle.getBoolean("should_hide_add_card")
            // String.valueOf would turn a null string into "null"; checking the raw key first
            // keeps the default "Cards" when the key is absent.
            if (bundle["initiated_from"] != null) {
                initiatedFrom = java.lang.String.valueOf(bundle.getString("initiated_from"))
            }
            shouldShowManageCards = bundle.getBoolean("should_show_manage_cards")
            if (savedCardList != null) {
                this.savedCards = savedCardList
            }
        }
    }

    /**
     * Only the manage link is handled here. It builds a new instance of this fragment in manage
     * mode from the view model's current cards and the hide flag. Then it posts that instance on
     * the activity view model's navigate event.
     */
    override fun onClick(view: View?) {
        val manageCards = view?.id == R.id.tvManage
        if (manageCards && activity != null && activity?.isFinishing == false) {
            val navigateEvent = cardsViewModel?.navigateEvent
            if (navigateEvent != null) {
                val model = FragmentModel()
                val cardsList = savedCardsViewModel?.cardsList
                val shouldHideAddNewOption = shouldHideAddCard
                val fragment =
                    SavedCardsFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList("PayUSavedCards", cardsList)
                bundle.putBoolean("should_hide_add_card", shouldHideAddNewOption)
                bundle.putBoolean("should_show_manage_cards", true)
                fragment.arguments = bundle

                model.setFragment(fragment)

                // The logged type is taken from the first card of the argument list, not from the
                // view model's list.
                AnalyticsUtils.logManageCard(
                    requireActivity().applicationContext,
                    "Manage Cards",
                    savedCards[0]?.type
                )

                navigateEvent.value = model
            }
        }
    }

    /**
     * Both saved-card heights are shared through ViewUtils, so they are reset to zero when this
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ViewUtils.setSavedCardHeight(0)
        ViewUtils.setSavedCardHeightWithAddCard(0)
    }

    /**
     * The snackbar and progress dialog are removed together with the view they were shown over.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.dismissSnackBar()
        ViewUtils.hideProgressDialog()
    }

    /**
     * Opens the delete sheet only while the activity is alive. The selected card and its token are
     * stored in the view model either way, and getInflatedView reads the card back from there.
     */
    override fun onDeleteClicked(position: Int, element: SavedCardOption?) {
        val bottomSheetLayoutId = R.layout.layout_delete_saved_option
        if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
            bottomSheet = RoundedCornerBottomSheet.newInstance(bottomSheetLayoutId)
            bottomSheet?.show(
                requireActivity().supportFragmentManager,
                "savedCardBottomSheet"
            )
            bottomSheet?.setListener(this)
        }
        savedCardsViewModel?.selectedCard = element
        savedCardsViewModel?.selectedCardToken = element?.cardToken
    }

    /**
     * Fills the delete sheet from the view model's selected card. With no selected card, nothing
     * is filled and neither button gets a listener.
     */
    override fun getInflatedView(inflatedView: View?, bottomSheet: RoundedCornerBottomSheet?) {
        val cardImg = inflatedView?.findViewById<ImageView>(R.id.ivCardIssuerIcon)
        val bankName = inflatedView?.findViewById<TextView>(R.id.tvBankName)
        val cardType = inflatedView?.findViewById<TextView>(R.id.tvCardScheme)
        val cardNumber = inflatedView?.findViewById<TextView>(R.id.tvCardNumber)
        val cardDelete = inflatedView?.findViewById<TextView>(R.id.tvYes)
        val cardCancel = inflatedView?.findViewById<Button>(R.id.btnNo)
        val clOtherOptions = inflatedView?.findViewById<RelativeLayout>(R.id.clOtherOption)

        ViewUtils.updateBackgroundColor(
            requireContext(),
            cardCancel,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(
            cardCancel,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )
        val card = savedCardsViewModel?.selectedCard
        card?.let {
            cardNumber?.text = Utils.getFormattedString(
                card.cardNumber,
                it.cardBinInfo?.cardScheme
            )
            // The bank name is shown only when it is present and is not the literal text "null" in
            // any case; for example, " NULL " still hides the row after trimming.
            if (!(card.bankName.isNullOrEmpty()) && !(card.bankName?.trim()
                    .equals("null", true))
            ) {
                bankName?.text = card.bankName
            } else {
                bankName?.visibility = View.GONE
            }
            cardType?.text = it.cardBinInfo?.cardType?.typeName
            cardType?.visibility = View.VISIBLE
            // The image request carries the card and a placeholder drawable; ImageViewListener
            // puts the returned image on the issuer icon.
            val imageDetails =
                ImageParam(it, true, R.drawable.payu_cards_placeholder)
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                imageDetails, ImageViewListener(
                    cardImg
                )
            )

            // The delete action is given the sheet passed to this callback; the cancel button goes
            // through the fragment's button listener.
            cardDelete?.setOnClickListener(
                ActionClickListener(
                    4,
                    this,
                    bottomSheet
                )
            )
            cardCancel?.setOnClickListener(
                ButtonClickListener(
                    this,
                    0
                )
            )
        }

    }

    // Nothing to do when the bottom sheet is closed.
    override fun handleBottomSheetClose() {}

    /**
     * A nested, not inner, class, so it holds only the target view and no reference to the
     * fragment.
     */
    class ImageViewListener(val imageView: ImageView?) : OnFetchImageListener {
        override fun onImageGenerated(details: ImageDetails) {
            ImageViewUtils.setImage(imageView, details)
        }
    }

    companion object {
        /**
         * Starting value for selectedIndex.
         */
        const val INITIAL_INDEX = 0
    }
}
