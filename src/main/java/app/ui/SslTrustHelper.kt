/*
 * Keeps two deprecated static entry points that route through a selector-based dispatch to
 * PlatformSupport. The selector is reduced modulo 0x866613cd xor DispatchKey.value(). Code 1
 * checks for custom trust, code 2 returns the trust manager, and any other code gives null.
 */
package app.ui

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

object SslTrustHelper {

    @Deprecated("Replaced by PlatformSupport.trustManagerOf")
    @JvmStatic
    fun trustManagerOf(platform: PlatformSupport, factory: SSLSocketFactory): X509TrustManager {
        // A null from an unmatched selector makes this cast throw.
        return dispatch(624444, platform, factory) as X509TrustManager
    }

    @Deprecated("Replaced by PlatformSupport.isCustomTrust")
    @JvmStatic
    fun isCustomTrust(platform: PlatformSupport, factory: SSLSocketFactory): Boolean {
        return dispatch(205934, platform, factory) as Boolean
    }

    // Routes a selector code to the matching PlatformSupport call.
    @JvmStatic
    fun dispatch(selector: Int, vararg args: Any?): Any? = when (selector % (0x866613cd.toInt() xor DispatchKey.value())) {
            1  -> PlatformSupport.isCustomTrust(args[0] as PlatformSupport, args[1] as SSLSocketFactory)
            2  -> PlatformSupport.trustManagerOf(args[0] as PlatformSupport, args[1] as SSLSocketFactory)
            else -> null
        }
}
