/*
 * Wraps a suspend lambda as a keyed holder whose equality and hash follow that lambda. The holder
 * it creates starts with the lambda, update swaps it in as current, and attach sets a label on the
 * target and stores the lambda under that label.
 */
package app.ui

internal class ContentKey(val key: suspend () -> Unit) : AbstractKeyedHolder<LinkedStateHolder>() {
    override fun equals(other: Any?): Boolean = this === other || (other is ContentKey && key == other.key)

    override fun hashCode(): Int = key.hashCode()

    override fun attach(target: AnimationTarget) {
        // The label is stored encoded and decoded code point by code point at runtime
        val seed = (LabelSeed.value() xor 0xffff896a.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val table = CharTable.forCodePoint(codePoint)
            // Each code point is shifted by seed plus its position, so the offset grows by one per
            // code point.
            codes[count] = table.encode(table.decode(codePoint) - (seed + count))
            count++
        }
        val name = String(codes, 0, count)
        target.setLabel(name)
        target.store.put(name, key)
    }

    override fun update(holder: LinkedStateHolder) {
        holder.replaceCurrent(key)
    }

    override fun create(): LinkedStateHolder = LinkedStateHolder(key)
}
