/*
 * Inflates a map-marker tooltip layout, fills it with a title, a travel time and a bike count
 * according to a ToolTipType, and renders it into a BitmapDescriptor for a Google Maps marker. A
 * caller first sets isSmall, bikeCategory and isRiding, then calls setData2, then initialize,
 * which calls buildView. createMarkerBitmap is called last. All methods share the mutable fields,
 * and buildView reads them only when it runs. Data or flags changed after that point take effect
 * only if buildView is called again. navigate opens turn-by-turn navigation to the stored
 * location, and TooltipClickListener receives this instance for that purpose.
 */
package app.talvelor.bike.customView.tooltip

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.util.Util
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import java.text.DecimalFormat
import timber.log.Timber

class ToolTipMarkerCreator {

    init {
        AppConstants.BikeCategory.Miracle.id
    }
    /**
     * Colour passed to drawColor with SRC_IN on each freshly created marker bitmap.
     */
    private val fillColor = Color.WHITE
    /**
     * Only initialize sets this. When it stays null, buildView takes its bare-marker branch,
     * showing only the icon and the bike count.
     */
    private var toolTipType: ToolTipType? = null
    /**
     * When null, setMarkerIcon hides the icon view instead of choosing a drawable.
     */
    var markerStyle: MarkerStyleType? = null
    var activity: FragmentActivity? = null
    private var markerView: View? = null
    private var title: String? = null
    private var subTitle: String? = null
    private var bikeCount: String? = null
    private var latLng: LatLng? = null
    /**
     * isRiding, bikeCategory and isSmall are read inside buildView, so they must be assigned
     * before initialize or followed by a new buildView call.
     */
    var isRiding = false
    var bikeCategory = 0
    var isSmall = false
    /**
     * Read once from remote config when the instance is constructed, so later config updates do
     * not reach an existing creator.
     */
    private val isIplMarkerSet: Boolean = YuluConsumerApplication.getInstance().remoteConfig
        .getBoolean("IPL_MARKER_SET")


    /**
     * @param toolTipType  used to identify which tooltip to build
     * @param markerStyle  used to identify which marker to use as default e.g. Red marker or bike marker or any other
     */
    fun initialize(activity: FragmentActivity, toolTipType: ToolTipType, markerStyle: MarkerStyleType) {
        // initialize stores its arguments before buildView reads them. Data from setData2 must
        // already be present, or the type-specific checks in buildView throw.
        this.toolTipType = toolTipType
        this.markerStyle = markerStyle
        this.activity = activity
        buildView()
    }

    /**
     * this function will create a bitmap from tooltip view once set data
     * @return A [BitmapDescriptor] converted from the given tooltip view.
     */
    fun createMarkerBitmap(): BitmapDescriptor? {
        // Returns null when buildView produced no view, for example because activity was null.
        if (markerView != null) {
            // UNSPECIFIED lets the layout take its natural wrap size, because it has no parent to
            // constrain it.
            markerView?.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            markerView?.layout(0, 0, markerView?.measuredWidth ?: 0, markerView?.measuredHeight?:0)
            markerView?.buildDrawingCache()
            // The bitmap matches the measured view exactly. A view measuring zero in either
            // dimension makes createBitmap throw IllegalArgumentException.
            val bitmap = Bitmap.createBitmap(
                markerView?.measuredWidth?:0,
                markerView?.measuredHeight?:0, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            canvas.drawColor(fillColor, PorterDuff.Mode.SRC_IN)
            val drawable = markerView?.background
            drawable?.draw(canvas)
            // The background is drawn first and the view tree on top, so the tooltip shape sits
            // under the text and icons.
            markerView?.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        return null
    }

    /**
     * Stores the location, title, sub-title and bike count used when building the tooltip view.
     */
    fun setData2(latLng: LatLng?, title: String?, subTitle: String?, bikeCount: String?) {
        // Only stores values. It does not rebuild the view, so the text does not change until
        // buildView runs again.
        this.title = title
        this.subTitle = subTitle
        this.bikeCount = bikeCount
        this.latLng = latLng
    }

    /**
     *  this function will set the icon in tooltip view according to the marker style
     */
    private fun setMarkerIcon(iconImageView: AppCompatImageView) {
        when (markerStyle) {
            MarkerStyleType.RED_DOT -> {
                iconImageView.setImageResource(R.drawable.ic_red_pin)
            }
            MarkerStyleType.RED_MARKER_GENERIC -> {
                iconImageView.setImageResource(R.drawable.ic_map_pin)
            }
            MarkerStyleType.YULU_MARKER -> {
                // Because both isIplMarkerSet branches pick the same drawable, only bikeCategory
                // decides. A value of 1 gives the private marker, and any other value gives the v3
                // marker.
                when (bikeCategory != 1) {
                    true -> {
                        when (isIplMarkerSet) {
                            true -> {
                                iconImageView.setImageResource(R.drawable.ic_yulu_marker_v3)
                            }
                            false -> {
                                iconImageView.setImageResource(R.drawable.ic_yulu_marker_v3)
                            }
                        }
                    }
                    false -> {
                        when (isIplMarkerSet) {
                            true -> {
                                iconImageView.setImageResource(R.drawable.ic_yulu_marker_private_v5)
                            }
                            false -> {
                                iconImageView.setImageResource(R.drawable.ic_yulu_marker_private_v5)
                            }
                        }
                    }
                }
            }
            // With no marker style set, the icon view is hidden rather than left showing the
            // layout's default image.
            null -> {
                iconImageView.visibility = View.GONE
            }
        }
    }

    /**
     * On navigate icon clicked open google map and navigate to the marker location
     */
    fun navigate() {
        // Without a stored location, nothing is launched.
        val latLng = this.latLng ?: return
        val gmmIntentUri: Uri = Uri.parse(
            "google.navigation:q=${latLng.latitude},${latLng.longitude}"
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Make the Intent explicit by setting the Google Maps package
        if (activity != null) {
            val context: Context = activity!!
            // Attempt to start an activity that can handle the Intent
            if (context.packageManager != null) {
                // The intent is pinned to the Google Maps package and started only when
                // Util.isGoogleMapsInstalled reports true. Otherwise the call does nothing.
                if (Util.isGoogleMapsInstalled(context)) {
                    mapIntent.setPackage("com.google.android.apps.maps")
                    activity?.startActivity(mapIntent)
                }
            }
        }
    }

    /**
     * This function will inflate a custom view to be built as bitmap as marker
     */
    fun buildView() {
        // The flag is copied once, so the layout choice uses the value held when this call starts.
        val isSmall: Boolean = this.isSmall
        val context: Context? = activity
        markerView = when {
            // With no activity there is nothing to inflate from, so markerView becomes null and
            // every later step is skipped.
            context == null -> null
            // isSmall is tested before the type, so a small marker always uses
            // tooltip_marker_small, even for NEAREST_ZONE. That layout is then filled by the same
            // type branches below.
            isSmall -> {
                val inflater: LayoutInflater? = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                inflater?.inflate(R.layout.tooltip_marker_small, null)
            }
            toolTipType == ToolTipType.NEAREST_ZONE -> {
                val inflater: LayoutInflater? = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                Toast.makeText(context, "tooltip_nearest_zone_marker", Toast.LENGTH_SHORT)
                inflater?.inflate(R.layout.tooltip_nearest_zone_marker, null)
            }
            else -> {
                val inflater: LayoutInflater? = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                Toast.makeText(context, "tooltip_marker", Toast.LENGTH_SHORT)
                inflater?.inflate(R.layout.tooltip_marker, null)
            }
        }
        if (markerView != null) {
            // These non-null assertions sit outside the try, so an inflated layout lacking any of
            // the six ids throws to the caller instead of being caught below.
            val tooltipParentLayout: RelativeLayout = markerView!!.findViewById<RelativeLayout>(R.id.rl_tooltip_parent)!!
            val titleTextView: AppCompatTextView = markerView!!.findViewById<AppCompatTextView>(R.id.tv_title)!!
            val subtitleTextView: AppCompatTextView = markerView!!.findViewById<AppCompatTextView>(R.id.tv_sub_title)!!
            val navigateImageView: AppCompatImageView = markerView!!.findViewById<AppCompatImageView>(R.id.iv_navigate)!!
            val iconImageView: AppCompatImageView = markerView!!.findViewById<AppCompatImageView>(R.id.iv_maker_type)!!
            val bikeCountTextView: AppCompatTextView = markerView!!.findViewById<AppCompatTextView>(R.id.tv_bike_count)!!
            try {
                // when(true) runs only the first branch whose condition holds. Types not listed
                // fall to the empty else branch and keep the layout as inflated.
                when (true){
                    (toolTipType == ToolTipType.WALKING_TIME) -> {
                        tooltipParentLayout.setBackgroundResource(
                            R.drawable.ic_tooltip_back
                        )
                        titleTextView.visibility = View.GONE
                        navigateImageView.visibility = View.GONE
                        iconImageView.visibility = View.GONE
                        bikeCountTextView.visibility = View.GONE
                        subtitleTextView.visibility = View.VISIBLE

                        // subTitle is parsed as minutes and formatted with "#.##", so "3.14159"
                        // shows as bold "3.14" min to walk. A missing subTitle throws
                        // NullPointerException, which the catch below handles. A non-numeric
                        // subTitle throws NumberFormatException, which escapes the catch.
                        subTitle?.let { subTitle ->
                            subtitleTextView.text =
                                Util.fromHtml("<b>" + DecimalFormat("#.##").format(subTitle.toDouble()) + "</b> min to walk")
                        } ?: throw NullPointerException("Please set the value of setData(). as sub-title is required to inflate the bitmap - WALKING_TIME require time to reach")
                    }
                    (toolTipType == ToolTipType.ONLY_ADDRESS) -> {
                        tooltipParentLayout.setBackgroundResource(
                            R.drawable.ic_tooltip_large_grey
                        )
                        titleTextView.visibility = View.VISIBLE
                        titleTextView.maxLines = 2
                        // The width is in pixels from the dp_100 dimension, with 200 used only
                        // when activity or its resources are null.
                        titleTextView.width = activity?.resources?.getDimensionPixelSize(R.dimen.dp_100)?:200
                        navigateImageView.visibility = View.GONE
                        iconImageView.visibility = View.VISIBLE
                        // Category 1 hides the bike count. Nothing later in this branch sets the
                        // count visible again.
                        if (bikeCategory == 1) {
                            bikeCountTextView.visibility = View.GONE
                        } else {
                            bikeCountTextView.visibility = View.VISIBLE
                        }
                        subtitleTextView.visibility = View.VISIBLE
                        // Each null check throws before later fields are filled, so a missing
                        // title leaves the subtitle and icon unset once the catch swallows the
                        // exception.
                        title?.let {title ->
                            titleTextView.text = title
                        } ?: throw NullPointerException("Please set the value of setData(). as title is required to inflate the bitmap - ONLY_ADDRESS require time to reach, latitude and longitude, bike count and time to reach")

                        subTitle?.let { subTitle ->
                            subtitleTextView.text = DecimalFormat("#.##").format(subTitle.toDouble()) + " min to ride"
                        } ?: throw NullPointerException("Please set the value of setData(). as sub-title is required to inflate the bitmap - ONLY_ADDRESS require time to reach, latitude and longitude, bike count and time to reach")
                        setMarkerIcon(iconImageView)
                    }
                    (toolTipType == ToolTipType.ADDRESS_TO_NAVIGATION) -> {
                        tooltipParentLayout.setBackgroundResource(
                            R.drawable.ic_large_tooltip
                        )
                        titleTextView.visibility = View.VISIBLE
                        titleTextView.width = activity?.resources?.getDimensionPixelSize(R.dimen.dp_100)?:200
                        navigateImageView.visibility = View.VISIBLE
                        iconImageView.visibility = View.VISIBLE
                        if (bikeCategory == 1) {
                            bikeCountTextView.visibility = View.GONE
                        } else {
                            bikeCountTextView.visibility = View.VISIBLE
                        }
                        subtitleTextView.visibility = View.VISIBLE
                        // The navigate button gets a TooltipClickListener holding this creator and
                        // the int 0. The NEAREST_ZONE branch passes 1 instead.
                        navigateImageView.setOnClickListener(TooltipClickListener(this,0))
                        title?.let {title ->
                            titleTextView.text = title
                        } ?: throw NullPointerException("Please set the value of setData(). as title is required to inflate the bitmap - ADDRESS_TO_NAVIGATION require time to reach, latitude and longitude, bike count and time to reach")
                        // A subTitle equal to 0.0 hides the line. Otherwise isRiding picks the
                        // suffix, so "4.5" shows as bold "4.5" min walk when not riding, or bold
                        // "4.5" min when riding.
                        subTitle?.let {subTitle ->
                            if(subTitle.toDouble() == 0.0){
                                subtitleTextView.visibility = View.GONE
                            } else{
                                if (!isRiding) {
                                    subtitleTextView.text =
                                        Util.fromHtml("<b>" + DecimalFormat("#.##").format(subTitle.toDouble()) + "</b> min walk")
                                }else{
                                    subtitleTextView.text =
                                        Util.fromHtml("<b>" + DecimalFormat("#.##").format(subTitle.toDouble()) + "</b> min")
                                }
                            }
                        } ?: throw NullPointerException("Please set the value of setData(). as sub-title is required to inflate the bitmap - ADDRESS_TO_NAVIGATION require time to reach, latitude and longitude, bike count and time to reach")
                        // The trimmed value is parsed as Int. For example, " 8 " gives 8 and shows
                        // "5+", "3" shows "3", and "0" or a negative value hides the count.
                        // Non-integer text throws NumberFormatException, which is not caught here.
                        bikeCount?.let { bikeCount ->
                            if (bikeCount.trim { it <= ' ' }.toInt() > 5) {
                                bikeCountTextView.text = "5+"
                            } else {
                                if (bikeCount.trim { it <= ' ' }.toInt() > 0) {
                                    bikeCountTextView.text = bikeCount
                                } else {
                                    bikeCountTextView.visibility = View.GONE
                                }
                            }
                        } ?: throw NullPointerException("Please set the value of setData(). as bike count is required to inflate the bitmap - ADDRESS_TO_NAVIGATION require time to reach, latitude and longitude, bike count and time to reach")
                        Timber.e("init listner")
                        setMarkerIcon(iconImageView)
                    }
                    (toolTipType == ToolTipType.NEAREST_ZONE) -> {
                        // Unlike the other typed branches, this one keeps the background from the
                        // inflated layout, and it writes plain text instead of HTML-bolded
                        // minutes.
                        titleTextView.width = activity?.resources?.getDimensionPixelSize(R.dimen.dp_100)?:200
                        navigateImageView.visibility = View.VISIBLE
                        iconImageView.visibility = View.VISIBLE
                        if (bikeCategory == 1) {
                            bikeCountTextView.visibility = View.GONE
                        } else {
                            bikeCountTextView.visibility = View.VISIBLE
                        }
                        subtitleTextView.visibility = View.VISIBLE
                        // The same navigate wiring as ADDRESS_TO_NAVIGATION, but with 1 as the
                        // listener's int argument.
                        navigateImageView.setOnClickListener(TooltipClickListener(this,1))
                        title?.let {title ->
                            titleTextView.text = title
                        } ?: throw NullPointerException("Please set the value of setData(). as title is required to inflate the bitmap - ADDRESS_TO_NAVIGATION require time to reach, latitude and longitude, bike count and time to reach")
                        subTitle?.let {subTitle ->
                            if(subTitle.toDouble() == 0.0){
                                subtitleTextView.visibility = View.GONE
                            } else{
                                if (!isRiding) {
                                    subtitleTextView.text = DecimalFormat("#.##").format(subTitle.toDouble()) + " min walk"
                                }else{
                                    subtitleTextView.text = DecimalFormat("#.##").format(subTitle.toDouble()) + " min"
                                }
                            }
                        } ?: throw NullPointerException("Please set the value of setData(). as sub-title is required to inflate the bitmap - ADDRESS_TO_NAVIGATION require time to reach, latitude and longitude, bike count and time to reach")
                        // The same bike-count rule applies here: above 5 shows "5+", 1 to 5 shows
                        // the text as given, and 0 or below hides it.
                        bikeCount?.let { bikeCount ->
                            if (bikeCount.trim { it <= ' ' }.toInt() > 5) {
                                bikeCountTextView.text = "5+"
                            } else {
                                if (bikeCount.trim { it <= ' ' }.toInt() > 0) {
                                    bikeCountTextView.text = bikeCount
                                } else {
                                    bikeCountTextView.visibility = View.GONE
                                }
                            }
                        } ?: throw NullPointerException("Please set the value of setData(). as bike count is required to inflate the bitmap - ADDRESS_TO_NAVIGATION require time to reach, latitude and longitude, bike count and time to reach")
                        Timber.e("init listner")
                        setMarkerIcon(iconImageView)
                    }
                    (toolTipType == null) -> {
                        // The tooltip container is hidden, leaving the icon and the bike count as
                        // the marker's only visible parts.
                        tooltipParentLayout.visibility = View.GONE
                        titleTextView.visibility = View.GONE
                        navigateImageView.visibility = View.GONE
                        iconImageView.visibility = View.VISIBLE
                        subtitleTextView.visibility = View.GONE
                        // Here a null count hides the view instead of throwing. There is no check
                        // for values above zero, so "0" is shown as "0", while "7" still becomes
                        // "5+".
                        bikeCount?.let { bikeCount ->
                            bikeCountTextView.visibility = View.VISIBLE
                            if (bikeCount.trim { it <= ' ' }.toInt() > 5) {
                                bikeCountTextView.text = "5+"
                            } else
                                bikeCountTextView.text = bikeCount
                        } ?: run {
                            bikeCountTextView.visibility = View.GONE
                        }

                        setMarkerIcon(iconImageView)
                    }
                    else -> {}
                }
            } catch (exception: NullPointerException) {
                // Only the NullPointerExceptions raised by missing data land here. The view keeps
                // whatever was set before the throw and can still be turned into a bitmap.
                exception.printStackTrace()
            }
        }
    }

}
