/*
 * Creates a new FunctionThrottler on each call, for use as a lazy initializer.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.ui.ltr.builders.FunctionThrottler

internal object WynnBaseActivitySetClickListenersThrottlerClosure2 : () -> FunctionThrottler {

    override fun invoke(): FunctionThrottler {
        return FunctionThrottler()
    }
}
