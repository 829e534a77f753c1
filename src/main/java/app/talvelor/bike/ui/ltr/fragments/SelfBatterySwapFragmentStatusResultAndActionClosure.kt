/*
 * Builds and shows a seat action dialog from a status result, as a suspend block that receives a
 * CoroutineScope it does not use. Each of the two button callbacks reads a string field of the
 * fragment when it is clicked and maps it to closeSeat or openSeat.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.popups.SelfSwapProceedActionDialog
import kotlinx.coroutines.CoroutineScope

internal class SelfBatterySwapFragmentStatusResultAndActionClosure(
    private val title: String?,
    private val ctaOneText: String?,
    private val ctaTwoText: String?,
    private val ctaOneShow: Boolean?,
    private val ctaTwoShow: Boolean?,
    private val showCross: Boolean,
    private val fragment: SelfBatterySwapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null arguments become empty strings or false, because newInstance is given non-null
        // values; showCross is passed on unchanged.
        val selfSwapProceedActionDialog =
            SelfSwapProceedActionDialog.newInstance(
                title ?: "",
                ctaOneText ?: "",
                ctaTwoText ?: "",
                ctaOneShow ?: false,
                ctaTwoShow ?: false,
                showCross,
                {
                    // Runs the seat action stored for the first button
                    when (fragment.pendingBleId) {
                        "close_seat" -> {
                            // A pendingBleId other than these two strings, including null, makes
                            // the first button do nothing.
                            fragment.closeSeat()
                        }

                        "open_seat" -> {
                            fragment.openSeat()
                        }
                    }
                },
                {
                    // Runs the seat action stored for the second button
                    when (fragment.lastSwapOrderId) {
                        "close_seat" -> {
                            // As with the first button, any other lastSwapOrderId value runs no
                            // seat action.
                            fragment.closeSeat()
                        }

                        "open_seat" -> {
                            fragment.openSeat()
                        }
                    }
                }
            )


        // The dialog is added to the fragment's child manager, so it belongs to this fragment, and
        // it is tagged with the dialog's class name.
        selfSwapProceedActionDialog.show(
            fragment.childFragmentManager, SelfSwapProceedActionDialog::class.java.name
        )
    }
}
