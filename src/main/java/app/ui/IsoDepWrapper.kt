/*
 * Exposes an Android IsoDep connection as a TagConnection, forwarding each call directly.
 */
package app.ui

import android.nfc.tech.IsoDep

class IsoDepWrapper(private val dep: IsoDep) : TagConnection {

    override val isConnected: Boolean
        get() = dep.isConnected

    override var timeout: Int
        get() = dep.timeout
        set(value) { dep.timeout = value }

    /**
     * A null reply becomes an empty array, so callers never receive null.
     */
    override fun transceive(command: ByteArray): ByteArray =
        dep.transceive(command) ?: ByteArray(0)

    override fun close() {
        dep.close()
    }
}
