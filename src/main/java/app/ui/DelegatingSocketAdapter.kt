/*
 * Adapts TLS socket support by forwarding work to a PlatformSupport delegate that socketHooks
 * builds on first need. The delegate is created lazily, under a lock, and then kept for later
 * sockets.
 */
package app.ui

import java.io.IOException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class DelegatingSocketAdapter(val socketHooks: SocketHooks) : PlatformSupport {
    var delegate: PlatformSupport? = null

    /**
     * The lock ensures at most one delegate is created. Once set, it is reused even for sockets
     * that isAllowed would reject. If no delegate exists and the socket is not allowed, the method
     * returns null and callers do nothing.
     */
    private fun getDelegate(socket: SSLSocket): PlatformSupport? {
        synchronized(this) {
            if (delegate == null && socketHooks.isAllowed(socket)) {
                delegate = socketHooks.createAdapter(socket)
            }
            return delegate
        }
    }

    override fun isSupported(): Boolean = true

    @Throws(IOException::class)
    override fun configureTlsExtensions(
        socket: SSLSocket, hostname: String?, protocols: List<Protocol>
    ) {
        getDelegate(socket)?.configureTlsExtensions(socket, hostname, protocols)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        getDelegate(socket)?.getSelectedProtocol(socket)

    /**
     * This checks socketHooks directly, without creating a delegate.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = socketHooks.isAllowed(sslSocket)

    /**
     * This keeps the PlatformSupport default behaviour.
     */
    override fun supportsFactory(sslSocketFactory: SSLSocketFactory): Boolean =
        super.supportsFactory(sslSocketFactory)

    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return super.trustManager(sslSocketFactory)
    }
}
