/*
 * Each text property runs its own loop when the model is built: it reads a key value, xors it with
 * a constant, shifts each code of a literal by an amount tied to its position, and passes the
 * result to TextResolver. isConsentValid is the only mutable state. It starts false and changes
 * only through setActive.
 */
package app.ui

import android.app.Application
import common.TextResolver

// The face step-up old-consent screen's model, shared by the screen and its page: the title and the page's texts (each
// decoded from an encoded literal when the model is created; hidden, so empty here) and whether the consent is active.
class AppConfig5(application: Application) : StepViewModel2(application) {
    val title: String = run {
        // toShort() keeps the low 16 bits as a signed value, so shift lies between -32768 and
        // 32767 before it is widened back to Int.
        val shift = (KeyRing.value() xor 0x4DB0).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            // Each code is lowered by twice the shift plus its position; for example, shift 3 at
            // index 2 subtracts 8.
            codes[index] = codec.encode(codec.decode(code) - (shift + shift + index))
            index++
        }
        // Only the first index entries are used, so the text holds only the codes the loop wrote.
        TextResolver.resolve(String(codes, 0, index))
    }
    val firstTextValid: String =
        TextResolver.resolve(MessageCipher.decode("", (KeyOffset.value() xor 0x478).inv().toShort()))
    val firstTextInvalid: String = run {
        val shift = (KeyRing.value() xor 0x6E13).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            // This loop adds where the title loop subtracts: it raises each code by twice the
            // shift plus its index.
            codes[index] = codec.encode(shift + shift + index + codec.decode(code))
            index++
        }
        TextResolver.resolve(String(codes, 0, index))
    }
    val secondTextValid: String = run {
        val shift = (KeyShift.value() xor -0x46B7).toShort().toInt()
        // Unlike shift, offset is bit-inverted before it is truncated to 16 bits, and both are
        // added to every code.
        val offset = (KeyShift.value() xor 0xCCA).inv().toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            codes[index] = codec.encode(shift + index + codec.decode(code) + offset)
            index++
        }
        TextResolver.resolve(String(codes, 0, index))
    }
    val secondTextInvalid: String =
        TextResolver.resolve(LabelCipher.decode("", (KeyMask.value() xor 0xEDC).toShort()))
    val thirdText: String = run {
        val base = (KeyRing.value() xor 0x295C).toShort().toInt()
        val step = (KeyRing.value() xor 0x6192).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            // The table is used in a cycle, so index 0 and index TABLE.size read the same entry.
            val mask = CipherTable.TABLE[index % CipherTable.TABLE.size].toInt()
            // Key grows linearly with position; base 5 and step 2 give key 11 at index 3, which is
            // then xored with the mask and subtracted.
            val key = index * step + base
            codes[index] = codec.encode(codec.decode(code) - (key xor mask))
            index++
        }
        TextResolver.resolve(String(codes, 0, index))
    }
    val fourthText: String = run {
        val shift = (KeyMask.value() xor 0x27E3).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            // The shift counts three times here, so shift 2 at index 1 adds 7.
            codes[index] = codec.encode(shift + shift + shift + index + codec.decode(code))
            index++
        }
        TextResolver.resolve(String(codes, 0, index))
    }
    val confirmText: String = run {
        val mask = (KeyOffset.value() xor 0xC64).inv().toShort().toInt()
        val step = (KeyOffset.value() xor -0x185A).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            // The step grows with position and is xored with the mask before it is added; step 4
            // and mask 1 at index 2 add 9.
            codes[index] = codec.encode(((index * step) xor mask) + codec.decode(code))
            index++
        }
        TextResolver.resolve(String(codes, 0, index))
    }
    val cancelText: String = TextResolver.resolve(
        PairCipher.decode("", (KeyTweak.value() xor -0x478F).toShort(), (KeyTweak.value() xor -0x6607).toShort())
    )
    /**
     * The screen reads this flag; setActive is the only code in this class that changes it.
     */
    var isConsentValid: Boolean = false

    fun setActive(active: Boolean) {
        isConsentValid = active
    }

    /**
     * Returns the same string that was built once at construction.
     */
    fun title(): String = title
}
