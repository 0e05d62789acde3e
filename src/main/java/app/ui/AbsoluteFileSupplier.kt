/*
 * Wraps a file-producing function and returns the produced file's absolute form only when a key
 * computed from that file matches a string built at call time. Otherwise it throws an
 * IllegalStateException whose message puts the file between a built prefix and a decoded suffix.
 */
package app.ui

import java.io.File

@Marker4
internal class AbsoluteFileSupplier(private val supplier: () -> File): () -> File {
    override fun invoke(): File {
        val file = supplier()
        val key = FileChecks.keyOf(file)
        val seed = (PrimarySeed.value() xor 0xffffcc63.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val mapper = CharMapper.forChar(c)
            val code = mapper.toCode(c)
            // Each output code adds the character's own code to a KeyTable entry, cycled by index,
            // that is XORed with twice the seed plus the index.
            codes[index] = mapper.fromCode((KeyTable.values[index % KeyTable.values.size] xor (seed + seed + index)) + code)
            index++
        }
        // Only the first index slots hold built codes, so the comparison string uses exactly that
        // many.
        if (key == String(codes, 0, index)) {
            return file.absoluteFile
        }
        val first = (SecondarySeed.value() xor 0xffffc0ae.toInt()).toShort()
        val second = (SecondarySeed.value() xor 0xffff93be.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixCursor = CharCursor("")
        var prefixIndex = 0
        while (prefixCursor.hasNext()) {
            val c = prefixCursor.next()
            val mapper = CharMapper.forChar(c)
            prefixCodes[prefixIndex] = mapper.fromCode(mapper.toCode(c)
                    - (KeyTable.values[prefixIndex % KeyTable.values.size] xor (prefixIndex * second + first)))
            prefixIndex++
        }
        val prefix = String(prefixCodes, 0, prefixIndex)
        val suffix = StringDecoder.decode("", (PrimarySeed.value() xor 0xfffff018.toInt()).toShort())
        throw IllegalStateException("$prefix$file$suffix")
    }
}
