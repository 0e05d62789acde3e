/*
 * Resolves a hostname to all of its addresses through InetAddress. A NullPointerException from the
 * lookup becomes an UnknownHostException that names the host and keeps the original exception as
 * its cause.
 */
package app.ui

import java.net.InetAddress
import java.net.UnknownHostException

class HostResolver : DnsResolver {
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            ArgCounter.toList(InetAddress.getAllByName(hostname))
        } catch (e: NullPointerException) {
            throw UnknownHostException(
                AppInitializer.decodeString(
                    "",
                    (HashSeed.value() xor 0x4508).toShort(),
                    (HashSeed.value() xor 0x7baa).toShort()
                ) + hostname
            ).apply { initCause(e) }
        }
    }
}
