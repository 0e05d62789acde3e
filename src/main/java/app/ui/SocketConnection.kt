/*
 * Wraps a Socket as a task handle, exposing a reader and a writer built over this connection;
 * cancelling the handle closes the socket.
 */
package app.ui

import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger

class SocketConnection(val socket: Socket) : TaskHandle2 {

    private var count: AtomicInteger
    override val reader: ResourceReader
    override val writer: BufferSink

    init {
        count = AtomicInteger()
        reader = SocketSource(this)
        writer = SocketSink(this)
    }

    override fun cancel() {
        socket.close()
    }

    override fun toString(): String {
        return socket.toString()
    }
}
