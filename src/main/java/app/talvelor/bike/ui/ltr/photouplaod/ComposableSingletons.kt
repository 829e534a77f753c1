/*
 * Holds three fixed Compose content blocks, each built once as a field of a singleton object: an
 * upload button label, a white close icon, and a vehicle photo screen filled with sample data.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.talvelor.bike.R
import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo
import app.talvelor.bike.ui.theme.MyTypography

object ComposableSingletons {
  // Label of the upload button
  @JvmField
  val `lambda-523440942`: ComposableLambda =
      composableLambdaInstance(523440942, false, @Composable fun RowScope.() {
    Text(
      "Upload",
      style = MyTypography.openSansMediumStyle
    )
  })

  // Close icon
  @JvmField
  val `lambda-713614622`: ComposableLambda =
      composableLambdaInstance(713614622, false, @Composable fun() {
    // Passing null as the content description leaves the icon without an accessibility label.
    Icon(painterResource(R.drawable.ic_rounded_corner_close), null, tint = Color.White)
  })

  // Screen filled with sample photo slots
  @JvmField
  val `lambda-956277935`: ComposableLambda =
      composableLambdaInstance(956277935, false, @Composable fun() {
    // Four sample slots numbered 1 to 4, each with an empty string and 0L, feed the screen state;
    // the callback does nothing.
    VehiclePhotosScreen(VehiclePhotosUiState(listOf(VehiclePhotoInfo("1. Front",
        "", 1, 0L), VehiclePhotoInfo("2. Back", "", 2, 0L),
        VehiclePhotoInfo("3. Right side", "", 3, 0L),
        VehiclePhotoInfo("4. Left side", "", 4, 0L)), "Upload photos of all 4 sides of the bike 5006135",
        60), {  })
  })
}
