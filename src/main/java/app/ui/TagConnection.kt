package app.ui

/** A chip's connection as the core's reading uses it (IsoDepWrapper over android.nfc.tech.IsoDep). */
interface TagConnection {
    val isConnected: Boolean
    var timeout: Int
    fun transceive(command: ByteArray): ByteArray
    fun close()
}
