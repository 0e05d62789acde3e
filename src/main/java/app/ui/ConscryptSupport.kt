/*
 * Implements SslSocketHooks by routing every hook through one private selector switch. isAllowed
 * and buildSupport pass fixed selectors and cast the result, while dispatch forwards the caller's
 * selector and arguments unchanged.
 */
package app.ui

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSupport : SslSocketHooks {
    // Selects the operation from the selector reduced by a runtime key.
    private fun handle(selector: Int, vararg args: Any?): Any? {
        val result: Any?
        when (selector % (0x866613cd.toInt() xor DecodeSeed.value())) {
            4159 -> {
                args[0] as SSLSocket
                result = ConscryptPlatform()
            }
            4173 -> {
                val socket = args[0] as SSLSocket
                // True only when the Conscrypt platform is supported and this particular socket is
                // a Conscrypt socket.
                result = ConscryptPlatform.isSupported() && Conscrypt.isConscrypt(socket)
            }
            else -> return null
        }
        return result
    }

    override fun isAllowed(socket: SSLSocket): Boolean {
        return handle(196820, socket) as Boolean
    }

    override fun buildSupport(
        socket: SSLSocket
    ): PlatformSupport = handle(256593, socket) as PlatformSupport

    override fun dispatch(selector: Int, vararg args: Any?): Any? {
        return handle(selector, *args)
    }
}
