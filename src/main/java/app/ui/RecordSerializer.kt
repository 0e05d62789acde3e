/*
 * Saves a StoredRecord as a four-element list of text, two range ints and serialized dimensions,
 * and rebuilds it by reading those slots in the same order.
 */
package app.ui

object RecordSerializer : ObjectConverter<StoredRecord, Any> {
    override fun convert(context: SerializerContext, value: StoredRecord): Any = listOf(
        value.text.toString(),
        TextRange3.getLength(value.range),
        TextRange3.getMax(value.range),
        PairSerializer.convert(context, value.dimensions)
    )

    override fun restore(data: Any): StoredRecord {
        val values = data as List<*>
        val textPayload = values[0]
        val startPayload = values[1]
        val endPayload = values[2]
        val dimensionsPayload = values[3]
        val text = textPayload as String
        val startOffset = startPayload as Int
        val endOffset = endPayload as Int
        // The two non-null assertions throw if the dimensions slot is null or
        // PairSerializer.restore returns null.
        val dimensions = PairSerializer.restore(dimensionsPayload!!)
        return StoredRecord(
            text,
            LongRanges.pack(startOffset, endOffset),
            dimensions!!
        )
    }
}
