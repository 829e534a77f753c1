/*
 * Factory function object returning a new LockManager on each call.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.lockmanagement.LockManager

internal object YuluSyncBleLockManagerClosure2 : () -> LockManager {

    override fun invoke(): LockManager = LockManager()
}
