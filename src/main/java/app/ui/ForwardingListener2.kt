package app.ui

/**
 * Listener which forwards results to Host.handle.
 */

internal class ForwardingListener2(
    private val host: Host
) : Observer {
    /**
     * Forwards the result to Host.handle.
     */

    override fun onResult(result: Result3) = host.handle(result)
}
