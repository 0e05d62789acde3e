/*
 * Data class holding an enabled flag and an onToggle callback, which acts as a modifier element
 * for ToggleState3 holders. createHolder makes a new holder from both values, and updateHolder
 * copies them into an existing one. toBuilder yields a ToggleBuilder with enabled set and onToggle
 * applied to it. applyTo writes a text and a labelled enabled value to the target, then installs
 * that builder.
 */
package app.ui

data class ToggleState2(
    val enabled: Boolean,
    val onToggle: SingleArgFunction<in ValueStore, Unit>
) : AbstractKeyedHolder<ToggleState3>(),
    ModifierElement {

    /**
     * Text is a decoded prefix, enabled, a decoded separator, onToggle and a closing parenthesis,
     * in that order.
     */
    override fun toString(): String {
        return StringBuilder(TextDecoder.decode("", (SlotStore.nextSlot() xor 0x3937).toShort()))
            .append(enabled)
            .append(StringDecoder.decode("", (TextKeyStore.nextKey() xor 0x7f81).toShort()))
            .append(onToggle)
            .append(')')
            .toString()
    }

    /**
     * onToggle runs after setEnabled, so the callback receives a builder that already carries this
     * element's enabled value.
     */
    override fun toBuilder(): ToggleBuilder {
        val builder = ToggleBuilder()
        builder.setEnabled(enabled)
        onToggle(builder)
        return builder
    }

    override fun applyTo(target: TransitionHolder2) {
        // Each code point's offset is raised by (k xor (2 * key + index * step)), where k cycles
        // through KeyTable.keys; with four keys, index 5 uses keys[1].
        val decryptedText0 = run {
            val key = (SlotStore.nextSlot() xor 0x0731).toShort()
            val step = (SlotStore.nextSlot() xor 0x17ab).toShort()
            val encrypted = ""
            val result = IntArray(encrypted.length)
            var length = 0
            val decoder = StringCursor(encrypted)
            while (decoder.hasNext()) {
                val codePoint = decoder.nextCodePoint()
                val plainDecoder = CharDecoder.entryOf(codePoint)
                val k = KeyTable.keys[length % KeyTable.keys.size]
                val coordinate = plainDecoder.offsetOf(codePoint)
                val char = plainDecoder.toChar((k xor (key + key + length * step)) + coordinate)
                result[length++] = char.code
            }
            String(result, 0, length)
        }
        target.setText(decryptedText0)
        val holder0 = target.getHolder()
        val text1 = enabled
        // A different scheme from the first text: each offset is lowered by 2 * key + index, so
        // index 3 subtracts 2 * key + 3.
        val decryptedText1 = run {
            val key = (SlotStore.nextSlot() xor 0x0c9a).toShort()
            val encrypted = ""
            val result = IntArray(encrypted.length)
            var length = 0
            val decoder = StringCursor(encrypted)
            while (decoder.hasNext()) {
                val codePoint = decoder.nextCodePoint()
                val plainDecoder = CharDecoder.entryOf(codePoint)
                val coordinate = plainDecoder.offsetOf(codePoint)
                val char = plainDecoder.toChar(coordinate - (key + key + length))
                result[length++] = char.code
            }
            String(result, 0, length)
        }
        holder0.setLabel(decryptedText1, text1)
        // A fresh builder is made on every applyTo, so onToggle runs again each time.
        val builder = toBuilder()
        install(target, builder)
    }

    /**
     * A new holder's second flag always starts as false; only enabled and onToggle come from this
     * element.
     */
    override fun createHolder(): ToggleState3 {
        val holder = ToggleState3(enabled, false, onToggle)
        return holder
    }

    /**
     * The existing holder is reused by overwriting its enabled flag and callback; this method does
     * not touch the second flag.
     */
    override fun updateHolder(p1: ToggleState3) {
        val enabled0 = enabled
        p1.setEnabled(enabled0)
        val onToggle0 = onToggle
        p1.setOnChange(onToggle0)
    }
}
