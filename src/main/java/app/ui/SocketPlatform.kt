/*
 * Android TLS platform that hands socket-level work to pluggable adapters. Each instance builds
 * its adapter list once and keeps only the adapters that report support. configureTls,
 * getSelectedProtocol and getTrustManager each use the first adapter in list order that matches
 * the socket or factory, and they do nothing or return null when none matches. On API 30 and
 * later, closeable leak tracking goes through a CloseGuard, so the value that
 * getStackTraceForCloseable returns must be passed back to logCloseableLeak. Creating the SSL
 * context or the extended trust manager first reports a slow call to StrictMode.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.StrictMode
import android.security.NetworkSecurityPolicy
import android.util.CloseGuard
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class SocketPlatform() : LogHolder(), ActivityHost {
    /**
     * List order sets priority: an earlier supported adapter wins over any later one that matches
     * the same socket.
     */
    private val adapters: List<PlatformSupport> = arrayListOf(
        AlpnSocketAdapter.buildIfSupported(),
        // Delegated calls
        DelegatingSocketAdapter(AlpnSocketAdapter2.buildDelegate()),
        DelegatingSocketAdapter(ConscryptPlatform.buildDelegate()),
        DelegatingSocketAdapter(BcAlpnProvider.buildDelegate()),
    ).filter { it.isSupported() }

    private var appContext: Context? = null

    override var context: Context?
        get() = appContext
        set(value) { appContext = value }

    override fun log(message: String, level: Int, t: Throwable?) {
        if (level == android.util.Log.WARN) {
            AndroidTlsPlatform.logFallback()
        } else {
            AndroidTlsPlatform.logFallback()
        }
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    /**
     * On API 30 and later this returns a guard opened with the closer name; on earlier levels it
     * returns the parent's stack trace object.
     */
    override fun getStackTraceForCloseable(closer: String): Any {
        if (Build.VERSION.SDK_INT >= 30) {
            val gp2 = InsetsControllerHelper.createGuard()
            InsetsControllerHelper.open(gp2, closer)
            return gp2
        }
        return super.getStackTraceForCloseable(closer)
    }

    override fun logCloseableLeak(message: String, stackTrace: Any?) {
        if (Build.VERSION.SDK_INT >= 30) {
            // The cast requires a value from getStackTraceForCloseable on the same API level; any
            // other object throws ClassCastException.
            InsetsControllerHelper.close(stackTrace as CloseGuard)
            return
        }

        super.logCloseableLeak(message, stackTrace)
    }

    override fun buildTrustManagerAdapter(trustManager: X509TrustManager): TrustManagerAdapter {
        // Returns early when ExtendedTrustManager can build an adapter; a null result falls
        // through to the parent.
        ExtendedTrustManager.buildIfSupported(trustManager)?.let { return it }

        return super.buildTrustManagerAdapter(trustManager)
    }

    override fun createExtendedTrustManager(trustManager: X509TrustManager): CertificateChainCleaner {
        val i2 = HashSeed.value()
        val i3 = HashSeed.value()
        android.os.StrictMode.noteSlowCall(
            OPCode.decodeString("", (i2 xor 0x7eb3).toShort(), (i3 xor 0x73a6).toShort())
        )
        return super.createExtendedTrustManager(trustManager)
    }

    override fun createSSLContext(): SSLContext {
        val s = (RuntimeSeed.value() xor 0xfffffe84.toInt()).toShort()
        val i2 = RuntimeSeed.value()
        android.os.StrictMode.noteSlowCall(
            BCoder1.decodeString("", s, (i2 xor 0xffff8be6.toInt()).toShort())
        )
        return super.createSSLContext()
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        adapters.firstOrNull { it.matchesSocket(sslSocket) }?.configureTls(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return adapters.firstOrNull { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
    }

    override fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return adapters.firstOrNull { it.matchesSocketFactory(sslSocketFactory) }
            ?.trustManager(sslSocketFactory)
    }

    companion object {
        /**
         * Computed once when the companion loads, it requires the parent's support check and API
         * 29 (Q) or later.
         */
        val supported = LogHolder.checkSupport() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        fun isSupported(): Boolean { return supported }
    }
}
