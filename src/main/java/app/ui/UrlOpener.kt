/*
 * Opens a URL string by starting an activity for an intent whose action is built at run time and
 * whose data is the parsed Uri. If no activity can handle it, the method throws
 * IllegalArgumentException whose message is a built prefix, the URL and a period, with the
 * original exception as cause.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Default opener that launches an intent for external URLs.
 */
internal class UrlOpener(private val context: Context) : MessageListener4 {
    override fun open(s: String) {
        try {
            // launch an activity for the url
            context.startActivity(Intent(StringDecoder.decode("", (OpenerActionKey.next() xor 0x4e08).toShort()), Uri.parse(s)))
        } catch (e: ActivityNotFoundException) {
            // decode the message prefix
            val key = (OpenerMessageKey.next() xor 0xffff8664.toInt()).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointIterator("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.nextInt()
                val table = CharTable.of(c)
                // Each code point is moved forward by key xor its index.
                chars[i] = table.charAt((key xor i) + table.indexOf(c))
                i++
            }
            throw IllegalArgumentException(String(chars, 0, i) + s + '.', e)
        }
    }
}
