/*
 * Receives the outcome callbacks of a 3-D Secure challenge and logs each through AnalyticsLogger
 * with the milliseconds elapsed since the shared startTime. It then forwards the result to the
 * callback as a ThreeDSViewModel: handleResponse for c, and handleError with code 5 for b, 4 for d
 * and e, and 3 for f. The caller owns startTime, and a may reset it, so later durations count from
 * OTP submission.
 */
package com.payu.threeDS2.utils

import androidx.appcompat.app.AppCompatActivity
import com.payu.threedsbase.interfaces.listeners.PayU3DS2BaseCallback
import com.payu.threedsui.viewmodel.ThreeDSViewModel
import com.elvevio.threeds2.sdk.ChallengeStatusReceiver
import com.elvevio.threeds2.sdk.Transaction
import com.elvevio.threeds2.sdk.cfg.ErrorMessage
import com.elvevio.threeds2.sdk.event.ACSPageEvents
import com.elvevio.threeds2.sdk.event.CompletionEvent
import com.elvevio.threeds2.sdk.event.ProtocolErrorEvent
import com.elvevio.threeds2.sdk.event.RuntimeErrorEvent
import kotlin.jvm.internal.Ref

class ChallengeReceiver(
    private val activity: AppCompatActivity,
    private val startTime: Ref.LongRef,
    private val callback: PayU3DS2BaseCallback,
) : ChallengeStatusReceiver {

    /**
     * Every handler casts callback to ThreeDSViewModel, so a callback of any other type throws
     * ClassCastException.
     */
    override fun c(event: CompletionEvent) {
        val responseMessage = event.a

        // Logging needs a live activity, but the response still reaches the view model after the
        // activity is gone; a message "Y" is logged as "YThreeDS SDK Challenge Response ".
        if (activity.isDestroyed.not() && activity.isFinishing.not()) {
            AnalyticsLogger.logTimedEvent(
                activity,
                "Challenge Flow", responseMessage + "ThreeDS SDK Challenge Response ", System.currentTimeMillis() - startTime.element
            )
        }
        (callback as ThreeDSViewModel).handleResponse(responseMessage)
    }

    override fun d(event: ProtocolErrorEvent) {
        // The transaction held by SdkConfigFactory.sdkListener is closed before anything is
        // reported, and a null one is skipped.
        val sdkTransaction: Transaction? = SdkConfigFactory.sdkListener
        sdkTransaction?.close()
        val errorMessage: ErrorMessage? = event.a
        // Only a non-empty description is both logged and passed on; a null message or a null or
        // empty description falls through to the generic user-facing text.
        if (errorMessage != null && errorMessage.errorDescription.isNullOrEmpty()
                .not()) {
            val protocolError = errorMessage.errorDescription

            AnalyticsLogger.logTimedEvent(
                activity,
                "Challenge Flow", protocolError + "ThreeDS SDK Challenge Response ", System.currentTimeMillis() - startTime.element
            )
            (callback as ThreeDSViewModel).handleError(
                4,
                protocolError
            )
        } else {
            AnalyticsLogger.logTimedEvent(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response ThreeDS SDK Challenge Response: Protocol error is null ",
                System.currentTimeMillis() - startTime.element
            )
            (callback as ThreeDSViewModel).handleError(
                4,
                "Something went wrong, please try again"
            )
        }
    }

    override fun e(event: RuntimeErrorEvent) {
        val runTimeError: String? = event.a
        // As in d, a null or empty error takes the generic text, and unlike c, b and f, neither
        // branch checks the activity before logging.
        if (!runTimeError.isNullOrEmpty()) {
            AnalyticsLogger.logTimedEvent(
                activity,
                "Challenge Flow", runTimeError + "ThreeDS SDK Challenge Response ", System.currentTimeMillis() - startTime.element
            )
            (callback as ThreeDSViewModel).handleError(
                4,
                runTimeError
            )
        } else {
            AnalyticsLogger.logTimedEvent(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response ThreeDS SDK Challenge Response: Run time error is null",
                System.currentTimeMillis() - startTime.element
            )
            (callback as ThreeDSViewModel).handleError(
                4,
                "Something went wrong, please try again"
            )
        }
    }

    /**
     * Reads event.b where c reads event.a, and reports it through handleError with code 5 rather
     * than as a response.
     */
    override fun b(event: CompletionEvent) {
        val responseMessage = event.b

        if (activity.isDestroyed.not() && activity.isFinishing.not()) {
            AnalyticsLogger.logTimedEvent(
                activity,
                "Challenge Flow",
                responseMessage + "ThreeDS SDK Challenge Response ",
                System.currentTimeMillis() - startTime.element
            )
        }
        (callback as ThreeDSViewModel).handleError(5, responseMessage)
    }

    /**
     * Takes no event and reports the fixed text "Time out" with code 3.
     */
    override fun f() {
        if (activity.isDestroyed.not() && activity.isFinishing.not()) {
            AnalyticsLogger.logTimedEvent(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response Time out",
                System.currentTimeMillis() - startTime.element
            )
        }
        (callback as ThreeDSViewModel).handleError(
            3,
            "Time out"
        )
    }

    override fun a(event: ACSPageEvents) {
        // Render time is logged only for THREEDS_ACS_LOADED on a live activity; a loaded event on
        // a finished activity matches neither branch.
        if (event == ACSPageEvents.THREEDS_ACS_LOADED && activity.isDestroyed.not() && activity.isFinishing.not()) {
            AnalyticsLogger.logTimedEvent(
                activity,
                "threeds_ch_render_time", event.name, System.currentTimeMillis() - startTime.element
            )
        } else if (event == ACSPageEvents.OTP_AUTO_SUBMIT || event == ACSPageEvents.SUBMIT_OTP) {
            // Resetting the shared start makes later logs from this receiver, such as the
            // completion time, measure from the OTP submission rather than the original start.
            startTime.element = System.currentTimeMillis()
        }
        // Every page event, whether logged or not, also goes to ClevertapTracker with an empty
        // status, which that tracker leaves out.
        ClevertapTracker.trackEvent(
            activity, event.name, ""
        )

    }
}
