package app.talvelor.bike.ui.wynn

import kotlinx.coroutines.flow.FlowCollector

// Only counts the emitted values; the values themselves are ignored.
class IndexedCollector: FlowCollector<Int> {
    var index = 0
    override suspend fun emit(value: Int) {
        // Post-increment compares the old value; once it wraps past Int.MAX_VALUE it turns
        // negative and the emit throws.
        if (index++ < 0) throw ArithmeticException("Index overflow has happened")
    }
}
