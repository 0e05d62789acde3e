/*
 * Runs page collection through the wrapped ChannelSource, handing the caller's block one shared
 * SourceDeltaScope, and forwards float values to the same source.
 */
package app.ui

class BufferedChannel(@JvmField val initialHandle: ChannelSource) :
    DeltaTarget {

    @JvmField
    val scope: SourceDeltaScope = SourceDeltaScope(initialHandle)

    override suspend fun collectPages(
        dataSource: DataBoundary,
        callFactory2: suspend DeltaScope.() -> Unit
    ) {
        // The block runs inside perform with the scope built at construction as its receiver, so
        // every collection sees the same scope object.
        initialHandle.perform(dataSource) { callFactory2(scope) }
    }

    override fun setFloat(v: Float) { initialHandle.pushFloat(v) }
}
