/*
 * Defines an abstract listener for call lifecycle events: proxy selection, DNS, connecting,
 * handshakes, connection use, and request and response headers and bodies. Every hook except
 * dnsEnd and proxySelectEnd passes a fixed integer key and its arguments to the private
 * dispatchInternal. That router picks a branch from the key's remainder and only casts the
 * arguments, so a hook does something only when a subclass overrides it. The public dispatch
 * reaches the same router by key, and its composition branch returns this + other. The plus
 * operator flattens listeners into one CompositeEventListener and uses the shared Empty instance
 * as the identity.
 */
package app.ui

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Base listener whose hooks do nothing unless overridden.
 */
abstract class CallEventListener {
    /**
     * Passes the call and result under its own key. Like every forwarding hook here, it discards
     * the router's return value, so the call has no visible effect unless overridden.
     */
    open fun responseHeadersEndResult(call: LookupRequest, result: DispatchResult) {
        dispatchInternal(358723, call, result)
    }

    open fun proxySelectStart(call: LookupRequest, domainName: HostInfo) {
        dispatchInternal(391957, call, domainName)
    }

    open fun proxySelectNotify(call: LookupRequest) {
        dispatchInternal(66452, call)
    }

    open fun proxySelectFailed(call: LookupRequest, domainName: IOException) {
        dispatchInternal(385322, call, domainName)
    }

    /**
     * Has an empty body and never reaches the router, so overriding it is the only way to observe
     * this event.
     */
    open fun dnsEnd(call: LookupRequest, domainName: String, inetAddressList: List<InetAddress>) {}

    open fun dnsStart(call: LookupRequest, domainName: String) {
        dispatchInternal(239164, call, domainName)
    }

    /**
     * Also empty, like dnsEnd, and also bypasses the router.
     */
    open fun proxySelectEnd(call: LookupRequest, hostInfo: HostInfo, proxies: List<Proxy>) {}

    /**
     * Parameter names do not match their types: hostInfo carries the socket address and
     * inetSocketAddress carries the Proxy. Overrides should go by the types.
     */
    open fun connectStart(call: LookupRequest, hostInfo: InetSocketAddress, inetSocketAddress: Proxy) {
        dispatchInternal(325517, call, hostInfo, inetSocketAddress)
    }

    open fun connectEnd(call: LookupRequest, hostInfo: InetSocketAddress, inetSocketAddress: Proxy, route: Route) {
        dispatchInternal(458375, call, hostInfo, inetSocketAddress, route)
    }

    open fun connectFailedRoute(
        call: LookupRequest,
        address: InetSocketAddress,
        proxy: Proxy,
        route: Route,
        e: IOException
    ) {
        dispatchInternal(312230, call, address, proxy, route, e)
    }

    open fun connectionProxy(call: LookupRequest, proxy: ProxyInfo2) {
        dispatchInternal(225886, call, proxy)
    }

    open fun connectFailed(call: LookupRequest, e: IOException) {
        dispatchInternal(591250, call, e)
    }

    open fun connectionAcquired(call: LookupRequest, connection: SocketConnection2) {
        dispatchInternal(405235, call, connection)
    }

    open fun connectionReleased(call: LookupRequest, connection: SocketConnection2) {
        dispatchInternal(106299, call, connection)
    }

    open fun connectionReleasedNotify(call: LookupRequest) {
        dispatchInternal(239154, call)
    }

    open fun handshakeEnd(call: LookupRequest, connection: Handshake) {
        dispatchInternal(484952, call, connection)
    }

    open fun handshakeStart(call: LookupRequest, connection: Handshake) {
        dispatchInternal(318878, call, connection)
    }

    open fun callStart(call: LookupRequest) {
        dispatchInternal(186031, call)
    }

    open fun callEnd(call: LookupRequest) {
        dispatchInternal(172722, call)
    }

    open fun callFailed(call: LookupRequest) {
        dispatchInternal(604543, call)
    }

    open fun cacheHit(call: LookupRequest) {
        dispatchInternal(352113, call)
    }

    open fun secureConnectStart(call: LookupRequest) {
        dispatchInternal(19936, call)
    }

    open fun requestHeadersEnd(call: LookupRequest, request: Response) {
        dispatchInternal(358755, call, request)
    }

    open fun responseBodyEnd(call: LookupRequest) {
        dispatchInternal(252459, call)
    }

    /**
     * Here domainName holds the IOException and inetAddressList holds the Boolean flag. The
     * Boolean is boxed into the vararg array and cast back to a non-nullable type by the router.
     */
    open fun requestFailed(call: LookupRequest, domainName: IOException, inetAddressList: Boolean) {
        dispatchInternal(86390, call, domainName, inetAddressList)
    }

    open fun responseHeadersStart(call: LookupRequest, hostName: DispatchResult) {
        dispatchInternal(6675, call, hostName)
    }

    open fun responseReceived(call: LookupRequest, result: DispatchResult) {
        dispatchInternal(405252, call, result)
    }

    open fun responseFailed(call: LookupRequest, hostName: IOException) {
        dispatchInternal(584589, call, hostName)
    }

    open fun responseHeadersInfo(call: LookupRequest, dispatchResult: DispatchResult, proxy: ProxyInfo2) {
        dispatchInternal(518171, call, dispatchResult, proxy)
    }

    open fun responseBodyStart(call: LookupRequest) {
        dispatchInternal(13289, call)
    }

    open fun requestHeadersStart(call: LookupRequest, request: DispatchResult) {
        dispatchInternal(112933, call, request)
    }

    /**
     * byteCount is boxed into the vararg array, and the matching branch casts it back with a
     * non-null Long cast.
     */
    open fun requestBodyLength(call: LookupRequest, byteCount: Long) {
        dispatchInternal(478322, call, byteCount)
    }

    open fun responseBodyLength(call: LookupRequest, byteCount: Long) {
        dispatchInternal(617820, call, byteCount)
    }

    /**
     * Public entry to the same router, so a caller that knows a key can reach any branch directly.
     * It returns non-null only from the composition branch.
     */
    open fun dispatch(key: Int, vararg args: Any?): Any? {
        return dispatchInternal(key, *args)
    }

    // The remainder of the key selects the hook; only the composition key yields a result.
    private fun dispatchInternal(key: Int, vararg args: Any?): Any? {
        // The divisor is computed at run time by XORing a constant with Constants.value(), so the
        // branch a key reaches depends on that value. The branch labels are remainders, not the
        // keys the hooks pass.
        when (key % (0x866613cd.toInt() xor Constants.value())) {
            1 -> {
                // Every branch except the composition one only casts its arguments and drops them.
                // An argument of the wrong type throws ClassCastException, while the nullable
                // casts accept null.
                args[0] as LookupRequest?
                args[1] as DispatchResult?
            }

            2 -> {
                args[0] as LookupRequest?
                args[1] as DispatchResult?
            }

            3 -> args[0] as LookupRequest?
            4 -> args[0] as LookupRequest?
            5 -> {
                args[0] as LookupRequest?
                args[1] as IOException?
            }

            6 -> args[0] as LookupRequest?
            7 -> args[0] as LookupRequest?
            8 -> {
                args[0] as LookupRequest?
                args[1] as InetSocketAddress?
                args[2] as Proxy?
                args[3] as Route?
            }

            9 -> {
                args[0] as LookupRequest?
                args[1] as InetSocketAddress?
                args[2] as Proxy?
                args[3] as Route?
                args[4] as IOException?
            }

            10 -> {
                args[0] as LookupRequest?
                args[1] as InetSocketAddress?
                args[2] as Proxy?
            }

            11 -> {
                args[0] as LookupRequest?
                args[1] as SocketConnection2?
            }

            12 -> {
                args[0] as LookupRequest?
                args[1] as SocketConnection2?
            }

            13 -> {
                args[0] as LookupRequest?
                args[1] as Handshake?
            }

            14 -> {
                args[0] as LookupRequest?
                args[1] as Handshake?
            }

            16 -> {
                args[0] as LookupRequest?
                args[1] as String?
            }

            17 -> {
                args[0] as LookupRequest?
                args[1] as DispatchResult?
                args[2] as ProxyInfo2?
            }

            18 -> {
                // This cast is non-null, so a null or non-listener argument throws here instead of
                // composing.
                val other = args[0] as CallEventListener
                // This is the only branch that returns a value, and it delegates to plus below.
                return this + other
            }

            20 -> {
                args[0] as LookupRequest?
                args[1] as HostInfo?
            }

            21 -> {
                // The Long and Boolean casts are not nullable, so a null in that slot throws even
                // though the reference arguments accept null.
                args[0] as LookupRequest?
                args[1] as Long
            }

            22 -> args[0] as LookupRequest?
            23 -> {
                args[0] as LookupRequest?
                args[1] as IOException?
            }

            24 -> {
                args[0] as LookupRequest?
                args[1] as ProxyInfo2?
            }

            25 -> args[0] as LookupRequest?
            26 -> {
                args[0] as LookupRequest?
                args[1] as Long
            }

            27 -> args[0] as LookupRequest?
            28 -> {
                args[0] as LookupRequest?
                args[1] as IOException?
            }

            29 -> {
                args[0] as LookupRequest?
                args[1] as DispatchResult?
            }

            30 -> args[0] as LookupRequest?
            31 -> {
                args[0] as LookupRequest?
                args[1] as IOException?
                args[2] as Boolean
            }

            32 -> {
                args[0] as LookupRequest?
                args[1] as DispatchResult?
            }

            33 -> {
                args[0] as LookupRequest?
                args[1] as Response?
            }

            34 -> args[0] as LookupRequest?
        }
        // Reached by every branch except composition and by any remainder with no branch, such as
        // 15 or 19.
        return null
    }

    companion object {
        /**
         * An anonymous subclass that overrides nothing, so every hook keeps the base behavior.
         * plus compares against it by identity, so another empty subclass does not act as the
         * identity.
         */
        @JvmField
        val Empty: CallEventListener = object : CallEventListener() {
        }
    }

    /**
     * Combines this listener with [other] into a composite listener.
     * [Empty] on either side yields the other listener unchanged.
     */
    public operator fun plus(other: CallEventListener): CallEventListener {
        // Return the other listener if this one is the Empty instance
        if (this === Empty) {
            // Example: Empty + A returns A itself with no wrapper, and Empty + Empty returns
            // Empty.
            return other
        }

        // Create an array to hold the listeners to compose
        val otherListeners = if (this is CompositeEventListener) {
            (this as CompositeEventListener).listeners
        } else {
            // A plain listener becomes a one-element array, while a composite contributes its
            // existing array, so nesting is flattened.
            arrayOf(this)
        }

        // If the other listener is Empty, return the current listener
        if (other === Empty) {
            // Example: A + Empty returns A, and a composite on the left stays the same instance.
            return this
        }

        // Create an array to hold the listeners to compose
        val listenersArray = if (other is CompositeEventListener) {
            // A composite on the right is flattened the same way, so plus never nests composites
            // inside composites.
            other.listeners
        } else {
            // Example: (A + B) + (C + D) joins [A, B] and [C, D] into one composite of [A, B, C,
            // D], keeping left-to-right order.
            arrayOf(other)
        }

        // Create and return a new composite listener
        return CompositeEventListener(otherListeners + listenersArray)
    }
}
