/*
 * Parses the byte payload once, during construction, into a status that readStatus returns
 * unchanged.
 */
package app.ui

import java.io.ByteArrayInputStream

@Marker4 class PayloadReader(val data: ByteArray?) {
    /**
     * Runs as a property initializer, so the header is read exactly once, and data is already set
     * from the constructor.
     */
    val header: PayloadStatus = readHeader()

    fun readStatus(): PayloadStatus {
        return header
    }

    private fun readHeader(): PayloadStatus {
        // The checks run in order: missing data, an inactive config or a failed host check each
        // give Invalid; after that, locked gives Unknown and unlocked gives Valid.
        val stream = openStream() ?: return PayloadStatus.Invalid
        val config = SignedConfig(stream)
        if (!config.isActive()) return PayloadStatus.Invalid
        if (config.getHost() != "") return PayloadStatus.Invalid
        return if (!config.isLocked()) PayloadStatus.Valid else PayloadStatus.Unknown
    }

    fun openStream(): ByteArrayInputStream? {
        if (data == null) return null
        return ByteArrayInputStream(data)
    }
}
