/*
 * Describes a Socket connection that reports its status, handshake result and proxy route.
 */
package app.ui

import java.net.Socket

interface SocketConnection2 {
    val socket: Socket

    fun connectionStatus(): ConnectionStatus

    fun handshake(): HandshakeResult

    fun proxyRoute(): ProxyRoute

}
