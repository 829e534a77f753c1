/*
 * Stateless composables for the create-referral form: plain text labels and two tappable icon
 * images for the phone field. None of them keeps any state. The icons only forward taps to the
 * lambdas the caller passes, so what clearing or picking a contact does is decided by that caller.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.bike.ui.theme.openSansFamily
import app.talvelor.design.cards.theme.AppColors

/**
 * The small pieces of the create-referral form: the field labels, the submit button's label and
 * the phone field's trailing icons.
 */
@Composable
fun nameLabel() {
    // Uses the same color and 12.sp light style as mobileNumberLabel, so a style change must be
    // made in both to keep the labels matching.
    Text(
        "Name",
        color = AppColors.textColorLightest,
        style = MyTypography.openSansLightStyle.copy(fontSize = 12.sp)
    )
}

@Composable
fun mobileNumberLabel() {
    Text(
        "Mobile number",
        color = AppColors.textColorLightest,
        style = MyTypography.openSansLightStyle.copy(fontSize = 12.sp)
    )
}

/**
 * The 70.dp horizontal padding widens the hit area around the short label.
 */
@Composable
fun referLabel() {
    // No color is passed, so the text takes the surrounding content color, such as that of an
    // enclosing button.
    Text(
        modifier = Modifier.padding(horizontal = 70.dp, vertical = 5.dp),
        text = "Refer",
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = openSansFamily
    )
}

/** Clears the typed phone number. */
@Composable
fun ClearPhoneIcon(onClearPhone: () -> Unit) {
    // Padding comes before clickable, so the 6.dp ring lies outside the tappable area and only the
    // drawable itself responds.
    Image(
        painter = painterResource(id = R.drawable.ic_close_screen),
        contentDescription = "Clear",
        modifier = Modifier
            .padding(6.dp)
            .clickable { onClearPhone() },
    )
}

@Composable
fun ContactIcon(onContactsClicked: () -> Unit) {
    // Built the same way as ClearPhoneIcon; the tap only calls onContactsClicked.
    Image(
        painter = painterResource(id = R.drawable.ic_contact),
        contentDescription = "Contact",
        modifier = Modifier
            .padding(6.dp)
            .clickable { onContactsClicked() },
    )
}
