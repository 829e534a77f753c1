package app.talvelor.bike.ui.ltr

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import app.talvelor.bike.R

/**
 * Holds composable lambdas as single shared instances, so callers reuse one lambda object rather
 * than building a new one each time.
 */
object ComposableSingletons {

    // Back arrow icon, kept as a single reusable composable lambda
    @JvmField
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_arrow_new),
            contentDescription = "Back"
        )
    }
}
