/*
 * Shows the privacy policy top bar with a fixed title, a back icon and the theme's container
 * color. The activity is only passed down to the back icon, which uses it to close the screen.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

import app.talvelor.bike.ui.theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PrivacyPolicyAppBarContent(
    activity: Activity?
) {
    // A null activity still renders the bar; only the back tap then does nothing.
    TopAppBar(
        title = { Text(text = "Privacy Policy") },
        navigationIcon = { PrivacyPolicyBackIconContent(activity) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppColors.topBarContainerColor
        )
    )
}
