/*
 * Builds a File in the application's private files directory. The file name is a prefix made one
 * character at a time from the given string, mixing in a masked key, a rotating KeyTable entry and
 * the position, followed by the caller's name.
 */
package app.ui

import android.content.Context
import java.io.File

object AppFiles {
    fun getFile(context: Context, name: String): File {
        val filesDir = context.applicationContext.filesDir
        // Truncated to Short, so the mask stays within 16 bits before it is doubled below.
        val mask = (MaskSource.key() xor 0xad4).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = GlyphCodec.forCode(code)
            val value = codec.toValue(code)
            // The modulo cycles through KeyTable, so any prefix length reuses its entries in
            // order.
            codes[index] = codec.fromValue(
                (KeyTable.values[index % KeyTable.values.size].toInt() xor (mask + mask + index)) + value
            )
            index++
        }
        // The name goes after the prefix and keeps the caller's own text.
        val fileName = Texts.concat(String(codes, 0, index), name)
        return File(filesDir, fileName)
    }
}
