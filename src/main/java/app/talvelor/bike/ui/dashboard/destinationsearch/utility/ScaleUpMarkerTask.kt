/*
 * Runs as a Runnable that swaps one map marker's icon for an enlarged or highlighted form. It then
 * records that marker and its zone on the shared MapDrawHelper as scaledMarker and scaledZone. run
 * picks a path from zoneDetail.is_yz and modeLiveData. A zone equal to drawHelper.selectedZone, or
 * an is_yz zone while modeLiveData is true, gets a tooltip bitmap from ToolTipMarkerCreator. Other
 * is_yz zones get a count-based tooltip from createTooltipMarkerBitmap, and any other zone gets
 * createScaledVehicleBitmap. Exceptions are logged through CommonUtils.logException and never
 * rethrown.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.graphics.Bitmap
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.customView.tooltip.MarkerStyleType
import app.talvelor.bike.customView.tooltip.ToolTipMarkerCreator
import app.talvelor.bike.customView.tooltip.ToolTipType
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import timber.log.Timber

/**
 * preferZone, useAltStyle, isLarge and sizeLevel are only read on the is_yz count path, where they
 * are passed on to createTooltipMarkerBitmap.
 */
class ScaleUpMarkerTask(
    val zoneDetail: ZoneDetailV2?,
    val preferZone: Boolean,
    val useAltStyle: Boolean,
    val drawHelper: MapDrawHelper,
    val marker: Marker,
    val isLarge: Boolean,
    val sizeLevel: Int
) : Runnable {
     override fun run() {
        try {
            Timber.d("scaleUpMarker 0")
            // A null zoneDetail gives false here, so it falls to the else branch, where the null
            // check on finalZone makes the task do nothing.
            val isOnRide = zoneDetail?.is_yz == 1
            val activity = drawHelper.activity
            val finalZone = zoneDetail
            val markerToUpdate = marker
            val finalTags = drawHelper.modeLiveData

            if (isOnRide) {
                // Zone Bitmap
                try {
                    Timber.d("scaleUpMarker 1")
                    // The !! cannot fail here because isOnRide is only true when zoneDetail is
                    // non-null.
                    val newezone = zoneDetail!!
                    // Matching by id clears selectedZone below, so a later run for the same zone
                    // no longer takes this branch.
                    if (drawHelper.selectedZone != null && drawHelper.selectedZone!!.id == newezone.id) {
                        Timber.d("scaleUpMarker 2")
                        drawHelper.selectedZone = null
                        val marker = ToolTipMarkerCreator()
                        marker.bikeCategory = 0
                        marker.setData2(
                            LatLng(newezone.latitude, newezone.longitude),
                            newezone.description ?: "",
                            newezone.zone_distance?.duration.toString(),
                            "0"
                        )
                        // The LiveData value may be null, and == true treats null as false.
                        if (finalTags.value == true) {
                            marker.isRiding = true
                        } else {
                            marker.isRiding = false
                        }
                        marker.initialize(
                            activity,
                            ToolTipType.NEAREST_ZONE.value,
                            MarkerStyleType.YULU_MARKER.value
                        )
                        val bitmap = marker.createMarkerBitmap()
                        if (bitmap != null) {
                            markerToUpdate.setIcon(bitmap)
                            // The tag marks this marker as the selected nearby-zone tooltip, so it
                            // can be found again by tag.
                            markerToUpdate.setTag("SELECTED_NEARBY_ZONE_MARKER")
                        }
                        // In this branch the helper records the marker even when
                        // createMarkerBitmap returned null and the icon was left unchanged.
                        drawHelper.scaledMarker = markerToUpdate
                        drawHelper.scaledZone = finalZone
                        return
                    }
                    Timber.d("scaleUpMarker 3")
                    // This branch runs only when the zone is not the selected one. Unlike the
                    // branch above, it leaves selectedZone as it is.
                    if (finalTags.value == true) {
                        Timber.d("scaleUpMarker 4")
                        val marker = ToolTipMarkerCreator()
                        marker.bikeCategory = 0
                        marker.setData2(
                            LatLng(newezone.latitude, newezone.longitude),
                            newezone.description ?: "",
                            newezone.zone_distance?.duration.toString(),
                            "0"
                        )
                        if (finalTags.value == true) {
                            marker.isRiding = true
                        } else {
                            marker.isRiding = false
                        }
                        marker.initialize(
                            activity,
                            ToolTipType.NEAREST_ZONE.value,
                            MarkerStyleType.YULU_MARKER.value
                        )
                        val bitmap = marker.createMarkerBitmap()
                        if (bitmap != null) {
                            markerToUpdate.setIcon(bitmap)
                            markerToUpdate.setTag("SELECTED_NEARBY_ZONE_MARKER")
                        }
                        drawHelper.scaledMarker = markerToUpdate
                        drawHelper.scaledZone = finalZone
                        return
                    }
                    Timber.d("scaleUpMarker 5")
                    // The snippet is expected to hold a count. A snippet such as "12" gives count
                    // 12, while a non-numeric snippet throws NumberFormatException, which the
                    // catch below logs.
                    val snippet = markerToUpdate.snippet
                    if (snippet != null) {
                        val count = Integer.valueOf(snippet).toInt()
                        // For example, preferZone false with useAltStyle true gives isClosest
                        // true. If preferZone is true, isClosest is false whatever useAltStyle is.
                        val isClosest = !preferZone && useAltStyle
                        val mBitmap = drawHelper.createTooltipMarkerBitmap(newezone.zone_distance, count, isLarge, sizeLevel, isClosest, useAltStyle)
                        if (mBitmap != null) {
                            val closestBitmap = Bitmap.createBitmap(mBitmap)
                            if (closestBitmap != null) {
                                markerToUpdate.setIcon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        closestBitmap
                                    )
                                )
                                // On this path scaledMarker and scaledZone are only updated once a
                                // bitmap exists, so a failed render keeps the previous scaled
                                // marker.
                                drawHelper.scaledMarker = markerToUpdate
                                drawHelper.scaledZone = finalZone
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The catch only logs, so a failure leaves the marker with whatever icon it
                    // had when the error happened.
                    CommonUtils.logException(e)
                }
            } else {
                // Zone Bitmap
                try {
                    Timber.d("scaleUpMarker 6")
                    if (finalZone != null) {
                        // This repeats the selected-zone handling of the is_yz branch, and here
                        // too it consumes selectedZone.
                        if (drawHelper.selectedZone != null && drawHelper.selectedZone!!.id == finalZone.id) {
                            Timber.d("scaleUpMarker 7")
                            drawHelper.selectedZone = null
                            val marker = ToolTipMarkerCreator()
                            marker.bikeCategory = 0
                            marker.setData2(
                                LatLng(finalZone.latitude, finalZone.longitude),
                                finalZone.description ?: "",
                                finalZone.zone_distance?.duration.toString(),
                                "0"
                            )
                            if (finalTags.value == true) {
                                marker.isRiding = true
                            } else {
                                marker.isRiding = false
                            }
                            marker.initialize(
                                activity,
                                ToolTipType.NEAREST_ZONE.value,
                                MarkerStyleType.YULU_MARKER.value
                            )
                            val bitmap = marker.createMarkerBitmap()
                            if (bitmap != null) {
                                markerToUpdate.setIcon(bitmap)
                                markerToUpdate.setTag("SELECTED_NEARBY_ZONE_MARKER")
                            }
                            drawHelper.scaledMarker = markerToUpdate
                            drawHelper.scaledZone = finalZone
                            return
                        }
                        Timber.d("scaleUpMarker 8")
                        val bitmap = drawHelper.createScaledVehicleBitmap(finalZone)
                        if (bitmap != null) {
                            markerToUpdate.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            // The title is set to the zone's bike_id, so the marker's title
                            // follows the vehicle shown.
                            markerToUpdate.setTitle(finalZone.bike_id)
                            drawHelper.scaledMarker = markerToUpdate
                            drawHelper.scaledZone = finalZone
                        }
                    }
                } catch (e: Exception) {
                    CommonUtils.logException(e)
                }
            }
        } catch (e: Exception) {
            // The outer catch covers failures outside the inner blocks, such as reading
            // drawHelper.activity or modeLiveData.
            CommonUtils.logException(e)
        }
    }

}
