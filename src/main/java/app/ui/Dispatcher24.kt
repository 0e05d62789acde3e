/*
 * Declares a dispatcher contract whose chain proceeding and indexed command calls may throw
 * ProtocolException.
 */
package app.ui

import java.net.ProtocolException

interface Dispatcher24 {
    @Throws(ProtocolException::class)
    fun proceed(chain: ProxyChain): DispatchResult

    @Throws(ProtocolException::class)
    fun dispatch(command: Int, vararg params: Any?): Any?

    companion object DispatcherConstants
}
