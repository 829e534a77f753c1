/*
 * Implements a composable lambda type as a class. Invoking it composes the operational-hours
 * screen with seven fixed positional strings and the default modifier.
 */
package app.talvelor.bike.ui.ltr

import androidx.compose.runtime.Composable

import app.talvelor.bike.models.ltrPlans.OutsideOperationalHoursData

// Shows OperationalHourScreen filled with sample data
internal class OperationalHourScreenOperationalHourScreenPreviewClosure(
    val changed: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The screen casts LocalContext to ComponentActivity, so this renders only where the
        // context is one.
        OperationalHourScreen(
            outSideOperationalHoursData = OutsideOperationalHoursData(
                "Currently closed",
                "Hourly rides are available from 6 AM to 10 PM",
                "Got it",
                "dismiss",
                "View plans",
                "view_plans",
                "Hourly rides"
            )
        )
    }
}
