/*
 * Bridges string lists to two native functions. fromStrings builds a NativeObject, retrying once
 * with a converted copy if the first call gives null. wrapNative first looks for a NativeObject
 * among a styled text's mapped spans, and only then splits the text. decodeState splits the text
 * on a separator built at run time. It maps the native count to a NativeState.
 */
package app.ui

import com.weltatro.cava.NativeObject
import kotlin.jvm.JvmStatic

object NativeObjects {

    const val NONE = 0

    @JvmStatic
    external fun `_᫊`(param: ArrayList<String>?): Int

    @JvmStatic
    external fun `_᫏`(param: ArrayList<String>?): NativeObject?

    @JvmStatic
    fun fromStrings(list: List<String>): NativeObject? {
        // A list that is not an ArrayList becomes null here, so the first native call gets null.
        val alist = list as? ArrayList<String>
        var ok = `_᫏`(alist)
        if (ok == null) {
            // The second try passes the result of toArrayList, so such a list can still be read.
            ok = `_᫏`(toArrayList(list) as? ArrayList<String>)
        }
        return ok
    }

    @JvmStatic
    fun wrapList(list: List<String>) : NativeObject? {
        return NativeObjects.fromStrings(list)
    }

    @JvmStatic
    fun wrapNative(arg: StyledText3) : NativeBridge5? {
        val objects = arg.spans.flatten()
        // Only the first mapped span value that is a NativeObject is used.
        val mapped = objects.map(IntegerMapper(14))
        var maybe = mapped.filterIsInstance<NativeObject>().firstOrNull()
        if (maybe == null) {
            val text = arg.text
            val key = (SeedSource.value() xor 0x45f6).inv().toShort()
            // Reached only when no span gives a NativeObject; the text pieces go through
            // fromStrings.
            maybe = fromStrings(splitBy(text, arrayOf(StringCipher.decode("6", key))))
        }
        return maybe?.let { NativeBridge5(it) }
    }

    @JvmStatic
    fun decodeState(styled : StyledText3): NativeState {
        val text = styled.text
        // Decodes the separator code point by code point
        val shift = (SaltSource.value() xor 0x1d4d).toShort()
        val mask = (SaltSource.value() xor 0x77ca).toShort()
        // The array's size bounds how many code points the loop may write.
        val codePoints = IntArray("?".length)
        val reader = CodePointReader("?")
        var length = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // Each code point goes through its codec's value form, shifted by shift, its index and
            // mask, then back to a code point.
            codePoints[length] = codec.fromValue(shift + length + value - mask)
            length++
        }
        val decoded = splitBy(text, arrayOf(String(codePoints, 0, length)))

        val count = `_᫊`(decoded as? ArrayList<String>)
        val result = NativeState.values()
        // A negative or too-large count falls back to UNKNOWN; with five states a count of 2 picks
        // the third.
        if (count >= 0 && count < result.size) {
            return result[count]
        }
        return NativeState.UNKNOWN
    }

}
