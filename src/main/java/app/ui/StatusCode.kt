package app.ui

/** Status of a BLE read response: ZERO answers success, SEVEN an invalid offset (BleServerWrapper). */
enum class StatusCode {
    ZERO,
    SEVEN;

    companion object {
        @JvmField
        val DEFAULT = ZERO
    }
}
