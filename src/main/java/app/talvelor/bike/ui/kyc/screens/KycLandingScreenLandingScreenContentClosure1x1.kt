/*
 * Adds one padded row per compulsory KYC group to a lazy list, giving each row its position and a
 * remembered click callback.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.talvelor.bike.models.kycVerification.KycGroup

internal class KycLandingScreenLandingScreenContentClosure1x1(
    private val compulsoryDocuments: List<KycGroup>,
    private val onAddClicked: (KycGroup) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // An empty list adds no rows.
        listScope.itemsIndexed(compulsoryDocuments){ index, item ->
            val onAddClicked = remember(onAddClicked) {
                { item: KycGroup ->
                    onAddClicked(item)
                }
            }

            CompulsoryGroupItem(
                modifier = Modifier.padding(16.dp, 14.dp),
                index, item, onAddClicked
            )
        }
    }
}
