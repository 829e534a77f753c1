/*
 * Asks for status by sending GET_STATUS through sendCommand, then sets isRegistered even if
 * sendCommand sent nothing.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.CoroutineScope

internal class TestRideBLEConnectionHelperSendStatusSpecialCommandClosure(
    private val helper: TestRideBLEConnectionHelper,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(helper) {
        sendCommand("GET_STATUS")
        isRegistered = true
    }
}
