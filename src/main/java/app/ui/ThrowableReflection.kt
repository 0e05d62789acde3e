/*
 * Looks up two public methods of Throwable once, when the object is first used, and keeps them as
 * nullable Method fields. throwableMethod is the first method whose name matches a string from
 * ReflectionUtils2.decodeString and whose first parameter type, as ArgCounter.first reports it, is
 * Throwable. matchedMethod is the first method whose name matches a string rebuilt inside the
 * search. Either field stays null when no method matches.
 */
package app.ui

import java.lang.reflect.Method

object ThrowableReflection {
    val throwableMethod: Method?
    val matchedMethod: Method?

    init {
        val methods =
            Throwable::class.java.methods
        throwableMethod =
            methods.firstOrNull { mtd ->
                mtd.name == ReflectionUtils2.decodeString(
                    primaryKey = "",
                    keyMod1 = (SlotStore.slot18() xor 0xffff8757.toInt()).toShort(),
                    keyMod2 = (SlotStore.slot18() xor 0xffff8994.toInt()).toShort()
                ) && ArgCounter.first(params = mtd.parameterTypes) == Throwable::class.java
            }
        // The expected name is rebuilt for every candidate method. Each code is shifted by a
        // KEY_TABLE entry, cycled by index modulo the table size and XORed with twice the key plus
        // the index.
        matchedMethod =
            methods.firstOrNull {
                val name = it.name
                val key = (OffsetStore.current() xor 0x2cff).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val code = reader.nextCode()
                    val codec = GlyphCodec.of(code)
                    val decoded = codec.decode(code)
                    val tableKey = StringCrypt.KEY_TABLE[index % StringCrypt.KEY_TABLE.size].toInt()
                    codes[index] = codec.encode((tableKey.toInt() xor (key + key + index)) + decoded)
                    index++
                }
                name == String(codes, 0, index)
            }
    }
}
