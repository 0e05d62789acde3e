/*
 * Releases the held value: wraps it in a ValueWrapper, hands it to the optional ChunkSource, then
 * clears the holder, so repeated release calls do nothing.
 */
package app.ui

class CachedValueReleaser(
    private val fragmentHost: MutableValueHolder,
    private val bitmapCache: ChunkSource?
) : Callback9 {
    override fun release() {
        val checkMarkState = fragmentHost.value as LongWrapper2?
        // Nothing to release while no value is held
        if (checkMarkState == null) return
        val releaseEntry = ValueWrapper(checkMarkState)
        if (bitmapCache != null) {
            bitmapCache.accept(releaseEntry)
        }
        fragmentHost.value = null
    }
}
