/*
 * Renders the search field's trailing clear icon from R.drawable.ic_clear_search, but only while
 * uiState.searchQuery is non-empty. Its click action is a TabAndSearchLayoutClearAction built from
 * the same onQueryChanged and focusManager this class holds. That action empties the query and
 * then clears focus.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp
import app.talvelor.bike.R
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel

internal class ReferralsListScreenTabAndSearchLayoutClosure5(
    private val uiState: ReferralsListViewModel.UiState,
    private val onQueryChanged: (String) -> Unit,
    private val focusManager: FocusManager
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the masked flags equal 2 and impl.A() returns true, impl.Q() is called and the icon
        // is not emitted in this pass.
        if ((changed and 0xB) == 2) {
            val impl = composer as ComposerImpl
            if (impl.A()) {
                impl.Q()
                return
            }
        }
        // Clear icon is only shown while there is a search query
        if (uiState.searchQuery.isNotEmpty()) {
            // The drawable is referenced only inside this branch, so an empty query loads no
            // resource.
            val painter = PainterResources_androidKt.a(R.drawable.ic_clear_search, composer, 6)
            ImageKt.a(
                painter,
                "Clear Search",
                PaddingKt.h(
                    ClickableKt.c(
                        SizeKt.q(Modifier.Companion, Dp(32f)), false, null,
                        TabAndSearchLayoutClearAction(onQueryChanged, focusManager), 7
                    ),
                    Dp(6f)
                ),
                null, null, 0.0f, null, composer, 56, 120
            )
        }
    }

}
