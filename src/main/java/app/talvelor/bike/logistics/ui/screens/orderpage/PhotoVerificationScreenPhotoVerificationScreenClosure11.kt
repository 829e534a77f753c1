/*
 * Composable lambda that draws a top-aligned, horizontally centred column holding a 24 dp spacer
 * and then a CustomAppBar of type SmallNoTitle with the text "Help?". The bar's back tap goes to
 * another lambda class built from the same NavController.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

internal class PhotoVerificationScreenPhotoVerificationScreenClosure11(val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        androidx.compose.foundation.layout.Column(
            modifier = Modifier,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,

            )
        {
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.size(24.dp)
            )


            app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar(
                title = "Help?",
                type = app.talvelor.bike.logistics.ui.screens.composable.AppBarType.SmallNoTitle,
                onBackClick = (PhotoVerificationScreenPhotoVerificationScreenClosure11x1x1(navController)),
                color = app.talvelor.bike.ui.theme.AppColors.appBarIconColor
            )
        }
    }
}
