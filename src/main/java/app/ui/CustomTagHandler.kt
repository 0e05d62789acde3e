/*
 * Html.TagHandler that reacts only to opening tags, and only when both the reader and the output
 * are non-null. It compares the tag name with a name built at runtime and, on a match, installs a
 * SpanTagHandler in place of the reader's content handler.
 */
package app.ui

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class CustomTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (xmlReader == null || output == null || !opening) {
            return
        }
        // The seeded value is cut to 16 bits and sign-extended back to an Int; each code point's
        // codec value is then shifted by this key XOR its index.
        val key = (TagNameSeed.value() xor 0xffffa576.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = CharCodec.forCode(code)
            codes[i] = codec.fromValue((key xor i) + codec.toValue(code))
            i++
        }
        if (tag == String(codes, 0, i)) {
            // The previous content handler and the output are both passed to the replacement.
            xmlReader.contentHandler = SpanTagHandler(xmlReader.contentHandler, output)
        }
    }
}
