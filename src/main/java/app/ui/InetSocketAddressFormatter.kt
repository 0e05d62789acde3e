/*
 * Gives the numeric IP text when the address is resolved, and otherwise the unresolved host name.
 */
package app.ui

import java.net.InetSocketAddress

internal class InetSocketAddressFormatter {
    fun format(socketAddress: InetSocketAddress): String {
        val address = socketAddress.getAddress()
        return if (address == null) socketAddress.getHostName() else address.getHostAddress()
    }
}
