/*
 * Sends a single stored LongWrapper2 value to a ChunkSource each time run is called.
 */
package app.ui

import app.ui.ChunkSource
import app.ui.LongWrapper2

private class ChannelReceiver(private val sink: ChunkSource, private val value: LongWrapper2) {
    suspend fun run() {
        sink.emit(value)
    }
}
