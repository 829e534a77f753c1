package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.session.FengBleSessionKey

/** Initializer for the lazily created [FengBleSessionKey]. */
internal val fengBleSessionKeyInitializer: () -> FengBleSessionKey = { FengBleSessionKey() }
