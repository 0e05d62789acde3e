/*
 * Extends AlpnSocketAdapter2 with two SSLSocketFactory operations chosen through an opcode
 * dispatcher. One tests whether a factory is an instance of trustManagerType, and the other
 * obtains an X509TrustManager from it. Both public entry points and the overridden dispatch route
 * to dispatchImpl, which reduces the opcode by a runtime modulus and hands unmatched values to the
 * superclass. The trust-manager path asks Assertions.cast for a delegate of type target under a
 * runtime-built name. It then asks for an X509TrustManager on that delegate under a second name
 * and, if that gives null, under a third.
 */
package app.ui

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

internal class SslTrustManagerLookup(
    socketType: Class<in SSLSocket>,
    private val trustManagerType: Class<in SSLSocketFactory>,
    private val target: Class<*>
) : AlpnSocketAdapter2(socketType) {
    private fun dispatchImpl(i: Int, vararg args: Any?): Any? {
        // Opcodes are reduced by a key that is only known at runtime
        val opcode = i % (0x866613cd.toInt() xor OpcodeKey.value())
        val result: Any?
        when (opcode) {
            6343 -> {
                val factory = args[0] as SSLSocketFactory
                // Checks against trustManagerType, not the socket type passed to the superclass.
                result = trustManagerType.isInstance(factory)
            }

            6449 -> {
                val factory = args[0] as SSLSocketFactory
                // Decode the lookup name character by character
                val fieldKey = (SeedGenerator.seed() xor -27777).toShort()
                val fieldName = ""
                val fieldChars = IntArray(fieldName.length)
                val fieldReader = CodePointReader(fieldName)
                var fieldLength = 0
                while (fieldReader.hasNext()) {
                    val code = fieldReader.next()
                    val codec = CharCodec.forChar(code)
                    // Each code point is shifted down by twice fieldKey plus its position.
                    fieldChars[fieldLength] = codec.encode(codec.decode(code) - (fieldKey + fieldKey + fieldLength))
                    fieldLength++
                }
                val delegate = Assertions.cast(factory, target, String(fieldChars, 0, fieldLength))
                Objects2.requireNonNull(delegate)
                val managerSeed = FieldSeed.seed()
                var trustManager = Assertions.cast(
                    delegate, X509TrustManager::class.java,
                    StringDecoder3.decode(
                        "",
                        (managerSeed xor 0x5a05).toShort(),
                        (FieldSeed.seed() xor 0x5bf3).toShort()
                    )
                ) as X509TrustManager?
                if (trustManager == null) {
                    // Fall back to a second lookup name, decoded the same way
                    val offset = (FieldSeed.seed() xor 0x4d55).toShort()
                    val shift = (FieldSeed.seed() xor 0x6ae5).toShort()
                    val managerName = ""
                    val managerChars = IntArray(managerName.length)
                    val managerReader = CodePointReader(managerName)
                    var managerLength = 0
                    while (managerReader.hasNext()) {
                        val code = managerReader.next()
                        val codec = CharCodec.forChar(code)
                        managerChars[managerLength] = codec.encode(codec.decode(code) - (offset + managerLength) + shift)
                        managerLength++
                    }
                    trustManager = Assertions.cast(
                        delegate, X509TrustManager::class.java,
                        String(managerChars, 0, managerLength)
                    ) as X509TrustManager?
                }
                // May still be null when both names yield nothing, and trustManagerFor passes that
                // null on.
                result = trustManager
            }

            else -> return super.dispatch(opcode, *args)
        }
        return result
    }

    override fun dispatch(opcode: Int, vararg args: Any?): Any? {
        return dispatchImpl(opcode, *args)
    }

    public override fun trustManagerFor(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return dispatchImpl(139309, sslSocketFactory) as X509TrustManager?
    }

    override fun matchesFactory(sslSocketFactory: SSLSocketFactory): Boolean {
        // The cast needs the selected branch to yield a Boolean, as the 6343 branch does.
        return dispatchImpl(624142, sslSocketFactory) as Boolean
    }

    companion object
}
