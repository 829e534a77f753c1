/*
 * Singleton Function0 returning the fixed MiPush log line announcing module initialisation in
 * initialiseModule.
 */
package com.moengage.mi.internal

private const val TAG = "MiPush_6.2.1_MiModuleManager"

internal object MiModuleManagerInitialiseModuleClosure1x1 : Function0<String> {
    override fun invoke(): String {
        return "$TAG initialiseModule() : Initialising MiPush module"
    }
}
