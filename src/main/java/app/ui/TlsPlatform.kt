/*
 * Supplies TLS helpers chosen by the runtime version. The companion reads a system property once,
 * parses it into versionNumber and derives sniSupported from it, or from a reflective method probe
 * when no version is found. sslContext, protocolName and trustManager each pass a fixed op code to
 * perform, which reduces it by a seed-derived divisor, picks a branch and hands unknown codes to
 * the parent dispatch. Protocol names, the property name and error text are rebuilt at run time by
 * shifting code points through CharShifter.
 */
package app.ui

import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS platform support chosen from the runtime version read when the class is initialized.
 */
open class TlsPlatform : LogHolder() {

    /**
     * The returned context is only obtained, not initialized; callers must init it before use.
     */
    override fun sslContext(): SSLContext = perform(498_238) as SSLContext

    /**
     * @return `null` if no application protocol was negotiated or the query is unsupported.
     */
    override fun protocolName(socket: SSLSocket): String? = perform(551_377, socket) as String?

    override fun trustManager(factory: SSLSocketFactory): X509TrustManager =
        perform(146_162, factory) as X509TrustManager

    override fun dispatch(op: Int, vararg args: Any?): Any? = perform(op, *args)

    /**
     * Applies the names of [protocols] to the socket's SSL parameters.
     */
    override fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // The fetched parameters are edited and then set back on the socket, because changes reach
        // the socket only through that setter.
        val sslParameters = sslSocket.sslParameters
        val names = names(protocols).toTypedArray()
        PropertyHelper.setServerNames(sslParameters, names)
        sslSocket.sslParameters = sslParameters
    }

    companion object {
        @JvmField
        val versionNumber: Int?

        @JvmField
        val sniSupported: Boolean

        init {
            // Rebuilds the property name by adding the key XOR the position to each code point; an
            // absent property leaves versionNumber null.
            val key = (CipherSeed.current() xor 0x47cb).toShort()
            val reader = CodeReader("")
            val codes = IntArray("".length)
            var index = 0
            while (reader.hasMore()) {
                val code = reader.nextCode()
                val shifter = CharShifter.forCode(code)
                codes[index] = shifter.fromValue((key.toInt() xor index) + shifter.toValue(code))
                index++
            }
            val property: String? = System.getProperty(String(codes, 0, index))
            versionNumber = if (property != null) NumberParser.parse(property) else null

            val jv = versionNumber
            // A known version decides directly: 11 gives true, and 8 gives false with no probe.
            // Only an unknown version makes the result depend on whether SSLSocket has the decoded
            // no-argument method.
            sniSupported = when {
                jv != null -> jv >= 9
                else -> {
                    val methodName: String =
                        StringDecoder.decode("", (DispatchSeed.current() xor 0x6eaf).toShort())
                    try {
                        SSLSocket::class.java.getMethod(methodName)
                        true
                    } catch (_: NoSuchMethodException) {
                        false
                    }
                }
            }
        }

        val javaVersion: Int?
            get() = dispatchStatic(106_313) as Int?

        val isSniSupported: Boolean
            get() = dispatchStatic(411_892) as Boolean

        @JvmStatic
        fun dispatchStatic(op: Int, vararg args: Any?): Any? {
            // Same reduction as perform; remainders 25 and 26 expose the cached fields and every
            // other remainder yields null.
            return when (op % (0x866613cd.toInt() xor DispatchSeed.current())) {
                25 -> versionNumber
                26 -> sniSupported
                else -> null
            }
        }
    }

    private fun perform(op: Int, vararg args: Any?): Any? {
        // The remainder, not the original op, is what an unmatched case forwards to
        // super.dispatch.
        val code = op % (0x866613cd.toInt() xor DispatchSeed.current())
        return when (code) {
            8 -> {
                val socket = args[0] as SSLSocket
                try {
                    val alpn = PropertyHelper.applicationProtocol(socket)
                    // A null or empty negotiated protocol and an UnsupportedOperationException
                    // from the query both come back as null.
                    if (alpn.isNullOrEmpty()) null else alpn
                } catch (_: UnsupportedOperationException) {
                    null
                }
            }

            13 -> {
                val version = versionNumber
                val fallbackKey = (CipherSeed.current() xor 0x3cde).toShort()
                val fallbackOffset = (CipherSeed.current() xor 0x2110).toShort()
                val fallbackReader = CodeReader("")
                val fallbackCodes = IntArray("".length)
                var index = 0
                while (fallbackReader.hasMore()) {
                    val point = fallbackReader.nextCode()
                    val shifter = CharShifter.forCode(point)
                    fallbackCodes[index] =
                        shifter.fromValue(fallbackKey + index + shifter.toValue(point) - fallbackOffset)
                    index++
                }
                val fallbackProtocol = String(fallbackCodes, 0, index)
                // Versions 9 and up take the fallback protocol at once; an older or unknown
                // version first tries the preferred protocol and falls back when the provider
                // lacks it.
                if (version != null && version >= 9) {
                    SSLContext.getInstance(fallbackProtocol)
                } else {
                    val maskKey = (MaskSeed.current() xor 0xbcbe).toShort()
                    val stepKey = (MaskSeed.current() xor 0x8601).toShort()
                    val preferredReader = CodeReader("")
                    val preferredCodes = IntArray("".length)
                    var position = 0
                    while (preferredReader.hasMore()) {
                        val point = preferredReader.nextCode()
                        val shifter = CharShifter.forCode(point)
                        // The mask cycles through KeyTable.keys by position and is XORed with
                        // twice maskKey plus position times stepKey.
                        val mask = KeyTable.keys[position % KeyTable.keys.size]
                        val shift = mask.toInt() xor (maskKey + maskKey + position * stepKey)
                        preferredCodes[position] = shifter.fromValue(shift + shifter.toValue(point))
                        position++
                    }
                    val preferredProtocol = String(preferredCodes, 0, position)
                    try {
                        SSLContext.getInstance(preferredProtocol)
                    } catch (_: NoSuchAlgorithmException) {
                        SSLContext.getInstance(fallbackProtocol)
                    }
                }
            }

            16 -> {
                val factory = args[0] as SSLSocketFactory
                val key = (DispatchSeed.current() xor 0x57ab).toShort()
                val reader = CodeReader("")
                val codes = IntArray("".length)
                var index = 0
                while (reader.hasMore()) {
                    val point = reader.nextCode()
                    val shifter = CharShifter.forCode(point)
                    codes[index] = shifter.fromValue(shifter.toValue(point) - (key + key + index))
                    index++
                }
                val message = String(codes, 0, index)
                // Reaching this branch always throws, so no trust manager is produced here.
                throw UnsupportedOperationException(message)
            }

            else -> super.dispatch(code, *args)
        }
    }
}
