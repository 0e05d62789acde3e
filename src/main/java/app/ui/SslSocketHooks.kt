package app.ui

import javax.net.ssl.SSLSocket

/** Decides whether an [SSLSocket] is supported and provides platform support for it. */
internal interface SslSocketHooks {
    fun isAllowed(socket: SSLSocket): Boolean

    fun platformFor(socket: SSLSocket): PlatformSupport
}
