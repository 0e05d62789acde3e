/*
 * Converts datastore Preferences to and from a protobuf-style message keyed by preference name.
 * Reading parses the stream with DefaultHolder3.PARSER and rebuilds typed keys from the case of
 * each value. Writing turns every entry into a ValueMessage based on its runtime type. A key's
 * type is not stored separately, so reading recovers it only from which value field is set.
 */
package app.ui

import androidx.datastore.preferences.core.Preferences
import java.io.InputStream
import java.io.OutputStream

object PreferencesSerializer : ObjectSerializer<Preferences> {

    /**
     * Computed once, when the object is initialized, from SeedProvider output and two fixed masks.
     */
    @JvmField
    val identifier: String = TextDecoder.decode(
        "",
        (SeedProvider.value() xor 0xffffec32.toInt()).toShort(),
        (SeedProvider.value() xor 0xffff8fca.toInt()).toShort()
    )

    /**
     * Each access returns a fresh empty Preferences, which is used when there is no stored data.
     */
    override val defaultValue: Preferences
        get() = emptyPreferences()

    override suspend fun readFrom(input: InputStream): Preferences {
        val dataStore = DefaultHolder3.PARSER.parseFrom(input)
        val mutablePreferences = mutablePreferencesOf()
        // Entries are copied one at a time, and a single unset value aborts the whole read with an
        // exception.
        dataStore.valuesMap.forEach { (name, value) ->
            putValue(name, value, mutablePreferences)
        }
        return mutablePreferences.toPreferences()
    }

    private fun putValue(name: String, value: ValueMessage, mutablePreferences: MutablePreferences) {
        // For example, a BOOLEAN value named "dark" becomes booleanKey("dark") = true, and a
        // STRING_SET list becomes a Set, which drops duplicate strings.
        when (value.valueCase) {
            ValueMessage.ValueCase.BOOLEAN -> mutablePreferences[booleanKey(name)] = value.boolean
            ValueMessage.ValueCase.FLOAT -> mutablePreferences[floatKey(name)] = value.float
            ValueMessage.ValueCase.DOUBLE -> mutablePreferences[doubleKey(name)] = value.double
            ValueMessage.ValueCase.INTEGER -> mutablePreferences[intKey(name)] = value.integer
            ValueMessage.ValueCase.LONG -> mutablePreferences[longKey(name)] = value.long
            ValueMessage.ValueCase.STRING -> mutablePreferences[stringKey(name)] = value.string
            ValueMessage.ValueCase.STRING_SET -> mutablePreferences[stringSetKey(name)] = value.stringSet.valuesList.toSet()
            ValueMessage.ValueCase.BYTES -> mutablePreferences[bytesKey(name)] = value.bytes.toByteArray()
            ValueMessage.ValueCase.VALUE_NOT_SET -> {
                // Decodes the obfuscated message text.
                val first = (OffsetProvider.value() xor 0x658).toShort()
                val second = (OffsetProvider.value() xor 0x1656).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val shifter = GlyphShifter.of(codePoint)
                    codes[count] = shifter.charOf(shifter.offsetOf(codePoint) - (first + count) - second)
                    count++
                }
                // A value that is present but has no field set is reported as corrupted data, with
                // message text built from OffsetProvider output.
                throw CorruptedDataException(String(codes, 0, count))
            }
            // A null case also counts as corruption and gets its own message text.
            null -> throw CorruptedDataException(
                ErrorTextDecoder.decode("", (SaltProvider.value() xor 0xffffa634.toInt()).toShort())
            )
        }
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val builder = ObjectState.newBuilder()
        for ((key, value) in t.asMap()) {
            // Keys are written by name only; the Kotlin type of the value decides which field is
            // set.
            builder.putValues(key.name, value.toValue())
        }
        builder.build().writeTo(output)
    }

    /**
     * Set elements are cast to String without checking them; any type outside the listed ones
     * throws, with its class name appended to the message.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Any.toValue(): ValueMessage =
        when (this) {
            is Boolean -> ValueMessage.newBuilder().setBoolean(this).build()
            is Float -> ValueMessage.newBuilder().setFloat(this).build()
            is Double -> ValueMessage.newBuilder().setDouble(this).build()
            is Int -> ValueMessage.newBuilder().setInt(this).build()
            is Long -> ValueMessage.newBuilder().setLong(this).build()
            is String -> ValueMessage.newBuilder().setString(this).build()
            is Set<*> -> ValueMessage.newBuilder()
                .setStringSet(
                    StringList.newBuilder().addAllValues(this as Set<String>)
                )
                .build()
            is ByteArray -> ValueMessage.newBuilder().setBytes(ByteString.copyFrom(this)).build()
            else -> throw IllegalStateException(
                MessageDecoder.decode(
                    "",
                    (MaskProvider.value() xor 0x640b).toShort(),
                    (MaskProvider.value() xor 0x4957).toShort()
                ) + this.javaClass.name
            )
        }
}
