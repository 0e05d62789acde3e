package app.ui

import java.io.ByteArrayInputStream

@Marker4 class PayloadReader(val data: ByteArray?) {
    val header: ReadResult = readHeader()

    fun readStatus(): ReadResult {
        return header
    }

    private fun readHeader(): ReadResult {
        val stream = openStream() ?: return ReadResult.Invalid
        val config = SignedConfig(stream)
        if (!config.hasHeader()) return ReadResult.Invalid
        if (config.readHostName() != "") return ReadResult.Invalid
        return if (config.isAllowed()) ReadResult.Valid else ReadResult.Unknown
    }

    fun openStream(): ByteArrayInputStream? {
        if (data == null) return null
        return ByteArrayInputStream(data)
    }
}
