package app.talvelor.bike.yuluSyncBle

/** No-op callback used by destroy(). */
internal val destroyCallback: () -> Unit = {}
