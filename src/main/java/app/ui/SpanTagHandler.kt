/*
 * Wraps a SAX ContentHandler and turns a few element names into spans on an Editable, forwarding
 * every other event unchanged. One start tag raises a nesting depth and one end tag lowers it.
 * Another start tag opens a LayoutInset span from the current end of output, which stays open
 * until the next open, push, pop or finish closes it. A further start tag records its attributes
 * as zero-width markers, and one end tag later stretches these to the current end of output.
 * Recognised tags never reach the delegate.
 */
package app.ui

import android.text.Editable
import android.text.Spanned
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator

class SpanTagHandler(
    private val delegate: ContentHandler,
    private val output: Editable,
) : ContentHandler {
    /**
     * Nesting level stamped on each new LayoutInset; a push adds one and a pop subtracts one.
     */
    private var depth = 0
    /**
     * The span still open, or null; at most one is open, since opening always closes the previous
     * one first.
     */
    private var current: LayoutInset? = null

    /**
     * With output 12 long and depth 2, the new span starts at offset 12 and carries depth 2.
     */
    private fun openSpan() {
        closeCurrent()
        current = LayoutInset(SpanDefaults.DEFAULT_PARAMS, depth, output.length)
    }

    private fun finishSpan() {
        closeCurrent()
    }

    private fun addAttributes(
        attributes: Attributes,
    ) {
        for (i in 0 until attributes.length) {
            val key = attributes.getLocalName(i).orEmpty()
            val value = attributes.getValue(i).orEmpty()
            // Null names or values become empty through orEmpty, so they are skipped along with
            // empty ones.
            if (key.isEmpty() || value.isEmpty()) continue
            val pos = output.length
            // Each attribute becomes a zero-width StringPair3 span at the end of output;
            // normalizeSpans later finds these by their INCLUSIVE_EXCLUSIVE flag.
            output.setSpan(
                StringPair3(key, value),
                pos,
                pos,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * Attaches the open LayoutInset from its start offset to the current end of output; with
     * nothing open it only leaves current null.
     */
    private fun closeCurrent() {
        current?.let {
            val start = it.startOffset
            val end = output.length
            output.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        current = null
    }

    /**
     * The open span is closed before the depth changes, so it keeps the depth it was opened with.
     */
    private fun popSpan() {
        closeCurrent()
        depth -= 1
    }

    private fun pushSpan() {
        closeCurrent()
        depth += 1
    }

    /**
     * Only markers still flagged INCLUSIVE_EXCLUSIVE are taken, so spans already re-set as
     * EXCLUSIVE_EXCLUSIVE are left alone.
     */
    private fun normalizeSpans() {
        val spans = output
            .getSpans(0, output.length, StringPair3::class.java)
            .filter {
                output.getSpanFlags(it) == Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            }
        spans.forEach { span ->
            val start = output.getSpanStart(span)
            val end = output.length
            output.removeSpan(span)
            // A marker at offset 10 with output now 25 long becomes 10 to 25; if output is still
            // 10 long, the marker is removed for good.
            if (start != end) {
                output.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Text goes to the delegate unchanged; this class never appends text to output itself.
     */
    override fun characters(
        buffer: CharArray?,
        start: Int,
        length: Int,
    ) {
        delegate.characters(buffer, start, length)
    }

    override fun endDocument() {
        delegate.endDocument()
    }

    override fun endElement(
        uri: String?,
        localName: String?,
        qName: String?,
    ) {
        // Tag names are kept encoded and decoded for each comparison.
        when (localName) {
            // Names are tried top to bottom and the first equal one wins; a null or unmatched name
            // goes to the delegate.
            StringCipher.decodePair(
                "GUVX^L`V]]",
                (SeedStep.value() xor 0xffffe9fd.toInt()).toShort(),
                (SeedStep.value() xor 0xffffc1d7.toInt()).toShort(),
            ) -> normalizeSpans()
            // Ends the open LayoutInset span without changing the depth.
            run {
                val first = (SeedMask.value() xor 0x78ba).toShort()
                val second = (SeedMask.value() xor 0x2ce4).toShort()
                val codes = IntArray("\ra".length)
                val cursor = CharCursor("\ra")
                var i = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextCode()
                    val codec = GlyphCodec.of(code)
                    codes[i] = codec.fromValue((i * second xor first.toInt()) + codec.toValue(code))
                    i++
                }
                String(codes, 0, i)
            } -> finishSpan()
            // Closes the open span, then lowers the depth.
            StringCipher.decode(
                "\u0015\u000b",
                (SeedBase.value() xor 0xffffe181.toInt()).toShort(),
            ) -> popSpan()
            else -> delegate.endElement(uri, localName, qName)
        }
    }

    override fun endPrefixMapping(
        prefix: String?,
    ) {
        delegate.endPrefixMapping(prefix)
    }

    override fun ignorableWhitespace(
        buffer: CharArray?,
        start: Int,
        length: Int,
    ) {
        delegate.ignorableWhitespace(buffer, start, length)
    }

    override fun processingInstruction(
        target: String?,
        data: String?,
    ) {
        delegate.processingInstruction(target, data)
    }

    override fun setDocumentLocator(
        locator: Locator?,
    ) {
        delegate.setDocumentLocator(locator)
    }

    override fun skippedEntity(
        name: String?,
    ) {
        delegate.skippedEntity(name)
    }

    override fun startDocument() {
        delegate.startDocument()
    }

    override fun startElement(
        uri: String?,
        localName: String?,
        qName: String?,
        attributes: Attributes?,
    ) {
        // Tag names are kept encoded and decoded for each comparison.
        when (localName) {
            // Closes the open span, then raises the depth.
            run {
                val key = (SeedShift.value() xor 0xffffde15.toInt()).toShort()
                val codes = IntArray("{q".length)
                val cursor = CharCursor("{q")
                var i = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextCode()
                    val codec = GlyphCodec.of(code)
                    codes[i] = codec.fromValue(key + i + codec.toValue(code))
                    i++
                }
                String(codes, 0, i)
            } -> pushSpan()
            // Starts a new LayoutInset span, closing any open one first.
            run {
                val key = (SeedPad.value() xor 0xffffb6f9.toInt()).toShort()
                val codes = IntArray("FD".length)
                val cursor = CharCursor("FD")
                var i = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextCode()
                    val codec = GlyphCodec.of(code)
                    codes[i] = codec.fromValue(codec.toValue(code) - (key + key + key + i))
                    i++
                }
                String(codes, 0, i)
            } -> openSpan()
            AltStringCipher.decode(
                "hjOu_aYs@4",
                (SeedSalt.value() xor 0xffffdf07.toInt()).toShort(),
                (SeedSalt.value() xor 0xffff9267.toInt()).toShort(),
            ) -> {
                // With null attributes this tag does nothing and still isn't forwarded.
                attributes?.let { addAttributes(it) }
            }

            else -> delegate.startElement(uri, localName, qName, attributes)
        }
    }

    override fun startPrefixMapping(
        prefix: String?,
        uri: String?,
    ) {
        delegate.startPrefixMapping(prefix, uri)
    }
}
