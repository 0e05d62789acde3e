/*
 * Runs one connection attempt for a ReconnectingSocket as a suspend function of a coroutine scope,
 * guarded by the socket's atomic state flag. It claims the move from Idle to Starting, opens the
 * connection on the default dispatcher, applies the socket settings, attaches a selector and waits
 * for a reply to build the result. The connection is closed by use when the block ends, and any
 * exception turns the result into ConnectFailed.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PathCollectContinuation(private val socket: ReconnectingSocket, private val connector: ConnectionInfo, private val selector: SelectorSink?) : suspend (CoroutineScope) -> ConnectResult {

    override suspend fun invoke(scope: CoroutineScope): ConnectResult {
        // The result stays NotStarted when the flag claim fails, the connection comes back null,
        // or no selector is available.
        var result: ConnectResult = NotStarted
        // Only start when no other attempt is running.
        if (!ReconnectingSocket.stateOf(socket).compareAndSet(Flag.Idle, Flag.Starting)) {
            return result
        }
        ReconnectingSocket.recomputeTransition(socket, Flag.Connecting)
        // The open block runs on the default dispatcher, and a null connection goes straight to
        // the final state update.
        val connection = withContext(DispatcherProvider.defaultProvider(), OpenConnectionBlock(socket, connector, null))
        if (connection != null) {
            ReconnectingSocket.recomputeTransition(socket, Flag.Connected)
            try {
                connection.use {
                    connection.applySettings(ReconnectingSocket.settingsOf(socket))
                    // Without a given selector, one is created from the socket's own configuration.
                    val target = selector ?: ReconnectingSocket.createSelector(socket, ReconnectingSocket.addressOf(socket), ReconnectingSocket.configOf(socket))
                    if (target != null) {
                        ReconnectingSocket.attachSelector(socket, target)
                        val reply = ReconnectingSocket.awaitReply(socket, target, connection)
                        result = ReconnectingSocket.buildResult(socket, target, reply, connector)
                    }
                }
            } catch (e: Exception) {
                e.toString()
                // The failure is reported to the socket before the result becomes ConnectFailed,
                // and the state is still reset below.
                ReconnectingSocket.onConnectFailed(socket)
                result = ConnectFailed
            }
        }
        // A restart requested meanwhile keeps the attempt marked as starting; otherwise go idle.
        if (!ReconnectingSocket.stateOf(socket).compareAndSet(Flag.RestartRequested, Flag.Starting)) {
            ReconnectingSocket.recomputeTransition(socket, Flag.Idle)
        }
        return result
    }

}
