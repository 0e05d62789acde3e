/*
 * Builds a SelectorSink from a bridge: it obtains a NativeHandle2, adds each item in order, then
 * releases the handle and returns it, or null when no handle is obtained.
 */
package app.ui

internal class ColorSpaceFactory : FetcherFactory {
    override fun create(bridge: NativeBridge5?, items: List<ChallengeType>, flag: Boolean): SelectorSink? {
        val handle = NativeHandle2.Companion.obtain(bridge, flag) ?: return null
        items.forEach {
            handle.add(it)
        }
        handle.release()
        return handle
    }
    companion object {
        internal const val STABLE = 0
    }

}
