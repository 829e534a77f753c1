/*
 * Places zone overlays on the map for the helper in one of two modes. Mode 0 posts, for each zone,
 * a MultiTaskRunnable to the activity's UI thread with the zone list, its index and a fresh
 * one-slot polygon array. Any other mode renders a marker bitmap per zone from
 * item_marker_with_tooltip, adds it through the helper on the UI thread keyed by zone id, then
 * signals the helper's main handler once the loop ends.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.talvelor.bike.R
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon

class ZoneOverlayTask(val zones: List<ZoneDetailV2>?, val helper: MapDrawHelper, val mode: Int) :
    Runnable {

    override fun run() {

        when (mode) {
            0 -> {

                // zones must be non-null here; a null list throws NullPointerException.
                zones!!.forEachIndexed { index, zoneDetailV2 ->
                    val polygons = arrayOfNulls<Polygon>(1)
                    // runOnUiThread runs the task at once when already on the UI thread, else
                    // queues it.
                    helper.activity.runOnUiThread(
                        MultiTaskRunnable(
                            zones, index, helper, polygons, 0
                        )
                    )
                }

            }

            else -> {

                // A null list adds nothing and sends no message.
                if (zones != null) {
                    zones.forEachIndexed { index, zoneDetailV2 ->

                        val lat = zoneDetailV2.latitude
                        val lng = zoneDetailV2.longitude


                        val latLng = LatLng(lat, lng)

                        val description = zoneDetailV2.description

                        val zoneId = zoneDetailV2.id.toString()
                        // The zone's count of the helper's vehicle kind, as its other markers show it.
                        val vehicleNo: String = MapDrawHelper.getCountForType(helper.bikeCategory, zoneDetailV2).toString()
                        // Only the value 1 selects the private icon below.
                        val showEmptyMarker = zoneDetailV2.is_private

                        val activity = helper.activity

                        val markerOptions = MarkerOptions()
                        markerOptions.position(latLng).title(description).snippet(vehicleNo)
                        var bitmap: Bitmap? = null
                        try {
                            val inflater: LayoutInflater =
                                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            val itemView =
                                inflater.inflate(R.layout.item_marker_with_tooltip, null) as View
                            val walkingPath: View = itemView.findViewById<View>(R.id.view_walking_path)!!
                            val tooltip: View = itemView.findViewById<View>(R.id.tvBikeNo)!!
                            tooltip.visibility = View.INVISIBLE
                            walkingPath.visibility = View.INVISIBLE
                            walkingPath.visibility = View.INVISIBLE
                            val snippetText: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvBikeNo)!!
                            val icZone: ImageView = itemView.findViewById<ImageView>(R.id.iv_zone)!!

                            if (showEmptyMarker == 1) {
                                icZone.setImageDrawable(helper.privateMarkerIcon)
                            } else {
                                icZone.setImageDrawable(helper.availableMarkerIcon)
                            }

                            // Only an explicit false sets the count text; true or a null value
                            // hides it with GONE.
                            if (helper.modeLiveData.value == false) {
                                snippetText.text = vehicleNo.trim { it <= ' ' }
                                // Counts above 5 read as 5+: 7 gives 5+, 3 stays 3. A non-numeric
                                // count throws and falls to the catch below.
                                if (vehicleNo.trim { it <= ' ' }.toInt() > 5) {
                                    snippetText.text = ("5+")
                                }
                            } else {
                                snippetText.visibility = View.GONE
                            }

                            // Unspecified specs let the view take its natural size, and layout
                            // must follow before drawing; a zero measured size makes createBitmap
                            // throw, which the catch turns into a null icon.
                            itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                            itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
                            itemView.buildDrawingCache()
                            bitmap = Bitmap.createBitmap(
                                itemView.measuredWidth, itemView.measuredHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            val whiteColor = Color.WHITE
                            canvas.drawColor(whiteColor, PorterDuff.Mode.SRC_IN)
                            val drawable = itemView.background
                            drawable?.draw(canvas)
                            itemView.draw(canvas)
                        } catch (e: Exception) {

                            e.printStackTrace()
                            // Any failure while inflating or drawing leaves the icon null, so the
                            // marker gets the Maps default icon.
                            bitmap = null

                        }


                        markerOptions.icon(bitmap?.let { markerBitmap -> BitmapDescriptorFactory.fromBitmap(markerBitmap) })


                        // Checked per zone: once the activity is finishing, remaining markers are
                        // skipped, yet the message below is still sent.
                        if (!activity.isFinishing)
                            activity.runOnUiThread {
                                helper.addMarker(markerOptions, zoneId)
                            }


                    }

                    // Sent once after all zones are processed, even for an empty list, carrying
                    // UPDATE_NEAR_BY_DESTINATION_ZONES as true in its data bundle.
                    val bundle = Bundle()
                    bundle.putBoolean("UPDATE_NEAR_BY_DESTINATION_ZONES", true)
                    val message = Message()
                    message.data = bundle
                    helper.mainHandler.sendMessage(message)
                }

            }


        }


    }
}
