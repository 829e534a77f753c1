/*
 * Pairs an executed command with its result, which may be null.
 */
package app.talvelor.bike.yuluSyncBle.session

data class CommandResponse<T>(val commandExecuted: CommandExecuted, val data: T?)
