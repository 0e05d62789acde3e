/*
 * Converts between clipboard wrappers and annotated text: it checks a clip for a plain-text MIME
 * type, reads the first item's text as a plain string or as annotated text, and builds a new
 * plain-text clip from annotated text. The MIME type and the clip label are built at call time,
 * the first by StringDecoder from MimeKeySource and the second by a per-code-point loop over
 * LabelKeySource values.
 */
package app.ui

import android.content.ClipData

object ClipboardHelper3 {
    @JvmStatic
    fun hasPlainText(clip: ClipDataWrapper?): Boolean {
    	// A null wrapper returns false before clipData is touched.
    	return clip != null && clip.clipData.description.hasMimeType(
    		StringDecoder.decode("", (MimeKeySource.value() xor 0xffffbd0d.toInt()).toShort(), (MimeKeySource.value() xor 0xffff896a.toInt()).toShort())
    	)
    }
    
    @JvmStatic
    fun getClipText(clip: ClipDataWrapper): String? {
    	// Reads only item 0 and returns null when that item has no text.
    	return clip.clipData.getItemAt(0)?.text?.toString()
    }

    @JvmStatic
    fun getAnnotatedText(clip: ClipDataWrapper): RangeOption? {
    	return clip.clipData.getItemAt(0)?.text?.let { AnnotatedText2.fromText(it) }
    }
    
    @JvmStatic
    fun toClipWrapper(annotated: RangeOption?): ClipDataWrapper? {
    	// A null input gives a null clip, not an empty one.
    	if (annotated == null) {
    		return null
	    }
	    // The clip label is stored encoded and decoded one code point at a time
	    val first = (LabelKeySource.value() xor 0xffff8da7.toInt()).toShort()
	    val second = (LabelKeySource.value() xor 0xffff8213.toInt()).toShort()
	    val codes = IntArray("".length)
	    val cursor = CharCursor("")
	    var i = 0
	    while (cursor.hasMore()) {
	    	val codePoint = cursor.nextCodePoint()
	    	val codec = GlyphCodec.forCodePoint(codePoint)
	    	// Each code point is decoded, shifted by first plus its position i, offset by second,
	    	// and encoded again.
	    	codes[i] = codec.encode(codec.decode(codePoint) - (first + i) + second)
	    	i++
	    }
	    val textObj = AnnotatedText2.toSpannedText(annotated)
	    // Only the first i filled entries of codes become the label.
	    val clipData = ClipData.newPlainText(String(codes, 0, i), textObj)
	    return ClipDataWrapper(clipData)
    }
}
