package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one shared lambda instance so the same empty content is reused across compositions.
 */
object `ComposableSingletons$YuluBottomNavBarKt` {

    // Empty row content; it only skips to the group end when nothing has changed
    val bottomNavBarLambda: ComposableLambda = composableLambdaInstance(-1292195219, false) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16) {
            // Skipping is only allowed when the runtime reports the composer can reuse the
            // previous result; otherwise the empty body simply runs.
            if (composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
