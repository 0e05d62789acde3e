package app.ui

/** Which of the device's sources a ContentLookup reads; the other names the callers use stand for these two. */
enum class LookupKind {
    PRIMARY,
    SECONDARY;

    companion object {
        @JvmField val DEFAULT = PRIMARY
        @JvmField val DEVICE_ID_SOURCE = PRIMARY
        @JvmField val DEVICE_NAME_SOURCE = SECONDARY
    }
}
