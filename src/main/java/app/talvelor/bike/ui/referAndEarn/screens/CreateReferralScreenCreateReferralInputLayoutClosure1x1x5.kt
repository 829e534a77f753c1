/*
 * Composable trailing content that draws the R.drawable.ic_contact icon with 6 dp padding and
 * calls onContactsClicked when tapped. Because invoke is marked @Composable, it can only run
 * inside a composition, and painterResource loads the drawable there on each call. The "Contact"
 * content description lets accessibility services announce the icon.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.talvelor.bike.R

internal class CreateReferralScreenCreateReferralInputLayoutClosure1x1x5(private val onContactsClicked: () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {

        val painter = painterResource(id = R.drawable.ic_contact)

        Image(
            painter = painter,
            contentDescription = "Contact",  // Content description for accessibility
            modifier = Modifier
                .padding(6.dp)
                .clickable { onContactsClicked() },
        )
    }

}
