/*
 * Renders one order stop as a Material 3 card with a title, a shop name and, for an enabled card,
 * an address plus "call" and "map" action rows. The isDisable flag drives the layout: it disables
 * card clicks, switches the title and shop name to the disabled text colour, and drops everything
 * below the shop name. Tapping an enabled card passes orderStatus to navigateToScreen with the
 * NavController, so the status string chooses where navigation goes. The action rows hand the
 * captured Context, the phone number and the destination to Utility helpers.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.navigateToScreen
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import com.google.android.gms.maps.model.LatLng

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardInfo(
    orderStatus: String,
    title: String,
    shopName: String,
    address: String,
    isDisable: Boolean,
    isForPuckUp: Boolean,
    navController: NavController,
    orderDetails: OrderDetailsResponse?,
    phoneNumber: String,
    reachLocation: LatLng?,
    logisticsSharedViewModel: LogisticsSharedViewModel
) {
    // Read here during composition because the click lambdas below run outside composition, where
    // CompositionLocals such as LocalContext cannot be read.
    val context = LocalContext.current
    // disabledContainerColor matches containerColor, so disabling the card does not change its
    // background. The disabled look comes only from the text colours, and enabled = !isDisable
    // stops the card from reacting to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardBackground,
            disabledContainerColor = AppColors.cardBackground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        interactionSource = remember { MutableInteractionSource() },
        enabled = !isDisable,
        onClick = {
            if (!isDisable) {
                // The isDisable check repeats the enabled guard, so navigation runs only for an
                // enabled card. orderStatus is passed unchanged as the routing key.
                navigateToScreen(navController, orderStatus)
            }
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The title always renders. Only its colour depends on isDisable: disabledText when
            // disabled, secondaryText otherwise.
            Text(
                text = title,
                style = MyTypography.satoshiRegularStyle,
                fontSize = 14.sp,
                color = if (isDisable) AppColors.disabledText else AppColors.secondaryText
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            Text(
                text = shopName,
                style = MyTypography.satoshiSemiBoldStyle,
                fontSize = 20.sp,
                color = if (isDisable) AppColors.disabledText else AppColors.primaryText
            )
            // Address, divider and both action rows exist only when isDisable is false. A disabled
            // card therefore shows just the title and the shop name, and so it is shorter.
            if (!isDisable) {
                Spacer(
                    modifier = Modifier.height(8.dp)
                )

                Text(
                    text = address,
                    style = MyTypography.satoshiRegularStyle,
                    color = AppColors.secondaryText
                )
                Spacer(modifier = Modifier.height(16.dp))
                HorizontalDivider(thickness = 0.5.dp)
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clickable sits on the whole row, not on the IconButton. Tapping the
                    // label text dials phoneNumber through Utility.dialPhoneNumber, using the
                    // context captured above.
                    Row(
                        modifier = Modifier
                            .clickable {
                                Utility.dialPhoneNumber(context, phoneNumber)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(
                            onClick = {},
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(
                                    id = R.drawable.ic_call
                                ),
                                contentDescription = "inkIcon",
                                tint = Color.Unspecified
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // isForPuckUp changes only this label. The action is the same dial call
                        // with the same phoneNumber in both cases.
                        Text(
                            text = if (isForPuckUp) "Call store" else "Call customer",
                            fontSize = 16.sp,
                            style = MyTypography.satoshiRegularStyle
                        )
                    }

                    // weight(1f, true) takes all leftover width in the row. This pushes the map
                    // action to the far edge, opposite the call action, whatever the label
                    // lengths.
                    Spacer(
                        modifier = Modifier
                            .weight(1f, true)
                    )
                    Row(
                        modifier = Modifier
                            .clickable {
                                // When reachLocation is null, latitude 0.0 and longitude 0.0 are
                                // passed to Utility.openMapsNavigation instead, so the call always
                                // receives a non-null LatLng.
                                Utility.openMapsNavigation(context, reachLocation ?: LatLng(0.0, 0.0))
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(
                            onClick = {},
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(
                                    id = R.drawable.ic_location_map
                                ),
                                contentDescription = "inkIcon",
                                tint = Color.Unspecified
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // This label is fixed. Unlike the call label, it does not depend on
                        // isForPuckUp.
                        Text(
                            text = "Go to map",
                            fontSize = 16.sp,
                            style = MyTypography.satoshiRegularStyle
                        )
                    }
                }
            }
        }
    }
}
