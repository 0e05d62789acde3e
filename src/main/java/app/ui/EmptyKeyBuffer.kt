package app.ui

/** Buffer with no contents, shared through [INSTANCE]. */
@StabilityMarker
class EmptyKeyBuffer : ByteBufferBase(null, ByteArray(0), null) {
    companion object {
        @JvmField
        val INSTANCE = EmptyKeyBuffer()

        const val BUFFER_SIZE = 8
    }
}
