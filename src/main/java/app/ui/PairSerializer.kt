package app.ui

/**
 * Saves a [KeyedEntry] as a two-element list: the optional key first, then the items.
 */
object PairSerializer : ObjectConverter<KeyedEntry, Any> {
    @JvmField
    val valueSerializer: ObjectConverter<ValueList<EntryKey>, Any> = ValueSerializer(EntryKey.saver)

    override fun serialize(
        encoder: ValueSink2,
        value: KeyedEntry,
    ): Any {
        val rawKey = value.key
        val key: Any? =
            if (rawKey != null) {
                EntryKey.saver.serialize(
                    encoder = encoder,
                    value = rawKey,
                )
            } else {
                null
            }
        return PairList.of(
            key,
            valueSerializer.serialize(encoder = encoder, value = value.items),
        )
    }

    override fun deserialize(map: Any): KeyedEntry {
        val list = map as List<*>
        val keyData = list[0]
        val valueData = list[1]
        val key: EntryKey? =
            if (keyData != null) {
                EntryKey.saver.deserialize(keyData) as EntryKey?
            } else {
                null
            }
        return KeyedEntry(key, valueSerializer.deserialize(valueData!!)!!)
    }
}
