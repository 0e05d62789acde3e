package app.ui

import android.view.ViewParent

object ViewParentSelector : SingleArgFunction<ViewParent, ViewParent>,
    FunctionReferenceImpl(1, ViewParent::class.java, decodeName(), decodeSignature(), 0) {
    override fun invoke(view: ViewParent): ViewParent {
        return view.getParent()
    }
}

// Decodes the JVM signature of the referenced function.
private fun decodeSignature(): String {
    return StringDecoder.decode("", (SaltProvider.salt() xor 0xffffff1e.toInt()).toShort())
}

// Decodes the name of the referenced function, one code point at a time.
private fun decodeName(): String {
    val key = (Seeds.nextSeed() xor 0xffff9db4.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var i = 0
    while (reader.hasNext()) {
        val codePoint = reader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        codes[i] = codec.fromCode(key + key + i + codec.toCode(codePoint))
        i++
    }
    return String(codes, 0, i)
}
