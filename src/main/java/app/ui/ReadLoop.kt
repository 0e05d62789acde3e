package app.ui

// Emits the index of every full slot; each metadata word holds eight control bytes.
internal suspend fun Emitter<Int>.readLoop(
    collectorSource: MapValuesCollection,
) {
    var i = 0
    val metadata = collectorSource.values.metadata
    val bulkScannerLimit = metadata.size - 1 - 1

    if (bulkScannerLimit < 0) return

    while (true) {
        var secureWordElement = metadata[i]
        // Skip groups whose slots are all empty or deleted
        if (((secureWordElement.inv() shl 7) and secureWordElement and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // The last group holds only seven slots
            val elementBytePositionInWord = (i - bulkScannerLimit).inv() ushr 31
            repeat(8 - elementBytePositionInWord - 0) {
                val secureByteElement = secureWordElement and 0xFF
                if (secureByteElement < 0x80L) {
                    emit((i shl 3) + it)
                }
                secureWordElement = secureWordElement ushr 8
            }
            if (8 - elementBytePositionInWord != 8) {
                break
            }
        }
        if (i == bulkScannerLimit) break
        i++
    }
}
