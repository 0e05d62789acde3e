/*
 * Supplies one SecureRandom, built when the object is first used. A class name is decoded from a
 * string, the class is loaded, and its public no-argument constructor is called reflectively. Any
 * failure to load the class, find the constructor or cast the result surfaces at that first use.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import java.security.SecureRandom

internal object RandomHolder {
    val secureRandom = run {
        val offset: Short = (MaskSeed.value() xor 0xffff9287.toInt()).toShort()
        val step: Short = (MaskSeed.value() xor 0xffff8ac4.toInt()).toShort()

        // Decodes the class name one code point at a time
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // The shift changes with position, as count times step XOR offset.
            val mask = (count * step) xor offset.toInt()
            codes[count] = codec.fromValue(mask + value)
            count++
        }
        val className = String(codes, 0, count)

        // The random source is created reflectively from the decoded class name
        val clazz = Class.forName(className)
        val constructor = clazz.getConstructor()

        try {
            constructor.isAccessible = true
            constructor.newInstance()
        } catch (e: InvocationTargetException) {
            // Rethrows the constructor's own exception instead of the reflective wrapper.
            throw e.cause!!
        }
    }as SecureRandom
}
