/*
 * Loads one item into the page source's cache and drives its animation state until collection
 * ends. It reports whether the emitter marked the load active. The page source is configured in a
 * fixed order before the state is created from the cache. It is then released once collection has
 * finished.
 */
package app.ui

import java.util.concurrent.CancellationException

internal class ItemLoader(
    private val pageSource: PageSource,
    private val argument: Any?,
    private val cacheView: CacheView,
    private val timeoutMillis: Long,
    private val function: Function1<CacheValue, Any?>
) {
    suspend fun load(): LoadResult<*, *> {
        try {
            pageSource.cache.add(pageSource.factory.creator(argument))
            pageSource.setState(cacheView.timeout)
            pageSource.setFlag(true)
            val state: AnimationState = pageSource.cache.createFromConverter(endTime = Long.MIN_VALUE)
            val flag = BooleanHolder()
            // SurfaceEmitter receives the shared BooleanHolder. Whatever it sets during collection
            // decides ACTIVE versus IDLE below.
            ChannelSource.collect(state, cacheView, timeoutMillis, SurfaceEmitter(pageSource, state, function, flag))
            val outcome = if (flag.flag) AnimationOutcome.ACTIVE else AnimationOutcome.IDLE
            pageSource.release()
            return LoadResult(state, outcome)
        } catch (e: CancellationException) {
            pageSource.release()
            throw e
        }
    }
}
