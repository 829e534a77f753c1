package app.talvelor.bike.ui.kyc.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.talvelor.bike.ui.theme.MyTypography

/** The review screen's top bar title slot: left empty (ReviewPlaceholder's source form). */
@Composable
fun ReviewPlaceholderTitle() {
}

/** The review screen's button label "Done" in the medium style (ReviewDoneLabel's source form). */
@Composable
fun DoneButton() {
    Text(text = "Done", style = MyTypography.openSansMediumStyle)
}
