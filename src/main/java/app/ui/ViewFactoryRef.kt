/*
 * Provides a one-argument function reference that creates an InputConnectionImpl for a View. The
 * reference's name and signature strings are computed when the object initializes, by shifting
 * code points with seed-derived keys and each position's index.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Declares arity 1 and InputConnectionImpl as the owner class, and passes flag 0.
 */
object ViewFactoryRef : FunctionReferenceImpl(1, InputConnectionImpl::class.java, referenceName(), referenceSignature(), 0), Function1<View, InputConnectionImpl> {
    override fun invoke(view: View): InputConnectionImpl {
        return InputConnectionImpl(view)
    }
}

/**
 * Shifts each code point up by twice the key plus its index.
 */
private fun referenceSignature(): String {
    val decodeKey: Short = (Constants.seed() xor 0x5639).toShort()
    val decodeData = ""
    // Sized by the string's char count; only the first index slots become the result.
    val column1 = IntArray(decodeData.length)
    val reader = CodePointReader(decodeData)
    var index = 0
    while (reader.hasNext()) {
        val element = reader.nextCodePoint()
        val decodeDecoder: CharDecoder = CharDecoder.of(element)
        column1[index] = decodeDecoder.toChar(decodeKey + decodeKey + index + decodeDecoder.offset(element))
        index++
    }
    return String(column1, 0, index)
}

/**
 * Shifts each code point up by both keys plus its index.
 */
private fun referenceName(): String {
    val decodeKey: Short = (Seeds.seed() xor 0xffffa9f6.toInt()).toShort()
    val decodeKey2: Short = (Seeds.seed() xor 0xffff9f61.toInt()).toShort()
    val decodeData = ""
    val column1 = IntArray(decodeData.length)
    val reader = CodePointReader(decodeData)
    var index = 0
    while (reader.hasNext()) {
        val element = reader.nextCodePoint()
        val decodeDecoder: CharDecoder = CharDecoder.of(element)
        column1[index] = decodeDecoder.toChar(decodeKey + index + decodeDecoder.offset(element) + decodeKey2)
        index++
    }
    return String(column1, 0, index)
}
