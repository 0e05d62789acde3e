/*
 * Defines connection and request callbacks whose default bodies do nothing, so a subclass
 * overrides only the events it needs. The companion exposes one shared EnterExitHelper instance as
 * the default sink.
 */
package app.ui

import java.io.IOException

internal abstract class EventSink4 {

    companion object {
        /**
         * Created once when the companion initializes and then shared by every caller.
         */
        internal val helper: EventSink4 = EnterExitHelper()
    }

    open fun onRequest(route: ProxyRoute, request: LookupRequest) {
        return
    }

    open fun onConnect(
        connection: SocketConnection2,
        route: ProxyRoute,
        request: LookupRequest
    ) {
        return
    }

    open fun onStart(connection: SocketConnection2, request: LookupRequest) {
        return
    }

    open fun onFailure(route: ProxyRoute, request: LookupRequest, e: IOException) {
        return
    }

    open fun onFinish(connection: SocketConnection2, request: LookupRequest) {
        return
    }

    open fun onClose(connection: SocketConnection2) {
        return
    }

    open fun onCancel(connection: SocketConnection2) {
        return
    }
}
