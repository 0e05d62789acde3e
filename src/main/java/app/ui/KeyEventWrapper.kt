package app.ui

import android.view.KeyEvent
import kotlin.jvm.JvmInline

@JvmInline
value class KeyEventWrapper(val event: KeyEvent) {

    override fun toString(): String {
        val s = ""
        val shift = (SeedGenerator.next() xor 0xffff8f38.toInt()).toShort()
        val cs = IntArray(s.length)
        val cur = StringCursor(s)
        var i = 0
        // decode the encoded prefix
        while (cur.hasNext()) {
            val cp = cur.nextCodePoint()
            val dec = CharCodec.lookup(cp)
            val ch = dec.offset(cp)
            cs[i] = dec.decode(ch - (shift + i))
            i++
        }
        return String(cs, 0, i) + event + ')'
    }
}
