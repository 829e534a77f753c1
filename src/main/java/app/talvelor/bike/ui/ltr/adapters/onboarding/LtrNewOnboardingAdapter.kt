/*
 * Renders a fixed list of onboarding cards in a RecyclerView, with one row layout for each card
 * type. getItemViewType maps each card's type string to a view-type code. onCreateViewHolder
 * inflates the matching binding into one of six holders and stores the parent's context in the
 * shared context field. onBindViewHolder then fills that holder from the card at the holder's
 * adapter position. That context, along with listener and showVehicleDetails, is read during
 * binding, so onCreateViewHolder must have run before any bind that uses it. Cards that carry a
 * list nest a child adapter or inflate one view per entry, and five of the six card kinds log an
 * event through the application instance each time they are bound.
 */
package app.talvelor.bike.ui.ltr.adapters.onboarding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.ItemHowItWorksBinding
import app.talvelor.bike.databinding.ItemLtrHowItWorksStepsBinding
import app.talvelor.bike.databinding.ItemLtrOnboardAvailableVehiclesBinding
import app.talvelor.bike.databinding.ItemLtrOnboardFaqBinding
import app.talvelor.bike.databinding.ItemLtrOnboardYmaxCardBinding
import app.talvelor.bike.databinding.ItemLtrOnboardingBookingProcessBinding
import app.talvelor.bike.databinding.ItemLtrOnboardingIntroBinding
import app.talvelor.bike.models.rentalOnboardingModel.Card
import app.talvelor.bike.ui.ltr.interfaces.LtrLandingPageListener

import com.bumptech.glide.Glide

import java.io.File
import java.io.FileInputStream
import java.util.NoSuchElementException

import timber.log.Timber

/**
 * Takes the card list at construction and never changes it, so item count and view types stay
 * stable for the adapter's lifetime.
 */
class LtrNewOnboardingAdapter(
    private val cards   : List<Card>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built and may be null; the intro bind treats a null config the
     * same as showNewResources not being true.
     */
    private val resourceConfig = app.talvelor.bike.YuluConsumerApplication.getInstance().appResourceConfig
    /**
     * Set by onCreateViewHolder to the latest parent's context and used during binding for layout
     * managers, the files directory and Glide, so it is null only before the first holder is
     * created.
     */
    @JvmField
    var context : Context? = null
    /**
     * Passed on to each OurVehiclesAdapter created while binding a vehicle card; changing it later
     * only affects cards bound afterwards.
     */
    @JvmField
    var listener : LtrLandingPageListener? = null
    /**
     * Read at bind time and handed to OurVehiclesAdapter, so a change shows only after the vehicle
     * card is bound again.
     */
    var showVehicleDetails = true
    /**
     * The string constants are the card type values that getItemViewType matches; the integer
     * constants are the view-type codes it returns and onCreateViewHolder switches on.
     */
    companion object {
        const val FEATURES = "feature"
        const val STEPS_TO_BOOK = "steps"
        const val AVAILABLE_VEHICLE = "vehicle_type"
        const val YMAX = "image_text_info"
        const val FAQ = "faq"
        const val HOW_IT_WORKS = "how_it_works"

        /**
         * Codes run from 0 to 5 and must stay distinct, because RecyclerView pools holders by this
         * value.
         */
        const val VIEW_TYPE_INTRO = 0
        const val VIEW_TYPE_BOOKING_PROCESS = 1
        const val VIEW_TYPE_AVAILABLE_VEHICLE = 2
        const val VIEW_TYPE_YMAX = 3
        const val VIEW_TYPE_FAQ = 4
        const val VIEW_TYPE_HOW_IT_WORKS = 5
    }
    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * An unmatched type, including a null one, yields -1, which onCreateViewHolder rejects with
     * IllegalArgumentException, so every card must carry one of the six known types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (cards[position].type) {
            FEATURES -> VIEW_TYPE_INTRO
            STEPS_TO_BOOK -> VIEW_TYPE_BOOKING_PROCESS
            AVAILABLE_VEHICLE -> VIEW_TYPE_AVAILABLE_VEHICLE
            YMAX -> VIEW_TYPE_YMAX
            FAQ -> VIEW_TYPE_FAQ
            HOW_IT_WORKS -> VIEW_TYPE_HOW_IT_WORKS
            else -> -1
        }
    }

    /**
     * The holder's runtime class picks the branch; because onCreateViewHolder builds holders by
     * view type, each branch's card has the matching type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads by the holder's adapter position instead of the position argument; the later
        // cards[adapter.adapterPosition] reads in each branch refer to this same card.
        val card = cards[holder.adapterPosition]
        when (holder) {
            is ViewHolderIntro -> {
                // The whole intro card is bound only when featureList is non-null; with a null
                // list, the holder keeps whatever its layout or an earlier bind left.
                card.featureList?.let {
                    val adapter = holder
                    val displayMsg = card.showMsg
                    // Logged on every bind, so scrolling the card off and back on logs it again.
                    YuluConsumerApplication.getInstance().logEvent(
                        "RENTALS-ONBD_INTRO_CARD"
                    )
                    // Every path below ends with topPortion visible; the branches decide only
                    // whether a downloaded animation is loaded into it first.
                    if (resourceConfig?.showNewResources == true){
                        var fileName = ""
                        try {
                            // first throws NoSuchElementException when no entry has this resource
                            // type, which the catch below absorbs, leaving fileName empty; a null
                            // downloadResources gives a null result and also an empty name.
                            var foundResource = resourceConfig.downloadResources?.first { item -> item?.resourceType == "rental_onboarding_animation" }

                            // Joins name and type with a dot, for example fileName "intro" and
                            // fileType "json" give "intro.json".
                            fileName = foundResource?.let {  foundResource.fileName+ "." + foundResource.fileType} ?: ""
                        }
                        catch (e : NoSuchElementException){
                            Timber.d("resource not found")
                        }
                        if (fileName.isNotEmpty()) {
                            val file = File(context?.filesDir, fileName)
                            // The file must already exist in the app's files directory, and its
                            // name must end in "json", before it is opened as an animation stream.
                            if (file.exists() && fileName.endsWith("json")) {
                                try {
                                    // The stream is opened from filesDir again, and null is passed
                                    // as the second argument; any exception from opening or
                                    // parsing falls to the catch, which still shows topPortion.
                                    adapter.binding.topPortion.setAnimation(
                                        context?.filesDir?.let { dir ->
                                            FileInputStream(File(dir, fileName))
                                        }, null
                                    )
                                    adapter.binding.topPortion.visibility = View.VISIBLE
                                } catch (e: Exception) {
                                    adapter.binding.topPortion.visibility = View.VISIBLE
                                }
                            } else {
                                adapter.binding.topPortion.visibility = View.VISIBLE
                            }
                        } else {
                            adapter.binding.topPortion.visibility = View.VISIBLE
                        }
                    }
                    else{
                        adapter.binding.topPortion.visibility = View.VISIBLE
                    }


                    // Shown only when showBanner is exactly true; false and null both hide it.
                    adapter.binding.clBtn.visibility =
                        if (cards[adapter.adapterPosition].showBanner == true) View.VISIBLE else View.GONE

                    // Together with enableCta, this selects one of three footer states: an enabled
                    // CTA, a notice without a CTA, or the amount row with a clickable clBtn.
                    var showFooterCta = cards[adapter.adapterPosition].showCta == true

                    val footerCta = adapter.binding.btFooterCta
                    val footerText = adapter.binding.tvFooterText
                    val ltrText = adapter.binding.clAmount
                    val clNotify = adapter.binding.clNotify
                    val notifyImage = adapter.binding.ivNotifyImage
                    val clBtn = adapter.binding.clBtn

                    if (showFooterCta && cards[adapter.adapterPosition].enableCta == true) {
                        // Both gradient stops use the same color, so the fill is uniform; the 100f
                        // corner radius rounds the button's ends.
                        val gd = GradientDrawable(
                            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                                Color.parseColor(cards[adapter.adapterPosition].ctaBgColor),
                                Color.parseColor(cards[adapter.adapterPosition].ctaBgColor)
                            )
                        )
                        gd.cornerRadius = 100f
                        footerCta.background = gd
                        footerCta.text = cards[adapter.adapterPosition].ctaText
                        footerCta.setTextColor(Color.parseColor(cards[adapter.adapterPosition].ctaTextColor))
                        footerCta.isEnabled = true
                        footerText.text = cards[adapter.adapterPosition].bottomText
                        ltrText.visibility = View.GONE
                        clNotify.visibility = View.VISIBLE
                        notifyImage.visibility = View.GONE
                        clBtn.isEnabled = false
                        clBtn.isClickable = false
                    } else if (showFooterCta && cards[adapter.adapterPosition].enableCta != true){
                        notifyImage.visibility = View.VISIBLE
                        footerCta.visibility = View.GONE
                        footerText.text = cards[adapter.adapterPosition].bottomText
                        ltrText.visibility = View.GONE
                        clNotify.visibility = View.VISIBLE
                        clBtn.isEnabled = false
                        clBtn.isClickable = false
                    } else {
                        clNotify.visibility = View.GONE
                        adapter.binding.tvLtrAmt.text = cards[adapter.adapterPosition].bottomText
                        ltrText.visibility = View.VISIBLE
                        clBtn.isEnabled = true
                        clBtn.isClickable = true
                    }


                    adapter.binding.tvTitle.setText(cards[adapter.adapterPosition].titleSmall)
                    // This color can be replaced further down when a display message is present.
                    clBtn.setBackgroundColor(
                        Color.parseColor(
                            cards[adapter.adapterPosition].bottomBackgroundColor
                        )
                    )
                    // clBtn reports code 1 to OnboardingClickListener, the footer CTA code 2 and
                    // the FAQ view-all button code 0, each together with this adapter.
                    clBtn.setOnClickListener(OnboardingClickListener(this,1))

                    // A fixed two-color gradient runs bottom to top behind the whole intro row,
                    // whatever colors the card carries.
                    adapter.itemView.background = GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                            Color.parseColor("#f3fcfe"), Color.parseColor("#e1fbff")
                        )
                    )
                    // Only the first three features are shown, in order, in the save, ride and
                    // swap slots; later entries are ignored, and with fewer than three, the
                    // unfilled slots keep their previous text.
                    card.featureList?.forEachIndexed { featureIndex, feature ->
                        when (featureIndex) {
                            0 -> {
                                adapter.binding.tvSaveTitle.text = feature.title
                                adapter.binding.tvSaveSubTitle.text = feature.subTitle
                            }
                            1 -> {
                                adapter.binding.tvRideTitle.text = feature.title
                                adapter.binding.tvRideSubTitle.text = feature.subTitle
                            }
                            2 -> {
                                adapter.binding.tvSwapTitle.text = feature.title
                                adapter.binding.tvSwapSubTitle.text = feature.subTitle
                            }
                        }
                    }

                    // Runs after the footer state above and overrides it: a non-empty message
                    // hides the amount and CTA, shows the notice, switches clBtn to a fixed color
                    // and disables it.
                    if (displayMsg.isNotEmpty()) {
                        ltrText.visibility = View.GONE
                        footerText.text = displayMsg
                        footerCta.visibility = View.GONE
                        notifyImage.visibility = View.VISIBLE
                        clNotify.visibility = View.VISIBLE
                        clBtn.setBackgroundColor(
                            Color.parseColor("#dbf9df")
                        )
                        clBtn.isEnabled = false
                        clBtn.isClickable = false
                    } else {
                        // Same text the footer branches already set, written again here when there
                        // is no display message.
                        footerText.text = cards[adapter.adapterPosition].bottomText
                    }

                    // Attached on every bind, even when the CTA was hidden above.
                    footerCta.setOnClickListener(OnboardingClickListener(this,2))

                }
            }

            is ViewHolderBookingProcess -> {
                // Bound only when the card has a non-null featureList, which becomes the steps
                // list.
                card.featureList?.let {
                    val adapter = holder
                    YuluConsumerApplication.getInstance().logEvent(
                        "RENTALS-ONBD_STEPS_CARD"
                    )
                    // A solid fill of backgroundColor with 20f rounded corners and a 4-pixel
                    // border in backgroundBorderColor; the vehicle, max-station and how-it-works
                    // cards build the same drawable.
                    val gradientDrawable = GradientDrawable()

                    gradientDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                    gradientDrawable.colors = intArrayOf(
                        Color.parseColor(cards[adapter.adapterPosition].backgroundColor),
                        Color.parseColor(cards[adapter.adapterPosition].backgroundColor)
                    )
                    gradientDrawable.cornerRadius = 20f
                    gradientDrawable.setStroke(
                        4,
                        Color.parseColor(cards[adapter.adapterPosition].backgroundBorderColor)
                    )
                    adapter.binding.root.background = gradientDrawable
                    adapter.binding.tvTitle.text = cards[adapter.adapterPosition].title
                    // With a null or empty URL, no load is started, so the image view keeps what
                    // its layout or an earlier bind set.
                    if (!cards[adapter.adapterPosition].imageUrl.isNullOrEmpty()) {
                        Glide.with(holder.itemView.context)
                            .load(cards[adapter.adapterPosition].imageUrl)
                            .placeholder(R.drawable.ic_how_it_works)
                            .into(adapter.binding.ivHowToUse)
                    }

                    // A new layout manager and StepsAdapter are created on every bind, so nothing
                    // carries over from a previous card bound into this holder.
                    val lm = LinearLayoutManager(context)
                    adapter.binding.rvStepsToBook.layoutManager = lm
                    val stepsAdapter = StepsAdapter(it)
                    adapter.binding.rvStepsToBook.adapter = stepsAdapter
                    stepsAdapter.notifyItemRangeChanged(0, it.size)
                }
            }

            is ViewHolderAvailableVehicle -> {
                // Bound only when vehicleList is non-null; that list feeds the nested vehicle
                // adapter.
                card.vehicleList?.let {
                    val adapter = holder
                    YuluConsumerApplication.getInstance().logEvent(
                        "RENTALS-ONBD_VEHICLES_CARD"
                    )
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                    gradientDrawable.colors = intArrayOf(
                        Color.parseColor(cards[adapter.adapterPosition].backgroundColor),
                        Color.parseColor(cards[adapter.adapterPosition].backgroundColor)
                    )
                    gradientDrawable.cornerRadius = 20f
                    gradientDrawable.setStroke(
                        4,
                        Color.parseColor(cards[adapter.adapterPosition].backgroundBorderColor)
                    )
                    adapter.binding.clParent.background = gradientDrawable
                    adapter.binding.tvTitle.text = cards[adapter.adapterPosition].title

                    if (!cards[adapter.adapterPosition].imageUrl.isNullOrEmpty()) {
                        Glide.with(adapter.binding.root)
                            .load(cards[adapter.adapterPosition].imageUrl)
                            .placeholder(R.drawable.ic_our_vehicles)
                            .into(adapter.binding.ourVehicle)
                    }
                    // Built from the row's own context, not from the shared context field.
                    val lm = LtrNewOnboardingAdapterViewHolderAvailableVehicleBindAvailableVehicleLayoutManagerClosure(adapter.binding.root.context)
                    adapter.binding.rvVehicleList.layoutManager = lm
                    // showVehicleDetails and listener are copied in at this moment, so later
                    // changes on this adapter reach the nested one only after a rebind.
                    val onboardingAvailableVehiclesAdapter = OurVehiclesAdapter(it,showVehicleDetails)
                    onboardingAvailableVehiclesAdapter.listener = listener
                    adapter.binding.rvVehicleList.adapter = onboardingAvailableVehiclesAdapter
                    onboardingAvailableVehiclesAdapter.notifyItemRangeChanged(0, it.size)
                }
            }

            is ViewHolderYmax -> {
                // Unlike the other cards, this one is not gated on a list and binds for any card
                // of this type.
                val adapter = holder
                YuluConsumerApplication.getInstance().logEvent(
                    "RENTALS-ONBD_MAX-STATION_CARD"
                )
                val gradientDrawable = GradientDrawable()
                gradientDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                gradientDrawable.colors = intArrayOf(
                    Color.parseColor(cards[adapter.adapterPosition].backgroundColor),
                    Color.parseColor(cards[adapter.adapterPosition].backgroundColor)
                )
                gradientDrawable.cornerRadius = 20f
                gradientDrawable.setStroke(
                    4,
                    Color.parseColor(cards[adapter.adapterPosition].backgroundBorderColor)
                )
                adapter.binding.clParent.background = gradientDrawable
                adapter.binding.tvTitle.text = cards[adapter.adapterPosition].title
                // The only card here that also fills a subtitle.
                adapter.binding.tvSubHeading.text = cards[adapter.adapterPosition].subTitle

                if (!cards[adapter.adapterPosition].imageUrl.isNullOrEmpty()) {
                    Glide.with(adapter.binding.root)
                        .load(cards[adapter.adapterPosition].imageUrl)
                        .placeholder(R.drawable.ic_stay_charged)
                        .into(adapter.binding.ivStayCharged)
                }
            }

            is ViewHolderFaq -> {
                // Bound only when questionList is non-null, and, unlike the others, it logs no
                // event.
                card.questionList?.let {
                    val adapter = holder
                    val questionsAdapter = QuestionsAdapter(it)

                    // Relies on the shared context field, which is set by the time any holder
                    // exists.
                    adapter.binding.rvQuestions.layoutManager = LinearLayoutManager(context)
                    adapter.binding.rvQuestions.adapter = questionsAdapter
                    questionsAdapter.notifyItemRangeChanged(0, it.size)

                    adapter.binding.btnViewAll.setOnClickListener(OnboardingClickListener(this, 0))
                }
            }

            is ViewHolderHowItWorks -> {
                // Bound only when featureList is non-null; each entry becomes an inflated row
                // inside llFeatures.
                card.featureList?.let {
                    val adapter = holder
                    YuluConsumerApplication.getInstance().logEvent(
                        "RENTALS-ONBD_NEW_PLAN_CARD"
                    )
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                    gradientDrawable.colors = intArrayOf(
                        Color.parseColor(cards[adapter.adapterPosition].backgroundColor),
                        Color.parseColor(cards[adapter.adapterPosition].backgroundColor)
                    )
                    gradientDrawable.cornerRadius = 20f
                    gradientDrawable.setStroke(
                        4,
                        Color.parseColor(cards[adapter.adapterPosition].backgroundBorderColor)
                    )
                    adapter.binding.root.background = gradientDrawable

                    if (!cards[adapter.adapterPosition].imageUrl.isNullOrEmpty()) {
                        // Uses a separate error drawable, so a failed load shows a fallback image
                        // instead of the placeholder.
                        Glide.with(adapter.itemView.context)
                            .load(cards[adapter.adapterPosition].imageUrl)
                            .placeholder(R.drawable.ic_how_it_works)
                            .error(R.drawable.how_it_works_ltr)
                            .into(adapter.binding.ivHowItWorks)
                    }

                    // A feature view is appended for each entry on every bind, after llFeatures is
                    // cleared of the views from any earlier bind of this holder.
                    adapter.binding.llFeatures.removeAllViews()
                    // Each row is inflated with the card root as parent for layout params but not
                    // attached to it; addView then places it in llFeatures.
                    it.forEach { feature ->
                        val layoutItemBinding = ItemLtrHowItWorksStepsBinding.inflate(LayoutInflater.from(context), adapter.binding.root, false)
                        layoutItemBinding.subheadingText.text = feature.text
                        // context is non-null here because onCreateViewHolder set it before this
                        // holder was bound; the same placeholder covers both loading and failure.
                        Glide.with(context!!)
                            .load(feature.image)
                            .placeholder(R.drawable.ic_feature_placeholder)
                            .error(R.drawable.ic_feature_placeholder)
                            .into(layoutItemBinding.image)
                        adapter.binding.llFeatures.addView(layoutItemBinding.root)
                    }
                }
            }
        }
    }

    /**
     * Runs before any bind of the holder it creates, and overwrites the shared context each time
     * with the current parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // Each branch inflates without attaching to parent, as RecyclerView requires, and wraps
        // the binding in the holder class that onBindViewHolder matches by type.
        return when (viewType) {
            VIEW_TYPE_INTRO -> {
                val itemBinding =
                    ItemLtrOnboardingIntroBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                return ViewHolderIntro(itemBinding)
            }

            VIEW_TYPE_BOOKING_PROCESS -> {
                val itemBinding = ItemLtrOnboardingBookingProcessBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolderBookingProcess(itemBinding)
            }

            VIEW_TYPE_AVAILABLE_VEHICLE -> {
                val itemBinding = ItemLtrOnboardAvailableVehiclesBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolderAvailableVehicle(itemBinding)
            }

            VIEW_TYPE_YMAX -> {
                val itemBinding = ItemLtrOnboardYmaxCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolderYmax(itemBinding)
            }

            VIEW_TYPE_FAQ -> {
                val itemBinding = ItemLtrOnboardFaqBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolderFaq(itemBinding)
            }

            VIEW_TYPE_HOW_IT_WORKS -> {
                val itemBinding = ItemHowItWorksBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolderHowItWorks(itemBinding)
            }

            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }

    /**
     * Each holder only keeps its binding so onBindViewHolder can reach the row's views after
     * matching the holder's class.
     */
    inner class ViewHolderIntro(val binding: ItemLtrOnboardingIntroBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderBookingProcess(val binding: ItemLtrOnboardingBookingProcessBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderAvailableVehicle(val binding: ItemLtrOnboardAvailableVehiclesBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderYmax(val binding: ItemLtrOnboardYmaxCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderFaq(val binding: ItemLtrOnboardFaqBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderHowItWorks(val binding: ItemHowItWorksBinding) :
        RecyclerView.ViewHolder(binding.root)
}
