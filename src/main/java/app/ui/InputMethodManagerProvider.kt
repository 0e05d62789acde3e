package app.ui

import android.view.inputmethod.InputMethodManager

class InputMethodManagerProvider(
    val inputConnection: InputConnectionImpl
): LambdaBase<InputMethodManager>(0), Lambda0<InputMethodManager> {

    override fun invoke(): InputMethodManager {
        val context = InputConnectionImpl.inputMethodManagerLazy(inputConnection).getContext()
        // decodes an obfuscated string
        val seed = (Seeds.seed1() xor 0xffffa984.toInt()).toShort()
        val buffer = IntArray("".length)
        val source = StringCursor("")
        var offset = 0
        while (source.hasNext()) {
            val value = source.nextChar()
            val decoder = CharDecoder.of(value)
            buffer[offset] = decoder.decodeChar(decoder.decodeIndex(value) - (seed + seed + offset))
            offset++
        }
        val v1 = context.getSystemService(String(buffer, 0, offset))
        return v1 as InputMethodManager
    }
}
