/*
 * Singleton Function0 returning the fixed MiPush-tagged log prefix for onAppBackground.
 */
package com.moengage.mi.internal

private const val TAG = "MiPush_6.2.1_MiModuleManager"

internal object MiModuleManagerInitialiseModuleClosure1x2x1 : Function0<String> {
    override fun invoke(): String {
        return "$TAG onAppBackground() : "
    }
}
