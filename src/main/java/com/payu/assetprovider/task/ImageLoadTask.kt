/*
 * Downloads an image on a background thread and turns it into an ImageDetails. A URL whose path
 * ends in "svg" is parsed into a PictureDrawable, and anything else is decoded as a Bitmap. An
 * invalid URL or any exception yields an ImageDetails with both fields null, so callers check for
 * null drawables rather than catching errors.
 */
package com.payu.assetprovider.task

import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.os.AsyncTask
import android.webkit.URLUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.enums.ImageType
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.svgHandler.SvgDocument
import java.net.HttpURLConnection
import java.net.URL

class ImageLoadTask : AsyncTask<String?, Void, ImageDetails>() {

    override fun doInBackground(vararg params: String?): ImageDetails {

        var imageDetails: ImageDetails

            // Only the first parameter is used. A null entry becomes the text "null" through
            // toString and fails the URL check.
            if (params.isNotEmpty() && URLUtil.isValidUrl(params[0].toString())) {
                val httpUrl = URL(params[0])
                var urlConnection: HttpURLConnection? = null
                try {
                    urlConnection =
                        FirebasePerfUrlConnection.instrument(httpUrl.openConnection()) as HttpURLConnection
                    urlConnection.connect()
                    val name = httpUrl.path
                    imageDetails = if (name.endsWith(ImageType.SVG.name.lowercase(),
                            false)
                    ) {
                        val pictureDrawable = PictureDrawable(
                            SvgDocument.fromInputStream(
                                urlConnection.inputStream
                            ).toPicture()
                        )
                        ImageDetails(drawableType = DrawableType.PictureDrawable,
                            drawable = pictureDrawable)
                    } else {
                        ImageDetails(drawableType = DrawableType.Bitmap,
                            drawable = BitmapFactory.decodeStream(
                                urlConnection.inputStream
                            ))
                    }
                } catch (e: Exception) {
                    imageDetails = ImageDetails(drawableType = null, drawable = null)
                } finally {
                    // Runs on success and on failure alike, releasing the connection after its
                    // stream has been read.
                    urlConnection?.disconnect()
                }
            } else {
                imageDetails = ImageDetails(drawableType = null, drawable = null)
            }

        return imageDetails
    }
}
