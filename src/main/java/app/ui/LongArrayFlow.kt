/*
 * Cold Flow that, on every collect, emits each element of values in array order, suspending at
 * each emit.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongArrayFlow(
    val values: LongArray,
) : Flow<Long> {
    override suspend fun collect(
        collector: FlowCollector<Long>,
    )  {
        values
            .forEach { collector.emit(it) }
    }
}
