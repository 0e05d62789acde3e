package app.ui

class LazyProvider(
    var provider: (() -> TargetNode)? = null
): DefaultArgsInterface {

    // A tracker is returned as is; a host yields its source's tracker, or itself when it has none.
    override fun resolve(input: TargetNode?): TargetNode {
        val withProvider = input as? CachedSizeTracker ?: run {
            val host = input as TrackerHost
            return host.source?.tracker ?: host
        }
        return withProvider
    }

    override fun produce(element: Element): TargetNode =
        provider!!.invoke()
}
