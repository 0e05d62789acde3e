/*
 * Configures ALPN on Android TLS sockets through the platform SSLSockets API. configureTls writes
 * the requested protocols into the socket's SSL parameters, and getSelectedProtocol reads back the
 * protocol the socket reports. dispatch gives an integer-keyed route to the same checks and
 * lookups. A rejected protocol list comes back as an IOException whose message is built by a
 * per-code-point decode loop.
 */
package app.ui

import android.net.ssl.SSLSockets
import android.os.Build
import com.google.android.material.textfield.h
import java.io.IOException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class AlpnSocketAdapter : PlatformSupport {
    override fun supportsFactory(sslSocketFactory: SSLSocketFactory): Boolean = super.supportsFactory(sslSocketFactory)
    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = super.trustManager(sslSocketFactory)

    override fun isSupported(): Boolean {
        return Companion.isSupported()
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            h.d(sslSocket)
            val params = sslSocket.sslParameters
            AlpnCompat.setApplicationProtocols(params, TlsPlatform.toPlatform(protocols).toTypedArray())
            // Writing the edited parameters back is what hands the protocol list to the socket;
            // editing params alone does not apply it.
            sslSocket.sslParameters = params
        } catch (e: IllegalArgumentException) {
            // Decode the error message.
            val raw = SeededRandom.nextRawLong()
            // slotKey mixes the random long with fixed masks through bitwise operations and keeps
            // the low 16 bits as a Short.
            val slotKey = (((-32348).inv() and raw) or (raw.inv() and 0x7e5b.inv())).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.of(codePoint)
                val value = codec.toValue(codePoint)
                // The offset is twice slotKey plus the character's index, so each next character's
                // offset is one higher.
                val shift = slotKey + slotKey + count
                // (shift and value) + (shift or value) equals shift + value, so this adds the
                // offset to the codec value before converting back.
                codes[count] = codec.fromValue((shift and value) + (shift or value))
                // (count and 1) + (count or 1) equals count + 1; for example, 4 gives 0 + 5 = 5.
                count = (count and 1) + (count or 1)
            }
            // The original IllegalArgumentException stays attached as the cause.
            throw IOException(
                    String(codes, 0, count),
                    e
            )
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            val selected = AlpnCompat.getApplicationProtocol(sslSocket)
            // A null or empty selection counts as no protocol, so callers get either a non-empty
            // name or null.
            val isValid = selected != null && !Objects2.equals(selected, "")
            if (isValid) selected else null
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    override fun matchesSocket(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        // The remainder of id, by a key mixed from a constant and SlotStore.slot7(), picks the
        // call; unmatched ids return null, and a missing or mistyped args[0] throws.
        return when (id % (0x866613cd.toInt() xor SlotStore.slot7())) {
            1309 -> Companion.isSupported()
            3842 -> getSelectedProtocol(args[0] as SSLSocket)
            4173 -> SSLSockets.isSupportedSocket(args[0] as SSLSocket)
            6343 -> super.supportsFactory(args[0] as SSLSocketFactory)
            6449 -> super.trustManager(args[0] as SSLSocketFactory)
            else -> null
        }
    }

    companion object {
        // android.net.ssl.SSLSockets is available from API 29.
        fun isSupported(): Boolean = Build.VERSION.SDK_INT >= 29
    }
}
