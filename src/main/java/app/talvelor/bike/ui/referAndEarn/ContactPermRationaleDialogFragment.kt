/*
 * Shows a contact-permission prompt as a dialog fragment whose content is a Compose screen inside
 * a ComposeView. onCreate sets the dialog theme, and onCreateView then builds the screen with
 * three callbacks: two closures that run the fragment's onNotNowClicked or onGetContactClicked
 * hook and then dismiss, plus an action for the T&C link. The injected application, and the remote
 * config taken from it, are usable only after Hilt attaches the fragment.
 */
package app.talvelor.bike.ui.referAndEarn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.ui.referAndEarn.screens.blackButton
import app.talvelor.bike.ui.referAndEarn.screens.blueButton
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.bike.ui.theme.openSansFamily
import app.talvelor.design.cards.theme.AppColors

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ContactPermRationaleDialogFragment : Hilt_ContactPermRationaleDialogFragment() {
    /**
     * Hilt fills this in when the fragment attaches; because it is lateinit, any read before that
     * throws.
     */
    @Inject
    lateinit var application: YuluConsumerApplication
    internal var agreementDialog: YuluAgreementDialog? = null
    /**
     * This holds a Lazy, not the config itself. The lambda touches application only on the first
     * read of value, so creating it at construction time, before injection, works; reading value
     * before attach does not.
     */
    internal val remoteConfig = lazy {
        application.remoteConfig
    }

    /**
     * These hooks can be replaced. The button closures read these properties only when tapped, so
     * a value assigned after the view is built still takes effect, and dismissal always follows
     * the hook.
     */
    var onGetContactClicked: () -> Unit = ContactPermRationaleDialogFragmentOnGetContactClickedClosure
    var onNotNowClicked: () -> Unit = ContactPermRationaleDialogFragmentOnNotNowClickedClosure

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it creates its dialog, so the style has to be set
        // here, before that happens.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The fragment is attached while onCreateView runs, so requireContext returns its context
        // instead of throwing.
        return ComposeView(requireContext()).apply {
            // The screen's buttons: not now, get contact, and the T&C link (the agreement dialog).
            setContent {
                ContactPermissionScreen(
                    ContactPermRationaleDialogFragmentOnCreateViewClosure1x1(this@ContactPermRationaleDialogFragment),
                    ContactPermRationaleDialogFragmentOnCreateViewClosure1x2(this@ContactPermRationaleDialogFragment),
                    AgreementDialogAction(this@ContactPermRationaleDialogFragment)
                )
            }
        }
    }

    @Composable
    fun ContactPermissionScreen(
        onCancel: () -> Unit, onGetContact: () -> Unit, onTncClicked: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp))
                .padding(16.dp)
        ) {
            Text(
                "Contact permission",
                color = AppColors.TextColorDark,
                style = MyTypography.avenirHeavyStyle.copy(fontSize = 16.sp)
            )
            Spacer(Modifier.height(16.dp))
            val s = "Velora is going to fetch and store your phone contact" +
                    "\n" + "securely on it’s server. Your information will not be " +
                    "\n" + "shared outside with anyone including 3rd party " +
                    "\n" +

                    "companies" + "\n\n" + "By proceeding further you agree to our T&C"
            val tncRainbow = "T&C"
            // start is the index of the first T&C in s. The text ends with it, so end equals
            // s.length. Both the styling and the annotation use this range, so the message must
            // keep containing that substring.
            val start = s.indexOf(tncRainbow)
            val end = start + tncRainbow.length
            val annotatedText = buildAnnotatedString {
                append(s)
                addStyle(
                    SpanStyle(
                        color = AppColors.AppBlue, fontSize = 12.sp, fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily
                    ), start, end
                )
                // The click handler below ignores this tag and value and reacts to any annotation
                // at the tapped offset, so another annotated span would also trigger the T&C
                // action.
                addStringAnnotation("RAINBOW_POLICY", tncRainbow, start, end)
            }
            ClickableText(
                text = annotatedText, onClick = { offset ->
                    // Only the T&C span carries an annotation, so any hit means the link was tapped
                    annotatedText.getStringAnnotations(
                        offset, offset
                    ).firstOrNull()?.let { onTncClicked() }
                }, style = MyTypography.openSansLightStyle.copy(
                    fontSize = 12.sp, color = AppColors.TextColorDark
                ))

            Spacer(Modifier.height(30.dp))

            // Each button gets weight 1f, so the two split the row width equally after the 8dp
            // gap.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                blackButton({ onCancel() }, Modifier.weight(1f)) {
                    Text("Not now")
                }

                blueButton({ onGetContact() }, Modifier.weight(1f)) {
                    Text("Get Contact")
                }
            }

        }
    }

}
