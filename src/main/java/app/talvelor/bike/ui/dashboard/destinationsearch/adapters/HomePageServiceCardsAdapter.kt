/*
 * Renders home-page service cards in a RecyclerView, using one layout when the list has several
 * cards and another when it has exactly one. getItemViewType returns the multi-card type for any
 * list larger than one; otherwise it maps the single card's tag to one of four types, and
 * onCreateViewHolder turns all four into the same single-card holder. onCreateViewHolder also
 * stores the inflater's Context in a field that both bind paths read, so binding relies on
 * RecyclerView creating a holder first. Each bind path styles the card from the HomePageCard's
 * colour strings and gradient style, and loads its image from either the card's image_url or a
 * remote icon URL in the AppResourceConfig. Clicks are passed to the listener through
 * KotlinUtility.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemHomePageServiceCardBinding
import app.talvelor.bike.databinding.ItemHomePageSingleViewServiceCardBinding
import app.talvelor.bike.interfaces.HomePageServiceCardListener
import app.talvelor.bike.models.appConfig.AppResourceConfig
import app.talvelor.bike.models.homePageAssets.HomePageCard
import app.talvelor.bike.util.GradientBackgroundUtil
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.Util

import com.bumptech.glide.Glide

import timber.log.Timber

/**
 * The card list and listener are fixed at construction, so the item count and view types stay the
 * same for the adapter's lifetime.
 */
class HomePageServiceCardsAdapter (
        private val cards: List<HomePageCard>,
        private val listener: HomePageServiceCardListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and read during binding; a bind before any holder is created would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var context : Context
    /**
     * Resolved once, on first access, through the closure object, and may be null; every read
     * below uses safe calls, so a null config behaves like showNewResources being false.
     */
    private val appResourceConfig : AppResourceConfig?  by lazy(HomePageServiceCardsAdapterAppResourceConfigClosure2)



    /**
     * Multi-card is the only type that gets the two-line card layout; the other three, and
     * VIEW_TYPE_SHARED in the companion, all map to the single-card layout.
     */
    private val rentalViewType = 1
    private val defaultViewType = 2
    private val multiCardViewType = 3
    private val leisureViewType = 4

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends on the list size, not the position: with two cards both positions
        // return 3, and with one card tagged "rental" position 0 returns 1.
        return if(cards.size == 1) {
           val tag = cards[0].tag
            when(tag) {
                "shared" -> VIEW_TYPE_SHARED
                "rental" ->  rentalViewType
                "leisure" ->  leisureViewType
                else -> defaultViewType
            }
        }else multiCardViewType
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are told apart by class rather than by view type, since four view types share
        // HomePageSingleViewServiceCardHolder.
        if(holder is HomePageServiceCardsViewHolder) {
            val card = cards[position]
            val cardCount = holder.cardCount
            val binding = holder.binding

            // The next arrow is shown only when there are one or two cards; with three or more it
            // is removed from layout.
            if(cards.size < 3)  binding.ivQrNextArrow.visibility = View.VISIBLE   else  binding.ivQrNextArrow.visibility = View.GONE
            if(cards.size != 1){
                val imageSize = binding.ivRideImage
                val params = imageSize.layoutParams
                params.height = Util.dpToPx(62, context).toInt()
               binding.ivRideImage.requestLayout()
            }
            // The image height is set to 62dp converted to pixels by Util.dpToPx before the layout
            // is requested again.
            val ivImageSize = binding.ivRideImage
            val params = ivImageSize.layoutParams
            params.height = Util.dpToPx(62, context).toInt()
           binding.ivRideImage.requestLayout()
            val tvRideSubTitle : TextView = binding.tvRideSubTitle
            val tvRideHeading : TextView = binding.tvRideHeading
            val ivRideImage : AppCompatImageView = binding.ivRideImage
            // cardCount is cards.size captured when the holder was created, so lists of two cards
            // get the larger 18sp heading and 14sp subtitle.
            if(cardCount < 3){
                tvRideHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
                tvRideSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            }
            // Every card except the last gets a 16-pixel right margin (setMargins takes pixels):
            // with three cards, positions 0 and 1 get it and position 2 does not.
            if( position < cardCount - 1){
                val layoutParams = binding.parentView.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0,0,16,0)
                binding.parentView.layoutParams = layoutParams
            }

            // Glide cancels an earlier request when a new one targets the same view, so the load
            // chosen below is the one that ends up in ivRideImage.
            Glide.with(holder.itemView.context)
                .load(card.image_url)
                .into(ivRideImage)
            // A non-empty remote icon URL of the card's tag (as on the single card) takes priority
            // over the card's own image_url. An empty or missing URL, or another tag, falls back to
            // image_url.
            if(appResourceConfig?.showNewResources == true){
                val resourceUrl = when (card.tag) {
                    "shared" -> appResourceConfig?.urlResources?.quickRideServiceCardIcon
                    "rental" -> appResourceConfig?.urlResources?.ltrServiceCardIcon
                    "wynn" -> appResourceConfig?.urlResources?.wynnServiceCardIcon
                    else -> null
                }
                // isNullOrEmpty covers both a missing config entry and the null from the else
                // branch, so untagged cards go back to image_url.
                if(resourceUrl.isNullOrEmpty()){
                    Glide.with(holder.itemView.context)
                        .load(card.image_url)
                        .placeholder(R.drawable.ic_quick_ride_svg)
                        .into(ivRideImage)
                }else{
                    Glide.with(holder.itemView.context)
                        .load(resourceUrl)
                        .placeholder(R.drawable.ic_quick_ride_svg)
                        .into(ivRideImage)
                }

            }else{
               Glide.with(holder.itemView.context)
                   .load(card.image_url)
                   .placeholder(R.drawable.ic_quick_ride_svg)
                   .into(ivRideImage)
            }

            tvRideHeading.text = card.card_title
            tvRideSubTitle.text = card.card_subtitle
            val hasTag = card.show_tag
            val tvTag = binding.tvTag
            // show_tag may be null; only an explicit true shows the tag, and both false and null
            // leave it INVISIBLE so it still takes up its space.
            if(hasTag == true){
                // The same tag_bg_color is used for both gradient stops, so the tag pill is a
                // solid colour.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(
                        Color.parseColor(
                            card.tag_bg_color
                        ),
                        Color.parseColor(
                            card.tag_bg_color
                        )
                    )

                )
                gradientDrawable.cornerRadius = 30f
                tvTag.text = card.tag_text
                // The tag text colour is changed only when tag_text_color is non-empty; otherwise
                // the view keeps its current colour.
                if(!(card.tag_text_color.isNullOrEmpty())){
                    tvTag.setTextColor(Color.parseColor(card.tag_text_color))
                }
                tvTag.background = gradientDrawable
                tvTag.visibility = View.VISIBLE
            } else if(card.show_tag == false){
                tvTag.visibility = View.INVISIBLE
            }else{
              tvTag.visibility = View.INVISIBLE
            }
            // color_one and color_two are parsed with Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot read.
            val colors = intArrayOf(
                Color.parseColor(card.color_one),
                Color.parseColor(card.color_two)
            )
            // gradient_style is matched by exact, case-sensitive string; "left_right" gives
            // LEFT_RIGHT, while "LEFT_RIGHT" falls to the TOP_BOTTOM default.
            val gradientDrawable = when (card.gradient_style) {
                "left_right" -> {
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                }
                "bottom_top" -> {
                    GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
                }
                "right_left" -> {
                    GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors)
                }
                "top_bottom" -> {
                    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                }
                "BL_TR" -> {
                    GradientDrawable(GradientDrawable.Orientation.BL_TR, colors)
                }
                "BR_TL" -> {
                    GradientDrawable(GradientDrawable.Orientation.BR_TL, colors)
                }
                "TL_BR" -> {
                    GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
                }
                "TR_BL" -> {
                    GradientDrawable(GradientDrawable.Orientation.TR_BL, colors)
                }
                else -> {
                    // Default to TOP_BOTTOM if no matching style is found
                    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                }
            }

            // getDimension already returns pixels, and that number is then converted again as dp
            // using system metrics; for example, 6px on a density-2 screen gives a 12px corner
            // radius.
            gradientDrawable.cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                holder.itemView.context.resources.getDimension(R.dimen._3sdp),
                Resources.getSystem().displayMetrics
            )

            // Set the stroke with the specified width and color
            gradientDrawable.setStroke(5, Color.parseColor(card.color_stroke))

            // rlRide's background is replaced on every bind, so a recycled holder never keeps the
            // previous card's colours.
            val rlRide = binding.rlRide
            rlRide.background = gradientDrawable
            val isLiveJourney = card.live_journey
            val lavLiveRide = binding.lavLiveRide
            val clLiveTag = binding.clLiveTag
            // A live journey shows a white pill with a 3px green stroke and starts the animation;
            // otherwise the tag is removed and the animation cancelled, so a recycled view does
            // not keep playing.
            if (isLiveJourney){
                clLiveTag.visibility = View.VISIBLE
                val gldLiveTag = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#ffffff")
                    )
                )

                gldLiveTag.cornerRadius = 30f
                gldLiveTag.setStroke(3, Color.parseColor("#27B56C"))
                clLiveTag.background = gldLiveTag
                lavLiveRide.playAnimation()
            }
            else{
                clLiveTag.visibility = View.GONE
             lavLiveRide.cancelAnimation()
            }
            // The closure captures this bind's card, so a click always reports the card currently
            // shown in the holder.
            KotlinUtility.setClickListener(holder.itemView, HomePageServiceCardsAdapterHomePageServiceCardsViewHolderHomePageServiceBindingClosure(card, listener))


        }else if(holder is HomePageSingleViewServiceCardHolder) {
            val card = cards[position]
            val binding = holder.binding
            // The icon height is set to 62dp only when the list holds exactly one card.
            if(cards.size == 1) {
               val imageSize = binding.vehicleCategoryIcon
               val params = imageSize.layoutParams
               params.height = Util.dpToPx(62, context).toInt()
              binding.vehicleCategoryIcon.requestLayout()
           }

            // As in the multi-card path, the animation is cancelled when it is hidden so a
            // recycled holder does not keep it running.
            if (card.live_journey) {
                binding.liveAnimation.visibility = View.VISIBLE
                binding.liveAnimation.playAnimation()
            }
            else{

                binding.liveAnimation.visibility = View.GONE
                binding.liveAnimation.cancelAnimation()
            }
            // Same double conversion as the multi-card corner radius: the pixel value of _3sdp is
            // treated as dp and scaled again with system metrics.
            val borderWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                context.resources.getDimension(R.dimen._3sdp),
                Resources.getSystem().displayMetrics
            )

            // This fixed 5 is passed to GradientBackgroundUtil together with the computed value
            // above, the two parsed colours, the raw stroke string and the gradient style, and the
            // result is applied to parentContent.
            val borderWidthOne = 5
            val startColor = Color.parseColor(card.color_one)
            val endColor = Color.parseColor(card.color_two)
            val strokeColor =card.color_stroke
            val gradientStyle = card.gradient_style
           GradientBackgroundUtil.applyGradientBackground(
                borderWidth,
                borderWidthOne,
                intArrayOf(startColor, endColor),
                strokeColor,
                gradientStyle,
                binding.parentContent
            )

           binding.vehicleHeading.text = card.card_title
           binding.vehicleSubTitle.text = card.card_subtitle
            Timber.d("HomePageCardTitle: ${card.card_title} ${card.card_subtitle}")

            // True only when the config exists and showNewResources is true; a null config gives
            // false.
            val useNewResources = appResourceConfig?.showNewResources == true && true
            val iconView: AppCompatImageView = binding.vehicleCategoryIcon
            // With new resources on, each of the three tags loads only its remote icon, and an
            // empty or missing URL starts no request, so the icon keeps whatever it last showed.
            if (useNewResources &&card.tag == "shared") {
                val resourceUrl = appResourceConfig?.urlResources?.quickRideServiceCardIcon
                if(!(resourceUrl.isNullOrEmpty())) {
                    Glide.with(context)
                        .load(resourceUrl)
                        .placeholder(R.drawable.ic_quick_ride_svg)
                        .into(iconView)
                }
            }
            else if(useNewResources && card.tag=="rental")
            {
                val resourceUrl = appResourceConfig?.urlResources?.ltrServiceCardIcon
                if(!(resourceUrl.isNullOrEmpty())){
                Glide.with(context)
                    .load(resourceUrl)
                    .placeholder(R.drawable.ic_rental_svg)
                    .into(iconView)}
            }

            else if(useNewResources && card.tag=="wynn")
            {
                val resourceUrl = appResourceConfig?.urlResources?.wynnServiceCardIcon
                if(!(resourceUrl.isNullOrEmpty())){
                    Glide.with(context)
                        .load(resourceUrl)
                        .placeholder(R.drawable.ic_wynn_svg)
                        .into(iconView)}

            } else {
                // This branch is reached when new resources are off or the tag is not one of the
                // three; it loads image_url only for "shared", "rental" and "wynn", each with its
                // own placeholder, so other tags get no image request.
                if(card.tag == "shared"){
                    Glide.with(context)
                        .load(card.image_url)
                        .placeholder(R.drawable.ic_quick_ride_svg)
                        .into(iconView)
                }

                else if(card.tag == "rental"){
                    Glide.with(context)
                        .load(card.image_url)
                        .placeholder(R.drawable.ic_rental_svg)
                        .into(iconView)
                }
                else if(card.tag == "wynn"){
                    Glide.with(context)
                        .load(card.image_url)
                        .placeholder(R.drawable.ic_wynn_svg)
                        .into(iconView)
                }
            }

            val bottomText = binding.bottomText
            // An empty bottom_text shows "View details", a null one shows an empty string, and
            // anything else is shown as given.
            if(card.bottom_text == ""){
                bottomText.text = "View details"
            }
            else{
                bottomText.text = card.bottom_text ?: ""
            }
            // The bottom text colour is changed only when a colour string is present; otherwise
            // the view keeps its current colour.
            val bottomTextColor : String?= card.bottom_text_color
            if (bottomTextColor != null) {
                bottomText.setTextColor(Color.parseColor(bottomTextColor))
            }

            val show_tag = card.show_tag
            // Unlike the multi-card path, a hidden tag here is GONE, and tag_text_color is parsed
            // without a null or empty check.
            if(show_tag == true){
                val cardTag :AppCompatTextView = binding.cardTag

                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(
                        Color.parseColor(
                            card.tag_bg_color
                        ),
                        Color.parseColor(
                            card.tag_bg_color
                        )
                    )
                )
                gradientDrawable.cornerRadius = 30f
                cardTag.text = card.tag_text
                cardTag.background = gradientDrawable
                cardTag.setTextColor(
                    Color.parseColor(
                        card.tag_text_color
                    )
                )
                cardTag.visibility = View.VISIBLE
            } else {

                binding.cardTag.visibility = View.GONE
            }

            // The click closure captures the card and listener for this bind, as in the multi-card
            // path.
            KotlinUtility.setClickListener(holder.itemView, HomePageServiceCardsAdapterHomePageSingleViewServiceCardHolderHomePageSingleBindingClosure2(card,listener))

        }

    }

    /**
     * Every view type except multi-card is inflated from the single-card layout, so the four
     * single types differ only in the number they carry.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The Context is stored here for later use by onBindViewHolder and by the icon loads.
        context = inflater.context
        return if(viewType == multiCardViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_page_service_card, parent, false)
            val binding = ItemHomePageServiceCardBinding.bind(view)
            // The current list size is stored in the holder as cardCount, which bind uses for text
            // sizes and margins.
            HomePageServiceCardsViewHolder(binding,cards.size)
        }else if(viewType == VIEW_TYPE_SHARED) {
            val binding = ItemHomePageSingleViewServiceCardBinding.inflate(inflater, parent)

            HomePageSingleViewServiceCardHolder(binding)
        }
        else if(viewType == leisureViewType) {
            val binding = ItemHomePageSingleViewServiceCardBinding.inflate(inflater, parent)

            HomePageSingleViewServiceCardHolder(binding)
        }
        else if(viewType == rentalViewType) {
            val binding = ItemHomePageSingleViewServiceCardBinding.inflate(inflater, parent)

            HomePageSingleViewServiceCardHolder(binding)
        }
        else if(viewType == defaultViewType) {
            val binding = ItemHomePageSingleViewServiceCardBinding.inflate(inflater, parent)

            HomePageSingleViewServiceCardHolder(binding)
        } else {
            // Reached only for a number that getItemViewType never returns.
            throw IllegalArgumentException("Invalid view type")
        }


    }


    /**
     * The shared view type is 0, distinct from the instance types 1 to 4.
     */
    companion object {
        private const val VIEW_TYPE_SHARED = 0
    }
    /**
     * Declared inner so the holder classes are tied to this adapter instance; the bind path is
     * chosen by the holder's class.
     */
    inner class HomePageServiceCardsViewHolder(
        val binding:ItemHomePageServiceCardBinding,
        val cardCount: Int) :
        RecyclerView.ViewHolder(binding.rootLayout)


    /**
     * Holds the single-card binding shared by the shared, rental, leisure and default view types.
     */
    inner class HomePageSingleViewServiceCardHolder(
        val binding: ItemHomePageSingleViewServiceCardBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}
