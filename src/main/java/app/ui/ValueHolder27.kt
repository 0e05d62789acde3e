/*
 * Keyed holder for one value. createHolder wraps the value in a new ValueHolder22, updateHolder
 * overwrites an existing holder, and applyTo stores a key decoded at runtime before setting the
 * value on the target. toString prints a prefix built at runtime, then the value and a closing
 * parenthesis.
 */
package app.ui

data class ValueHolder27(private val value: Any) : AbstractKeyedHolder<ValueHolder22>() {

    override fun toString(): String {
        val shift = (TextKey.value() xor 0xffffd62b.toInt()).toShort()
        val step = (TextKey.value() xor 0xffffec69.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        // The prefix text is decoded at runtime, one code point at a time
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val table = CharTable.of(codePoint)
            // Each code point's table index is shifted back by its position times step, XORed with
            // shift, then mapped within the same table.
            codePoints[index] = table.charAt(table.indexOf(codePoint) - (index * step xor shift.toInt()))
            index++
        }
        val prefix = String(codePoints, 0, index)
        return StringBuilder(prefix).append(value).append(')').toString()
    }

    override fun applyTo(target: TransitionHolder2) {
        target.storeValue(StringDecoder.decode("", (RuntimeKey.value() xor 0x2d22).toShort()))
        target.setValue(this.value)
    }

    override fun createHolder(): ValueHolder22 {
        return ValueHolder22(this.value)
    }

    override fun updateHolder(holder: ValueHolder22) {
        // Writes into the existing holder instead of allocating a new one as createHolder does.
        holder.value = this.value
    }
}
