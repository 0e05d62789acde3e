package app.ui

/**
 * Builds a LayoutResult that holds one PropertyInfo per setting of a TypeRequest, keyed by id. It
 * also keeps a SpanEntry cache that carries values from one build into the next.
 */
class LayoutBuilder2 {
    @JvmField
    val cache: LookupTable<SpanEntry> = LookupTable()

    fun clear() {
        cache.clear()
    }

    fun build(request: TypeRequest, serializerProvider: SerializerProvider): LayoutResult {
        val lookupTable = LookupTable<PropertyInfo>(request.settings().size)
        val settings = request.settings()
        val count = settings.size
        for (index in 0 until count) {
            val item = settings[index]
            // The cache is read before it is updated below, so this sees what the previous build
            // stored, not this item's values.
            val entry = this.cache.get(item.id())
            val startTime: Long
            val endTime: Long
            val fixed: Boolean
            // With no cached entry the item's own start and end are used and fixed is false.
            // Otherwise the cached start and fixed flag are reused, and the cached end passes
            // through serializerProvider.scaleOf.
            if (entry == null) {
                startTime = item.startTime()
                endTime = item.endTime()
                fixed = false
            } else {
                startTime = entry.startTime()
                fixed = entry.fixedOf()
                endTime = serializerProvider.scaleOf(entry.endTime())
            }
            lookupTable.put(item.id(), PropertyInfo(item.id(), item.startTime(), item.endTime(), item.timeout(), item.visible(), startTime, endTime, fixed, false, item.endTimeOf(), item.visibleOf(), item.idOf(), item.offsetOf()))
            // A setting whose timeout() is false drops its cached entry, so the next build falls
            // back to the item's own times.
            if (item.timeout()) {
                this.cache.put(item.id(), SpanEntry(item.startTime(), item.startOf(), item.timeout()))
            } else {
                this.cache.remove(item.id())
            }
        }
        return LayoutResult(lookupTable, request)
    }
}
