package app.ui

import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

object InputMethodFieldLookup : LambdaBase<InputMethodQuery>(0), ValueProducer<InputMethodQuery> {
    override fun invoke(): InputMethodQuery {
        val key = (DecodeSeed.get() xor 0xffffbe90.toInt()).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        // unmask each code point with the key table
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forChar(codePoint)
            val value = codec.toValue(codePoint)
            codePoints[index] = codec.fromValue(
                (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (key + key + index)) + value
            )
            index++
        }
        val firstName = String(codePoints, 0, index)
        val firstField: Field = try {
            InputMethodManager::class.java.getDeclaredField(firstName).also { it.isAccessible = true }
        } catch (e: NoSuchFieldException) {
            return NullImeHelper
        }
        val secondName = PairKeyDecoder.decode(
            "",
            (DecodeSalt.get() xor 0xffffc5f5.toInt()).toShort(),
            (DecodeSalt.get() xor 0xffffadf2.toInt()).toShort()
        )
        val secondField: Field = try {
            InputMethodManager::class.java.getDeclaredField(secondName).also { it.isAccessible = true }
        } catch (e: NoSuchFieldException) {
            return NullImeHelper
        }
        val thirdName = ShortKeyDecoder.decode("", (DecodeSalt.get() xor 0xffff83e8.toInt()).toShort())
        return try {
            val thirdField = InputMethodManager::class.java.getDeclaredField(thirdName)
            thirdField.isAccessible = true
            ReflectiveInputMethodQuery(thirdField, firstField, secondField)
        } catch (e: NoSuchFieldException) {
            NullImeHelper
        }
    }
}
