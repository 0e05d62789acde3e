/*
 * Defines a count constant and a top-level AcePrefix, built once when this file's top-level
 * properties are initialized.
 */
package app.ui

const val TOTAL_COUNT = 4

val typePrefix: AcePrefix = run {
    val key = (TextKey.value() xor 0x233a).toShort()
    val step = (TextKey.value() xor 0x225).toShort()
    val codes = IntArray("".length)
    val reader = CharReader("")
    var index = 0
    while (reader.hasNext()) {
        val c = reader.next()
        val codec = CharCodec.of(c)
        // Shifts repeat by position modulo the table size, so with 4 shifts, index 5 uses entry 1.
        val shift = KeyTable.shifts[index % KeyTable.shifts.size]
        val mixed = (key + key + index * step) xor shift.toInt()
        codes[index] = codec.fromCode(mixed + codec.toCode(c))
        index++
    }
    AcePrefix.fromString(String(codes, 0, index))
}
