/*
 * A suspend effect that reacts to an error message. When the state holds text, it shows a toast
 * and returns to the home screen. A null message does nothing. The scope argument is not used.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.talvelor.bike.logistics.navigateToHome
import kotlinx.coroutines.CoroutineScope

/**
 * Navigation side-effect for error handling
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure3(
    private val context: Context,
    private val navController: NavController,
    private val errorMessageState: State<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once per invocation, so the effect must be re-run for a later message
        // to be shown.
        errorMessageState.value?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            navigateToHome(navController)
        }
    }
}
