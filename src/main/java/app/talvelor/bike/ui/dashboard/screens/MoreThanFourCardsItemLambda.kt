/*
 * Draws one grid cell. It skips the cell when the change bits and the composer allow; otherwise it
 * renders the card at index as a YuluSmallCard wired to onCardSelected.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.talvelor.bike.models.homePageAssets.HomePageCard
import app.talvelor.design.yulucards.YuluSmallCard

/** Composable for one MoreThanFourCards grid item. */
class MoreThanFourCardsItemLambda(
    private val items: List<Any>,
    private val onCardSelected: (HomePageCard) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When changed leaves the scope bits (mask 6) empty, the composer's answer picks 4 or 2.
        if (changed and 6 == 0) {
            dirty = dirty or if ((composer as ComposerImpl).f(scope)) 4 else 2
        }
        if (changed and 48 == 0) {
            dirty = dirty or if ((composer as ComposerImpl).d(index)) 32 else 16
        }
        // 0x93 is 147. With changed 128 and both answers false, dirty is 146, so only A() decides
        // whether to skip.
        if (dirty and 0x93 == 146 && (composer as ComposerImpl).A()) {
            (composer as ComposerImpl).Q()
        } else {
            // Every element must be a HomePageCard, or the cast throws.
            val card = items[index] as HomePageCard
            val impl = composer as ComposerImpl
            impl.X(-1989240572)
            // A null show_tag is shown as false.
            YuluSmallCard(
                null,
                card.card_title,
                card.image_url,
                card.show_tag ?: false,
                card.tag_text,
                HomePageScreenMoreThanFourCardsScreenClosure1x1x1(onCardSelected, card),
                impl,
                0,
                1
            )
            impl.r(false)
        }
    }
}
