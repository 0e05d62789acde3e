/*
 * Feeds every input stream into the collector through collectorCombine, with the transformer
 * wrapped alongside a null.
 */
package app.ui

class SuspendBlock15(
    val inputs: Array<DataStream>,
    val transformer: CombineTransform,
) : suspend (StreamCollector) -> Unit {

    override suspend fun invoke(collector: StreamCollector) {
        val latestValuesArray = TrackedThrowable(inputs)
        collectorCombine(collector, inputs, latestValuesArray, MagicContainer3(transformer, null))
    }
}
