/*
 * Fetches a value for the scope from the collector's primary client, falls back to its fallback
 * client on null, and throws IllegalStateException when both return null.
 */
package app.ui

class ResultLookup(
    val collector: ItemCollector,
    val scope: ParamScope,
) : ((ReadableValue) -> Unit) -> ReadableValue {

    override fun invoke(block: (ReadableValue) -> Unit): ReadableValue {
        return collector.client.fetch(scope, collector.config, block, collector.fallbackKey())
            ?: collector.fallbackClient.fetch(scope, collector.config, block, collector.fallbackKey())
            ?: throw IllegalStateException("")
    }
}
