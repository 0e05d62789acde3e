/*
 * Supplies ALPN handling for sockets of Bouncy Castle's JSSE type behind the PlatformSupport
 * interface. Support is probed once, when the companion initialises, by decoding a class name and
 * trying to load it, and isSupported only reports that cached answer. configure writes the allowed
 * protocol names into the socket's parameters, and applicationProtocol reads back what the
 * handshake agreed.
 */
package app.ui

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import org.bouncycastle.jsse.BCSSLSocket

internal class BcAlpnProvider : PlatformSupport {
    companion object {
        val hooks: SslSocketHooks = SslSocketHooksImpl()

        val supported: Boolean = run {
            // The probed class name is stored encoded and decoded at runtime.
            val key = (CipherSeed.value() xor -5877).toShort()
            val decoded = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each code point is turned into its glyph value, has the key XOR its position
                // subtracted, and is re-encoded, so every character shifts by a different amount.
                decoded[length] = codec.encode(codec.decode(codePoint) - (key.toInt() xor length))
                length++
            }
            val name = String(decoded, 0, length)
            try {
                // Passing false loads the class without running its static initialisers; a missing
                // class yields false instead of an exception.
                Class.forName(name, false, BcAlpnProvider::class.java.classLoader)
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }

    override val isSupported: Boolean get() = supported

    override fun isAllowed(sslSocket: SSLSocket): Boolean = false

    override fun configure(sslSocket: SSLSocket, hostname: String, allowedProtocols: List<AlpnProtocol>) {
        // Only sockets accepted by isAllowed reach the cast to BCSSLSocket below.
        if (!isAllowed(sslSocket)) return
        val socket = sslSocket as BCSSLSocket
        val params = socket.parameters
        params.applicationProtocols = TlsPlatform.alpnProtocolNames(allowedProtocols).toTypedArray()
        socket.parameters = params
    }

    override fun applicationProtocol(sslSocket: SSLSocket): String? {
        val negotiated = (sslSocket as BCSSLSocket).applicationProtocol
        // A null or empty answer both mean no protocol was negotiated.
        return if (negotiated.isNullOrEmpty()) null else negotiated
    }
}
