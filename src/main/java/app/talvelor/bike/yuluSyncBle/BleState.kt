package app.talvelor.bike.yuluSyncBle

/**
 * The link state YuluSyncBle.stateLiveData carries: its only writer (YuluSyncBleClosure) posts
 * true when the connection is Ready and false after a disconnect.
 */
typealias BleState = Boolean
