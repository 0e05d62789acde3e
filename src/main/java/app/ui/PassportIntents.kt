package app.ui

import android.content.Intent

class PassportIntents {
    fun createIntent(ss: Array<String>): Intent {
        val s = (SG.next() xor 0x186b).toShort()
        val s1 = (SG.next() xor 0x7505).toShort()
        // Decode the intent action string.
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val i1 = cursor.nextChar()
            val decoder = CharDecoder.of(i1)
            val i2 = decoder.lookup(i1)
            codes[i] = decoder.pack(
                (StringCrypt.table[i % StringCrypt.table.size].toInt() xor (s + s + i * s1)) + i2
            )
            i++
        }
        val text = java.lang.String(codes, 0, i).toString()
        return Intent(text).putExtra(
            StringCrypt.decode("", (Seeds.next() xor 0xffffd09d.toInt()).toShort()),
            ss,
        )
    }
}
