package app.ui

internal class ChunkedCollector(
    private val source: MapKeySetView2
) {
    suspend fun collect(
        collector: ElementCollector<Any?>
    ) {
        val snapshot = source.snapshot()
        val data = snapshot.values
        val metadata = snapshot.longs
        
        val last = metadata.size - 2
        if (last < 0) return
        
        var idx = 0
        while (true) {
            var meta = metadata[idx]
            // Skip groups without any occupied slot
            if ((meta.inv() shl 7) and meta and -9187201950435737472L != -9187201950435737472L) {
                // The last group may hold fewer than 8 slots
                val pos = 8 - ((idx - last).inv() ushr 31)
                
                for (i in 0 until pos) {
                    // Check if this slot contains an entry
                    if ((meta and 255L) < 128L) {
                        val item = data[(idx shl 3) + i]
                        collector.emit(item)
                    }
                    meta = meta shr 8
                }
                
                // Stop after a partial group
                if (pos != 8) return
            }
            
            if (idx == last) return
            idx++
        }
    }
}
