/*
 * Renders the icon for one map element by inflating item_marker_icon and filling its count text
 * and zone image. It then measures the view at its natural size and draws it into a new bitmap.
 * The element's kind picks the branch: the ymax check comes before the bike-title check, and
 * everything else is drawn as a zone. Images come from drawables held on the helper. Any exception
 * along the way is caught and yields null instead of a bitmap.
 */
package app.talvelor.bike.ui.ltr.builders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.ltrjouneyModel.MapElement

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Creates the bitmap for a marker.
 */
internal class MapHelperDrawMapElementsDataClosure1x2x1(
    private val helper: MapHelper,
    private val mapElement: MapElement?
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        try {
            val element = mapElement
            val isTitleBike = MapHelper.isTitleBike(element)
            val ymaxBike = MapHelper.isYmaxBike(element)
            // The view is inflated with no parent, so it is measured and drawn on its own; a null
            // activity or a missing view id throws here and ends in the null return.
            val customMarkerView = (helper.activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_marker_icon, null)
            val tvBikeNo = customMarkerView.findViewById<AppCompatTextView>(R.id.tvBikeNo)!!
            val ivZone = customMarkerView.findViewById<AppCompatImageView>(R.id.ivZone)!!
            // This check runs before the bike-title check, so an element that matches both is
            // drawn as ymax; inside this branch a null element leaves the inflated view unchanged.
            if (ymaxBike) {
                element?.let {
                    // INVISIBLE rather than GONE keeps the text's space, so the icon keeps its
                    // position in the measured bitmap.
                    if (it.type == "visbility_yz") {
                        tvBikeNo.visibility = View.INVISIBLE
                    } else {
                        tvBikeNo.visibility = View.VISIBLE
                    }
                    tvBikeNo.text = MapHelper.batteryCountText(it.ymax_battery_count)
                    // This is the same active rule the map-adding closure uses for hasActiveYmax:
                    // 2 batteries with ymax_is_active 1 get the active icon, while 0 batteries get
                    // the plain one whatever the flag.
                    if (it.ymax_battery_count > 0 && it.ymax_is_active == 1) {
                        ivZone.setImageDrawable(helper.ymaxActiveIcon)
                    } else {
                        ivZone.setImageDrawable(helper.ymaxIcon)
                    }
                }
            }
            else if (isTitleBike){
                tvBikeNo.visibility=View.INVISIBLE
                val bikeGroup = element?.bike_group
                // bike_group wins over bike_category; a group id matching none of the listed ones
                // leaves the image from the inflated layout in place.
                if (bikeGroup != null){
                    if (bikeGroup==AppConstants.BikeGroup.Move_1.id || bikeGroup==AppConstants.BikeGroup.Move_2.id)
                        ivZone.setImageDrawable(helper.moveIcon)
                   else if (bikeGroup==AppConstants.BikeGroup.Miracle_1.id || bikeGroup==AppConstants.BikeGroup.Miracle_2.id)
                        ivZone.setImageDrawable(helper.miracleIcon)
                    else if (bikeGroup==AppConstants.BikeGroup.Miracle_2_5.id)
                        ivZone.setImageDrawable(helper.miracle25Icon)
                    else if (bikeGroup==AppConstants.BikeGroup.Express.id)
                        ivZone.setImageDrawable(helper.expressIcon)
                    else if (bikeGroup==AppConstants.BikeGroup.Dex_2_5.id)
                        ivZone.setImageDrawable(helper.dexIcon)

                }
                else{
                    Timber.d("Stray bike draw 2")
                    // Without a group, the category chooses the icon, and a null or unlisted
                    // category falls through to moveIcon.
                    val bikeCategory = element?.bike_category
                    if (bikeCategory == AppConstants.BikeCategory.Miracle.id)
                        ivZone.setImageDrawable(helper.miracleIcon)
                    else if(bikeCategory == AppConstants.BikeCategory.Dex.id)
                        ivZone.setImageDrawable(helper.dexIcon)
                    else if(bikeCategory == AppConstants.BikeGroup.Express.id)
                        ivZone.setImageDrawable(helper.expressIcon)

                    else
                        ivZone.setImageDrawable(helper.moveIcon)
                }


            }
            else {
                if (element?.type == "visbility_yz") {
                    tvBikeNo.visibility = View.INVISIBLE
                } else {
                    tvBikeNo.visibility = View.VISIBLE
                }
                // A null count is shown and compared as 0.
                tvBikeNo.text = MapHelper.zoneCountText(element?.zone_bike_count ?: 0)
                // Both categories use the same zone icons
                if (helper.bikeCategory != AppConstants.BikeCategory.Miracle.id) {
                    // The checks run in the order zone-plus, positive count, visibility type,
                    // default: is_zone_plus 0 with count 0 and type visbility_yz gets zoneIcon
                    // with its count hidden.
                    if (element?.is_zone_plus == 1) {
                        ivZone.setImageDrawable(helper.zonePlusIcon)
                    } else if ((element?.zone_bike_count ?: 0) > 0) {
                        ivZone.setImageDrawable(helper.zoneIcon)
                    } else if (element?.type == "visbility_yz") {
                        ivZone.setImageDrawable(helper.zoneIcon)
                    } else {
                        ivZone.setImageDrawable(helper.zoneDefaultIcon)
                    }
                } else {
                    if (element?.is_zone_plus == 1) {
                        ivZone.setImageDrawable(helper.zonePlusIcon)
                    } else if ((element?.zone_bike_count ?: 0) > 0) {
                        ivZone.setImageDrawable(helper.zoneIcon)
                    } else if (element?.type == "visbility_yz") {
                        ivZone.setImageDrawable(helper.zoneIcon)
                    } else {
                        ivZone.setImageDrawable(helper.zoneDefaultIcon)
                    }
                }
            }
            // Layout must follow measure so the view has bounds before drawing; UNSPECIFIED lets
            // it take its wrapped size.
            customMarkerView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            customMarkerView.layout(
                0,
                0,
                customMarkerView.measuredWidth,
                customMarkerView.measuredHeight
            )
            // A measured width or height of 0 makes createBitmap throw, which the catch below
            // turns into null.
            val returnedBitmap = Bitmap.createBitmap(
                customMarkerView.measuredWidth,
                customMarkerView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(returnedBitmap)
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
            val drawable = customMarkerView.background
            drawable?.draw(canvas)
            customMarkerView.draw(canvas)
            return returnedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
