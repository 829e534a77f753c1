/*
 * Renders the screen for adding a referral contact with Jetpack Compose. It shows a header with a
 * close control, a country-code selector beside a phone field, a name field, and a submit button
 * pinned to the bottom. Every value comes from CreateReferralViewModel.UiState, and every user
 * action is passed back out through callbacks, so the composables keep none of the form data
 * themselves. CreateReferralScreen stacks the header and input layouts and enables submit only
 * when libphonenumber accepts the number for the state's country code. It draws a spinner and a
 * toast over the form when the state asks for them.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R
import app.talvelor.bike.ui.composables.RoundedToast
import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.bike.ui.theme.avenirFamily
import app.talvelor.bike.ui.theme.openSansFamily
import app.talvelor.design.cards.theme.AppColors

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * Stateless entry point that recomposes whenever the caller supplies a new state. The focus and
 * contacts callbacks default to no-ops, so callers may omit them.
 */
@Composable
fun CreateReferralScreen(
    state: CreateReferralViewModel.UiState,

    onClearPhone: () -> Unit,
    onCountryClick: (CreateReferralViewModel.UiState) -> Unit,
    onPhoneChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onCloseClick: () -> Unit,
    onToastDismiss: () -> Unit,
    onPhoneFocus: () -> Unit = {},
    onNameFocus: () -> Unit = {},
    onContactsClicked: () -> Unit = {}
) {
    // The composition local can give null when no software keyboard controller is available, which
    // is why hide() is reached through a safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The outer Box exists so the progress indicator and the toast can be layered on top of the
    // form column instead of taking space in it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 32.dp)
        ) {
            CreateReferralTopLayout(
                onCloseClick = onCloseClick
            )
            Spacer(Modifier.height(32.dp))
            CreateReferralInputLayout(
                state = state,
                onPhoneChange = onPhoneChange,
                onNameChange = onNameChange,
                onClearPhone = onClearPhone,
                onCountryClick = onCountryClick,
                onPhoneFocus = onPhoneFocus,
                onNameFocus = onNameFocus,
                onContactsClicked = onContactsClicked
            )

            // The weighted spacer takes all height left over in the column, which pushes the
            // submit button to the bottom of the screen.
            Spacer(Modifier.weight(1f))
            // Submitting needs a non-blank name and a phone number valid for the selected country code
            val isEnabled = !state.isSubmitting && state.phoneNumber?.let { phone ->
                val pn = Phonenumber.PhoneNumber().apply {
                    // The number is built from the numeric phoneNumber and the selected country
                    // code, so isValidNumber checks it against that region's length and prefix
                    // rules.
                    setCountryCode(state.countryCode)
                    setNationalNumber(phone)
                }
                // Both checks run inside let, so they apply only when phoneNumber is set. For a
                // null phoneNumber the let result is null, "null == true" is false, and the button
                // stays disabled; while isSubmitting is true the whole expression short-circuits
                // to false.
                state.name.isNotBlank() &&
                PhoneNumberUtil.getInstance().isValidNumber(pn)
            } == true

            // The keyboard is hidden before onSubmitClick runs, so it does not cover the result or
            // the toast.
            Button(
                onClick = {
                    keyboardController?.hide()
                    onSubmitClick()
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .defaultMinSize(minHeight = 40.dp),
                enabled = isEnabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.buttonColorBlue,
                    disabledContainerColor = AppColors.buttonColorDisabled,
                    disabledContentColor = AppColors.textColorLight
                )
            ) {
                referLabel()
            }
        }
        // Because this is drawn after the column inside the Box, the spinner appears centred above
        // the form while isLoading is true.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // Copying into a local val lets isNullOrBlank's contract smart-cast the text to non-null
        // for RoundedToast.
        val toastText = state.toastMessage
        if (!toastText.isNullOrBlank()) {
            // onToastDismiss is handed over as onToastHidden, which leaves the caller to clear
            // toastMessage; the toast stays composed for as long as that field holds non-blank
            // text.
            RoundedToast(
                message = toastText,
                onToastHidden = onToastDismiss,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 24.dp)
            )
        }

    }
}

/**
 * Header with a right-aligned close icon, a title and a subtitle. It reads nothing from the state.
 */
@Composable
fun CreateReferralTopLayout(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        val context = LocalContext.current
        val activity = context as? AppCompatActivity
        // Alignment.End pushes the close icon to the right edge of the full-width column, while
        // the texts below stay at the start.
        Image(
            painter = painterResource(R.drawable.ic_close_screen),
            contentDescription = "Close",
            modifier = Modifier
                .align(Alignment.End)
                .clickable(
                    onClick = { onCloseClick() }
                )
        )
        Text(
            "Add new contact",
            color = AppColors.textColorDark,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = avenirFamily
        )
        Text(
            "Enter the details below",
            modifier = Modifier.padding(top = 4.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = openSansFamily
        )
    }
}

/**
 * Lays out the country selector and phone field on one row, with the name field below them. It
 * only forwards values and events, and all parsing and validation stay with the caller.
 */
@Composable
fun CreateReferralInputLayout(
    state: CreateReferralViewModel.UiState,
    modifier: Modifier = Modifier,
    onPhoneChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onClearPhone: () -> Unit,
    onCountryClick: (CreateReferralViewModel.UiState) -> Unit,
    onPhoneFocus: () -> Unit,
    onNameFocus: () -> Unit,
    onContactsClicked: () -> Unit = {}
){
        Column(
            modifier = modifier.fillMaxWidth()
        ){
            // Bottom alignment lines up the bottom of the country box with the bottom of the phone
            // field next to it.
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {

                // The whole current state is passed to onCountryClick, so the handler can see the
                // existing selection. The 56dp height matches the default minimum height of a
                // Material 3 OutlinedTextField, so the two boxes look the same height.
                Row(
                    Modifier
                        .clickable(
                           onClick = {
                               onCountryClick(state)
                           }
                        )
                        .border(1.dp, Color(0xFFEFDECF), RoundedCornerShape(5.dp))
                        .height(56.dp)
                        .padding(start = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // countryFlag is used directly as a drawable resource id for painterResource.
                    Image(
                        painter = painterResource(state.countryFlag),
                        contentDescription = "Country Flag"
                    )

                    Spacer(Modifier.width(6.dp))

                    // The code is shown with a leading plus, so a countryCode of 91 is displayed
                    // as "+91".
                    Text(
                        "+${state.countryCode}",
                        color = AppColors.textColorDark,
                        style = MyTypography.openSansLightStyle.copy(fontSize = 12.sp)
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_arrow_down_grey_new),
                        contentDescription = "DropDown",
                        modifier = Modifier.size(16.dp)
                    )

                    Spacer(Modifier.width(2.dp))
                }

                Spacer(Modifier.width(8.dp))

                // A null phoneNumber is shown as an empty field. onPhoneChange receives the raw
                // typed text, and the caller must turn it into the numeric phoneNumber that this
                // field then displays.
                OutlinedTextField(
                    value = state.phoneNumber?.toString().orEmpty(),
                    onValueChange = onPhoneChange,
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged(
                            onFocusChanged = { onPhoneFocus() }
                        ),
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily
                    ),
                    label = { mobileNumberLabel() },
                    // With no number typed the icon picks one from the contacts; otherwise it clears
                    // the number.
                    trailingIcon = {
                        if (state.phoneNumber == null) ContactIcon(onContactsClicked)
                        else ClearPhoneIcon(onClearPhone)
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done,
                    ),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color(0xFFEFDECF),
                        unfocusedBorderColor = Color(0xFFEFDECF),
                        focusedLabelColor = AppColors.textColorMedium,
                        unfocusedLabelColor = AppColors.textColorLightest
                    ),
                    singleLine = true,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The name field shows state.name exactly as the caller stores it, and each edit goes
            // straight to onNameChange.
            OutlinedTextField(
                value = state.name,
                onValueChange = onNameChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(
                        onFocusChanged = { onNameFocus() }
                    ),
                textStyle = MyTypography.openSansLightStyle.copy(
                    color = AppColors.textColorBlack,
                    fontSize = 12.sp
                ),
                label = {
                    nameLabel()
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color(0xFFEFDECF),
                    unfocusedBorderColor = Color(0xFFEFDECF),
                    focusedLabelColor = AppColors.textColorMedium,
                    unfocusedLabelColor = AppColors.textColorLightest,
                ),
                singleLine = true
            )
        }
}
