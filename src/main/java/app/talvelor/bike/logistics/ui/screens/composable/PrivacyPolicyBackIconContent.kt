/*
 * Renders the back arrow button. Tapping it runs a PrivacyPolicyBackAction built from the given
 * activity, which finishes that activity.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun PrivacyPolicyBackIconContent(
    activity: Activity?
) {
    IconButton(
        onClick = PrivacyPolicyBackAction(activity)
    ) {
        // The auto-mirrored arrow flips in right-to-left layouts. A null contentDescription leaves
        // the button without a spoken label.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }
}
