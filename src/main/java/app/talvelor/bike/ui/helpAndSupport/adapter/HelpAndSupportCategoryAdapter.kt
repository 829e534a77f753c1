/*
 * Renders a help-and-support screen from one mixed list in which marker strings and model objects
 * each pick a row layout. getItemViewType maps every entry to a number from 0 to 9,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the entry to a
 * private extension function. Those functions fill in text, images and colours, then attach click
 * listeners built from the shared CallBackCatAdapter, the row position and a numeric code. The
 * grid row takes no data from its own entry; it shows extraItems through one lazily built nested
 * adapter.
 */
package app.talvelor.bike.ui.helpAndSupport.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemChatWithUsBinding
import app.talvelor.bike.databinding.ItemFaultyVehicleBinding
import app.talvelor.bike.databinding.ItemHelpSubHeadingBinding
import app.talvelor.bike.databinding.ItemHelpSubListBinding
import app.talvelor.bike.databinding.ItemHelpSupportMainGridListBinding
import app.talvelor.bike.databinding.ItemHowCanWeHelpYouBinding
import app.talvelor.bike.databinding.ItemHowToUseVehicleOptionBinding
import app.talvelor.bike.databinding.ItemLastOrOngoingRideBinding
import app.talvelor.bike.databinding.ItemZonePlusBinding
import app.talvelor.bike.databinding.RefundStatusHelpndsupportPageBinding
import app.talvelor.bike.lease.models.BikeSwapBannerDetails
import app.talvelor.bike.models.Config
import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideModel
import app.talvelor.bike.models.sdModels.SDRefundNudge
import app.talvelor.bike.roomDb.entity.Faq_top_question
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.HelpCategoryClickListener
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter
import app.talvelor.bike.util.GradientBackgroundUtil
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util

import com.bumptech.glide.Glide

import java.util.LinkedList

/**
 * items is read at every call rather than copied, so its size and order at the moment of each call
 * decide which rows exist and what they show.
 */
class HelpAndSupportCategoryAdapter(
    val items: LinkedList<Any>,
    val extraItems: ArrayList<Any>,
    val callback: CallBackCatAdapter
) : RecyclerView.Adapter<HelpAndSupportCategoryAdapter.BaseViewHolder<*>>() {
    /**
     * Built on the first bind of a grid row, then the same instance is reused on every later bind,
     * so every grid row shares one adapter over extraItems.
     */
    val gridAdapter by lazy { GridMainCategoryAdapter(extraItems, CategoryAdapterCallBack(this)) }

    /**
     * Entries equal to these strings choose their row type. RECOMMENDED_HELP and ALL_CATEGORY both
     * become heading rows that show the string itself.
     */
    companion object {
        private const val HOW_CAN_WE_HELP_SEARCH = "SEARCH"
        private const val RECOMMENDED_HELP = "Recommended help"
        private const val ALL_CATEGORY = "All categories"
        private const val HOW_TO_USE_OPTION = "HOW_TO_USE"
        private const val GRID_MAIN_VIEW = "GRID_MAIN_VIEW"
        private const val CHAT_WITH_US = "CHAT"
        private const val ZONE_PLUS = "ZONE_PLUS"
    }

    /**
     * T is not used in the class body; it only records which entry type each holder shows, and the
     * adapter itself works with BaseViewHolder<*>.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SearchViewHolder(val binding: ItemHowCanWeHelpYouBinding) :
        BaseViewHolder<String>(binding.root)

    inner class ChatViewHolder(val binding: ItemChatWithUsBinding) :
        BaseViewHolder<String>(binding.root)

    inner class LastOrOngoingRideViewHolder(val binding: ItemLastOrOngoingRideBinding) :
        BaseViewHolder<RecentRideModel>(binding.root)

    inner class HowToUseViewHolder(val binding: ItemHowToUseVehicleOptionBinding) :
        BaseViewHolder<String>(binding.root)

    inner class TitleViewHolder(val binding: ItemHelpSubHeadingBinding) :
        BaseViewHolder<String>(binding.root)

    inner class MainViewHolder(val binding: ItemHelpSubListBinding) :
        BaseViewHolder<Any>(binding.root)

    inner class GridMainViewHolder(val binding: ItemHelpSupportMainGridListBinding) :
        BaseViewHolder<Any>(binding.root)

    inner class ZonePlusCardViewHolder(val binding: ItemZonePlusBinding) :
        BaseViewHolder<Any>(binding.root)

    inner class FaultyVehicleViewHolder(val binding: ItemFaultyVehicleBinding) :
        BaseViewHolder<Any>(binding.root)

    inner class RefundStatusViewHolder(val binding: RefundStatusHelpndsupportPageBinding) :
        BaseViewHolder<SDRefundNudge>(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * Checks run top to bottom and the first match wins. Plain == on an Any entry falls back to
     * equals, so a String equal to a marker matches. Any entry that matches nothing, such as a
     * Faq_top_question or an unknown string, becomes type 3. For example, "All categories" gives
     * 2, a SDRefundNudge gives 8 and a BikeSwapBannerDetails gives 6. The numbers must stay in
     * step with onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] == HOW_CAN_WE_HELP_SEARCH -> 0
            items[position] is RecentRideModel -> 1
            items[position] is SDRefundNudge -> 8
            items[position] == ZONE_PLUS -> 9
            items[position] is BikeSwapBannerDetails -> 6
            items[position] == HOW_TO_USE_OPTION -> 4
            items[position] is String && (items[position] == RECOMMENDED_HELP || items[position] == ALL_CATEGORY) -> 2
            items[position] is String && items[position] == GRID_MAIN_VIEW -> 5
            items[position] is String && items[position] == CHAT_WITH_US -> 7
            else -> 3
        }
    }

    /**
     * Dispatch goes by holder class, and each branch reads items[position] again. The casts for
     * ride and refund rows hold only because getItemViewType gives those holders only to
     * RecentRideModel and SDRefundNudge entries. The faulty-vehicle and zone rows pass the bind
     * position; the other rows pass holder.adapterPosition.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is SearchViewHolder -> {
                val headerTitle = items[position].toString()
                holder.bindSearch(headerTitle, holder.adapterPosition, callback)
            }
            is ChatViewHolder -> {
                val chatType = items[position].toString()
                holder.bindChat(chatType, holder.adapterPosition, callback)
            }
            is LastOrOngoingRideViewHolder -> {
                val model = items[position] as RecentRideModel
                holder.bindRide(model, holder.adapterPosition, callback)
            }
            is HowToUseViewHolder -> {
                val headerTitle = items[position].toString()
                holder.bindHowToUse(headerTitle, holder.adapterPosition, callback)
            }
            is TitleViewHolder -> {
                val title = items[position].toString()
                holder.bindTitle(title, holder.adapterPosition, callback)
            }
            is MainViewHolder -> {
                val data = items[position]
                holder.bindMainView(data, holder.adapterPosition, callback)
            }
            is GridMainViewHolder -> {
                // The grid row ignores its own entry and shows extraItems through the shared
                // gridAdapter.
                holder.bindGridLayout(gridAdapter)
            }
            is FaultyVehicleViewHolder -> {
                val data = items[position]
                holder.bindRefundNudgerLayout(data, position, callback)
            }
            is ZonePlusCardViewHolder -> {
                val data = items[position]
                holder.bindZonePlusLayout(data, position, callback)
            }
            is RefundStatusViewHolder -> {
                val data = items[position] as SDRefundNudge
                holder.bindRefundStatusViewHolder(data, holder.adapterPosition, callback)
            }
        }
    }

    /**
     * Each number here has to match the one getItemViewType returns for the same kind of entry.
     * Any other number throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = ItemHowCanWeHelpYouBinding.inflate(inflater, parent, false)
                SearchViewHolder(binding)
            }
            1 -> {
                val binding = ItemLastOrOngoingRideBinding.inflate(inflater, parent, false)
                LastOrOngoingRideViewHolder(binding)
            }
            2 -> {
                val binding = ItemHelpSubHeadingBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            3 -> {
                val binding = ItemHelpSubListBinding.inflate(inflater, parent, false)
                MainViewHolder(binding)
            }
            4 -> {
                val binding = ItemHowToUseVehicleOptionBinding.inflate(inflater, parent, false)
                HowToUseViewHolder(binding)
            }
            5 -> {
                val binding =
                    ItemHelpSupportMainGridListBinding.inflate(inflater, parent, false)
                GridMainViewHolder(binding)
            }
            6 -> {
                val binding = ItemFaultyVehicleBinding.inflate(inflater, parent, false)
                FaultyVehicleViewHolder(binding)
            }
            7 -> {
                val binding = ItemChatWithUsBinding.inflate(inflater, parent, false)
                ChatViewHolder(binding)
            }
            8 -> {
                val binding = RefundStatusHelpndsupportPageBinding.inflate(inflater, parent, false)
                RefundStatusViewHolder(binding)
            }
            9 -> {
                val binding = ItemZonePlusBinding.inflate(inflater, parent, false)
                ZonePlusCardViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Only the rlZonePlus area is wired. Its click goes through
     * KotlinUtility.setSafeOnClickListener, using a closure that carries the callback, the entry
     * and the position.
     */
    private fun ZonePlusCardViewHolder.bindZonePlusLayout(
        data: Any, adapterPosition: Int, callback: CallBackCatAdapter,
    ) {
        KotlinUtility.setSafeOnClickListener(
            binding.rlZonePlus,
            HelpAndSupportCategoryAdapterZonePlusCardViewHolderBindClosure(callback, data, adapterPosition)
        )
    }

    /**
     * Styling runs only when the entry is a BikeSwapBannerDetails, but the click listener at the
     * end is attached for any entry. Every colour string passes through Color.parseColor, which
     * throws on text it cannot parse, so the banner data must carry valid colour strings.
     */
    private fun FaultyVehicleViewHolder.bindRefundNudgerLayout(
        data: Any, adapterPosition: Int, callback: CallBackCatAdapter,
    ) {
        val context: Context = itemView.context
        if (data is BikeSwapBannerDetails) {
            // ic_caution stands in both while the icon loads and when icon_url is null.
            Glide.with(context)
                .load(data.icon_url)
                .placeholder(R.drawable.ic_caution)
                .fallback(R.drawable.ic_caution)
                .into(binding.ivCaution)
            binding.tvFreeSwapTitle.text = data.vehicle_swap_title
            // A null or empty subtitle removes the description from the layout instead of leaving
            // an empty line.
            if (!data.vehicle_swap_subtitle.isNullOrEmpty()) {
                binding.tvFreeSwapDescription.text = data.vehicle_swap_subtitle
                binding.tvFreeSwapDescription.visibility = View.VISIBLE
            } else {
                binding.tvFreeSwapDescription.visibility = View.GONE
            }

            if (!data.vehicle_swap_tag.isNullOrEmpty()) {
                binding.tvSwapTag.visibility = View.GONE
                binding.tvSwapTag.text = data.vehicle_swap_tag
                if (!data.vehicle_swap_tag_color.isNullOrEmpty()) {
                    binding.tvSwapTag.setTextColor(Color.parseColor(data.vehicle_swap_tag_color))
                }
                if (!data.vehicle_swap_tag_back_color.isNullOrEmpty()) {
                    binding.tvSwapTag.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(data.vehicle_swap_tag_back_color))
                }
            } else {
                binding.tvSwapTag.visibility = View.GONE
            }
            // A gradient is applied only with at least two colours, and only the first two are
            // used. Three colours use indexes 0 and 1. One colour leaves the card's layout
            // background unchanged. The orientation falls back to "left_right" when gradient_style
            // is null, and the stroke is always 5 wide and white.
            if (data.card_background_colors != null && data.card_background_colors!!.isNotEmpty() && data.card_background_colors!!.size > 1) {
                val cornerRadius = itemView.resources.getDimension(R.dimen._5sdp)
                val strokeWidth = 5
                val gradientColors =
                    intArrayOf(
                        Color.parseColor(data.card_background_colors!![0]),
                        Color.parseColor(data.card_background_colors!![1])
                    )
                val strokeColor = "#ffffff"
                val orientation = data.gradient_style ?: "left_right"
                GradientBackgroundUtil.applyGradientBackground(
                    cornerRadius,
                    strokeWidth,
                    gradientColors,
                    strokeColor,
                    orientation,
                    binding.cardLayout
                )
            }
        }
        // The whole row is clickable, and the closure receives the raw entry, whatever its type.
        KotlinUtility.setSafeOnClickListener(
            itemView,
            HelpAndSupportCategoryAdapterFaultyVehicleViewHolderBindClosure2(callback, data, adapterPosition)
        )
    }

    /**
     * Fills the refund-status card. The header is forced visible on every bind. The icon loads
     * only when icon_image is non-empty, and ic_ico_failed appears if that load fails.
     */
    private fun RefundStatusViewHolder.bindRefundStatusViewHolder(
        data: SDRefundNudge, adapterPosition: Int, callback: CallBackCatAdapter,
    ) {
        val ivRetryBtn: ImageView = binding.ivRetryBtn
        val tvRetryBtn: TextView = binding.tvRetryBtn
        binding.tvRefundHeader.visibility = View.VISIBLE
        if (!data.icon_image.isNullOrEmpty()) {
            Glide.with(itemView.context)
                .load(data.icon_image)
                .error(R.drawable.ic_ico_failed)
                .centerInside()
                .into(binding.ivSD)
        }
        binding.tvSdStatus.text = data.title
        if (!data.titleColor.isNullOrEmpty()) {
            binding.tvSdStatus.setTextColor(Color.parseColor(data.titleColor))
        }
        // Title and subtitle colours change only when a colour string is given; otherwise the
        // layout colours stay.
        binding.tvSdStatusDate.text =
            data.subTitle
        if (!data.subTitleColor.isNullOrEmpty()) {
            binding.tvSdStatusDate.setTextColor(Color.parseColor(data.subTitleColor))
        }

        data.value
        // Only null hides the label, so an empty value still shows an empty label with the padded
        // icon. With a label, the icon gets padding 20, 15, 5, 15 and loads cta_url with no error
        // image. Without one, the padding is zero and ic_retry_24_x_24 appears when the load
        // fails.
        if (data.value != null) {
            tvRetryBtn.visibility = View.VISIBLE
            ivRetryBtn.setPadding(20, 15, 5, 15)
            tvRetryBtn.text = data.value
            // The label keeps its layout colour when no valueColor is given.
            if (!data.valueColor.isNullOrEmpty()) {
                tvRetryBtn.setTextColor(Color.parseColor(data.valueColor))
            }
            Glide.with(itemView.context).load(data.cta_url).into(ivRetryBtn)
        } else {
            tvRetryBtn.visibility = View.GONE
            ivRetryBtn.setPadding(0, 0, 0, 0)
            Glide.with(itemView.context).load(data.cta_url).error(R.drawable.ic_retry_24_x_24)
                .fitCenter().into(ivRetryBtn)
        }
        // The row opens the action with code 4 only when cta_action is set; otherwise this method
        // attaches no listener.
        if (data.cta_action != null) {
            itemView.setOnClickListener(RechargeChipClickListener(callback, data, adapterPosition, 4))
        } else {
            tvRetryBtn.isClickable = true
        }
    }

    /**
     * Only the search field is clickable. It passes the marker string and code 0 to
     * CategoryClickListener.
     */
    private fun SearchViewHolder.bindSearch(
        title: String, position: Int,
        callback: CallBackCatAdapter,
    ) {
        binding.tvSearch.setOnClickListener(CategoryClickListener(callback, title, position, 0))
    }

    /**
     * The whole row sends code 1 with the position; the title is not passed on.
     */
    private fun ChatViewHolder.bindChat(
        title: String, position: Int,
        callback: CallBackCatAdapter,
    ) {
        itemView.setOnClickListener(HelpCategoryClickListener(callback, position, 1))
    }

    /**
     * Every access to model.data uses !!, so a RecentRideModel with null data throws a
     * NullPointerException here. A ride_status of exactly "live" counts as ongoing; any other
     * value, including null, shows the last-ride layout.
     */
    private fun LastOrOngoingRideViewHolder.bindRide(
        model: RecentRideModel,
        position: Int,
        callback: CallBackCatAdapter,
    ) {
        val context = itemView.context
        val isOnGoingRide = (model.data!!.ride_status == "live")

        if (isOnGoingRide) {
            binding.tvRideStatus.visibility = View.GONE
            binding.tvRideTime.text = context.getString(R.string.you_have_an_ongoing_ride)
            binding.tvRideTime.setTextColor(ContextCompat.getColor(context, R.color.c_green))
        } else {
            binding.tvRideStatus.visibility = View.VISIBLE
            binding.tvRideTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.c_app_blue
                )
            )
            // A ride counts as today when Util.getTodayKey() equals the timestamp formatted as
            // yyyyMMdd, so both must use that form. On a match the text is the today string
            // followed by the ", hh:mm aa" time. Otherwise it uses the "dd MMM yy, hh:mm aa"
            // pattern.
            if (Util.getTodayKey() == Util.formatDateWithPattern(model.data!!.timestamp, "yyyyMMdd"))
                binding.tvRideTime.text =
                    context.getString(R.string.today) + Util.formatDateWithPattern(
                        model.data!!.timestamp,
                        ", hh:mm aa"
                    )
            else
                binding.tvRideTime.text =
                    Util.formatDateWithPattern(model.data!!.timestamp, "dd MMM yy, hh:mm aa")
            binding.tvRideStatus.setBackgroundResource(R.drawable.ic_orange_rectangle_back)
            binding.tvRideStatus.text = context.getString(R.string.last_ride)
            // The amount is formatted through the txt_rupee_two_decimals string resource. It is
            // shown only for finished rides.
            binding.tvAmount.text = String.format(
                context.getString(R.string.txt_rupee_two_decimals),
                model.data!!.amount
            )
            binding.tvAmount.visibility = View.VISIBLE
        }

        binding.tvVehicleNumber.text =
            String.format(
                "%s %s",
                context.getString(R.string.bike_no),
                model.data!!.bike_name
            )
        // Category 3 gets the miracle placeholder, and every other category gets the move
        // placeholder.
        if (model.data!!.bike_category == 3) {
            binding.ivBike.setImageResource(R.drawable.ic_miracle_placeholder)
        } else {
            binding.ivBike.setImageResource(R.drawable.ic_move_placeholder)
        }
        // A tap on the row sends the model with code 2. The view-all link sends only the position
        // with code 4.
        itemView.setOnClickListener(RechargeChipClickListener(callback, model, position, 2))
        binding.tvViewAllRides.setOnClickListener(
            HelpCategoryClickListener(
                callback,
                position,
                4
            )
        )
    }

    /**
     * Row visibility comes from the stored app config. With no config or no getAllConfig list,
     * both options keep their current visibility.
     */
    private fun HowToUseViewHolder.bindHowToUse(
        title: String, position: Int,
        callback: CallBackCatAdapter,
    ) {
        val context = itemView.context
        val appConfigResponse = LocalStorage.getInstance(context).appConfig
        if (appConfigResponse != null && appConfigResponse.getAllConfig != null) {
            for (config: Config in appConfigResponse.getAllConfig!!) {
                if (config.attribute == "bikeCategory") {
                    try {
                        // The cast is unchecked, so a value that is not an ArrayList throws here
                        // and the catch shows both options. A non-number element would fail later,
                        // at toInt, and lands in the same catch. Worked values: [1.0, 3.0] shows
                        // both; [1.0] hides viewMiracle; [3.0] hides viewMove; [2.0] changes
                        // nothing.
                        val bikeCategoriesConfig = config.value as ArrayList<Double>
                        if (bikeCategoriesConfig.size > 1) {
                            binding.viewMiracle.visibility = View.VISIBLE
                            binding.viewMove.visibility = View.VISIBLE
                        } else {
                            for (bikeCategory in bikeCategoriesConfig) {
                                when (bikeCategory.toInt()) {
                                    1 -> binding.viewMiracle.visibility = View.GONE
                                    3 -> binding.viewMove.visibility = View.GONE
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        binding.viewMiracle.visibility = View.VISIBLE
                        binding.viewMove.visibility = View.VISIBLE
                    }
                }
            }
        }
        // The two options report codes 2 and 3 with the same position, so the receiver tells them
        // apart by code.
        binding.viewMiracle.setOnClickListener(
            HelpCategoryClickListener(callback, position, 2)
        )
        binding.viewMove.setOnClickListener(
            HelpCategoryClickListener(
                callback,
                position,
                3
            )
        )
    }

    /**
     * Heading rows show their marker string. A tap sends that string with code 1.
     */
    private fun TitleViewHolder.bindTitle(
        title: String, position: Int,
        callback: CallBackCatAdapter,
    ) {
        binding.titleText.text = title

        itemView.setOnClickListener(CategoryClickListener(callback, title, position, 1))
    }

    /**
     * Text is set only for a Faq_top_question; other entries leave subtitleText as it is. A tap
     * sends the raw entry with code 3.
     */
    private fun MainViewHolder.bindMainView(
        client: Any, position: Int,
        callback: CallBackCatAdapter,
    ) {

        if (client is Faq_top_question) {
            binding.subtitleText.text = client.text
        }
        itemView.setOnClickListener(RechargeChipClickListener(callback, client, position, 3))
    }

    /**
     * Each bind installs a new two-column GridLayoutManager but reuses the shared gridAdapter.
     */
    private fun GridMainViewHolder.bindGridLayout(gridAdapter: GridMainCategoryAdapter) {
        binding.secondaryGridList.layoutManager =
            GridLayoutManager(itemView.context, 2)
        binding.secondaryGridList.adapter = gridAdapter
    }


}
