/*
 * Adapts TLS socket setup to the Conscrypt provider. It applies session tickets and the
 * application protocol list only to sockets that Conscrypt recognises, and reads the negotiated
 * protocol only from those sockets. Other sockets are left untouched, and null is reported for
 * their protocol. Whether the platform is supported is worked out once in the companion's
 * initializer. The check needs a probed class to load, Conscrypt to report itself available, and
 * its version to be at least 2.1.0; the result is cached in isSupportedFlag.
 */
package app.ui

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import org.conscrypt.Conscrypt

class ConscryptPlatform : PlatformSupport {
    override fun isSupported(): Boolean = isSupportedFlag

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // No TLS extensions if the socket class is custom.
        if (isConscryptSocket(sslSocket)) {
            // Session tickets and ALPN protocols are set only inside this guard, so sockets from
            // other providers never reach Conscrypt's static setters.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // TlsPlatform.protocolNames turns the protocols into their wire names, which are
            // passed as an array because Conscrypt's setter takes one.
            Conscrypt.setApplicationProtocols(
                sslSocket,
                TlsPlatform.protocolNames(protocols).toTypedArray(),
            )
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // No TLS extensions if the socket class is custom.
        return if (isConscryptSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun isConscryptSocket(socket: SSLSocket): Boolean =
        Conscrypt.isConscrypt(socket)

    override fun isSupportedFactory(factory: SSLSocketFactory): Boolean =
        super.isSupportedFactory(factory)

    override fun trustManagerFor(sslSocketFactory: SSLSocketFactory): X509TrustManager? =
        super.trustManagerFor(sslSocketFactory)

    companion object {
        val factory: SocketAdapterFactory = ConscryptAdapterFactory()

        val isSupportedFlag: Boolean

        init {
            var supported = false
            // Decode the name of the class whose presence is probed below.
            val key = (SlotStore.value() xor 0x4301).inv().toShort()
            val decoded = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                // Each code point is shifted by twice the key plus its position before being
                // mapped back, and count serves as both the write index and the final length.
                decoded[count] = mapper.fromValue(mapper.toValue(codePoint) + (key + key + count))
                count++
            }
            val className = String(decoded, 0, count)
            // Passing false to forName loads the class without initialising it. Either failure
            // caught below leaves supported false.
            try {
                Class.forName(className, false, javaClass.classLoader)
                if (Conscrypt.isAvailable() && isVersionAtLeast(2, 1, 0)) {
                    supported = true
                }
            } catch (error: NoClassDefFoundError) {
            } catch (error: ClassNotFoundException) {
            }
            // This is assigned once, when the class is initialised, so isSupported never probes
            // again.
            isSupportedFlag = supported
        }

        // Compares major, then minor, then patch, and the first component that differs decides.
        // Against 2.1.0, version 2.0.9 fails on minor and 3.0.0 passes on major. A null version
        // counts as too old.
        fun isVersionAtLeast(major: Int, minor: Int, patch: Int): Boolean {
            val version = Conscrypt.version() ?: return false
            if (version.major() != major) {
                return version.major() > major
            }
            if (version.minor() != minor) {
                return version.minor() > minor
            }
            return version.patch() >= patch
        }
    }
}
