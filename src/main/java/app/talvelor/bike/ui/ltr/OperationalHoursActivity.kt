package app.talvelor.bike.ui.ltr

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.talvelor.bike.models.ltrPlans.OutsideOperationalHoursData

/**
 * Shown when plans are asked for outside the rental's operational hours
 * ("operational_hours_data"); its screen returns the rider's choice as the result.
 */
class OperationalHoursActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: OutsideOperationalHoursData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("operational_hours_data", OutsideOperationalHoursData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("operational_hours_data")
        }
        if (data == null) {
            finish()
            return
        }
        setContent {
            OperationalHourScreen(outSideOperationalHoursData = data)
        }
    }
}
