/*
 * Creates SocketConnection objects through an integer-dispatched helper. create passes its
 * arguments to dispatch with a fixed id, and dispatch picks a branch by taking that id modulo a
 * divisor computed from Constants.slot10. Only remainder 1 builds a connection, which pairs a
 * fresh Socket with the given one, adds a new SessionComponent, starts in the NOT_CONNECTED state
 * and then has the timeout applied; any other remainder returns null.
 */
package app.ui

import java.net.Socket

internal class SocketConnectionFactory {

    // Selects the operation by id; the divisor is derived from a runtime key.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        // If the runtime divisor evaluates to zero, the modulo throws ArithmeticException.
        when (id % (0x866613cd.toInt() xor Constants.slot10())) {
            1 -> {
                // args must arrive in create's order: cancel action, handler, route, socket,
                // timeout. An element of the wrong type throws ClassCastException.
                val cancelAction = args[0] as CancelAction3
                val handler = args[1] as ConnectionHandler
                val proxyRoute = args[2] as ProxyRoute
                val socket = args[3] as Socket
                val timeout = args[4] as Long
                val component = SessionComponent()
                val connection = SocketConnection(cancelAction, handler, proxyRoute, Socket(), socket, null, Constants2.NOT_CONNECTED, component, 0, EventSink4.composer.defaultFlags())
                connection.setTimeout(timeout)
                return connection
            }
            else -> return null
        }
    }

    public fun call(id: Int, vararg args: Any?): Any? {
        return dispatch(id, *args)
    }

    public fun create(cancelAction: CancelAction3, handler: ConnectionHandler, proxyRoute: ProxyRoute, socket: Socket, timeout: Long): SocketConnection? {
        // Returns null whenever 186005 does not leave remainder 1 under the runtime divisor.
        return dispatch(186005, cancelAction, handler, proxyRoute, socket, timeout) as SocketConnection?
    }
}
