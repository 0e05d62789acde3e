/*
 * Builds a fresh label string on every invoke. It joins a decoded prefix, secondary.label(), a
 * decoded middle segment and composer's string form. Both decoded segments come from code-point
 * loops keyed by KeyTable, seeded from SaltSource and ShiftSource. Nothing is cached between
 * calls.
 */
package app.ui

import kotlin.jvm.functions.Function0

class DecodedLabelSupplier(
    @JvmField val secondary: SecurityCodeChallenge,
    @JvmField val composer: LabelSuffix,
) : Function0<String> {
    override fun invoke(): String {
        val salt = (SaltSource.get() xor 0x6632).toShort()
        // Decode the leading text
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            // The prefix adds (key xor (2*salt + index)) to each offset. The index wraps around
            // KeyTable by modulo, so an index equal to the table size reuses entry 0.
            prefixCodes[prefixLength] = codec.fromOffset(
                (KeyTable.table[prefixLength % KeyTable.table.size].toInt() xor (salt + salt + prefixLength)) + offset
            )
            prefixLength++
        }
        val builder = StringBuilder(String(prefixCodes, 0, prefixLength)).append(secondary.label())
        val base = (ShiftSource.get() xor 0xffffa7bc.toInt()).toShort()
        val step = (ShiftSource.get() xor 0xffffb101.toInt()).toShort()
        // Decode the middle text
        val middleCodes = IntArray("".length)
        val middleReader = CodePointReader("")
        var middleLength = 0
        while (middleReader.hasNext()) {
            val codePoint = middleReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Unlike the prefix, the middle subtracts (key xor (index*step + base)) from each
            // offset.
            middleCodes[middleLength] = codec.fromOffset(
                codec.toOffset(codePoint)
                        - (KeyTable.table[middleLength % KeyTable.table.size].toInt() xor (middleLength * step + base))
            )
            middleLength++
        }
        // composer is appended via StringBuilder.append(Any), which uses its toString().
        return builder.append(String(middleCodes, 0, middleLength)).append(composer).toString()
    }
}
