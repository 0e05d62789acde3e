/*
 * Keys a model holder by a SpanKey. The holder is created and bound with that id, equality and
 * hashing use only the id, and writeTo names the target before storing the id.
 */
package app.ui

internal class KeyHolder(val id: SpanKey) : AbstractKeyedHolder<ModelHolder>() {

    override fun bind(model: ModelHolder) = model.bindTo(id)
    override fun create(): ModelHolder = ModelHolder(id)

    override fun writeTo(target: AnimationTarget) {
        // Decode the masked string character by character
        val key = (HolderSeed.value() xor 0xffff80f7.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.of(c)
            // Each character is shifted down by three times the key plus its position.
            codes[length] = codec.encode(codec.decode(c) - (key + key + key + length))
            length++
        }
        target.setName(String(codes, 0, length))
        target.store(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyHolder) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
