/*
 * Caches Event2 values under a StyleKey built from each Key. A size of 1 drops the LruMap and
 * keeps only the last key and value in two fields.
 */
package app.ui

internal class LruCache4(size: Int = 8) {
    private var lastKey: StyleKey? = null
    private var lastValue: Event2? = null
    private val cache: LruMap<StyleKey, Event2>? =
        if (size != 1) LruMap(maxSize = size) else null

    fun lookup(key: Key): Event2? {
        val styleKey = StyleKey(key)
        val result =
            if (cache != null) cache[styleKey]
            else if (lastKey == styleKey) lastValue
            else null

        if (result == null)
            return null
        // A hit whose flags report it as skipped is treated as a miss. Null is returned, but the
        // entry stays stored.
        if (result.state().config().flags().isSkipped())
            return null

        return result
    }

    fun store(key: Key, value: Event2) {
        if (cache != null)
            cache[StyleKey(key)] = value
        else {
            lastKey = StyleKey(key)
            lastValue = value
        }
    }
}
