package app.ui

/**
 * [TextInputTarget] identified by its key and name. Its face list defaults to a
 * single Object face and can be set once.
 */
class NamedDescriptor(
    val key: Any?,
    override val name: String,
    override val kind: Kind,
    override val isEnabled: Boolean,
) : TextInputTarget {
    @Volatile
    private var cachedFaces: List<FaceDescriptor>? = null

    override val faces: List<FaceDescriptor>
        get() = cachedFaces ?: listOf(FaceDescriptors.forClass(Any::class.java)).also { cachedFaces = it }

    companion object {
        /** Renders [descriptor] as text. */
        fun render(descriptor: NamedDescriptor): String = descriptor.name

        /** Does nothing. */
        fun reset() {
        }
    }

    /** Sets the face list; fails if a list is already present. */
    fun setFaces(list: List<FaceDescriptor>) {
        if (cachedFaces == null) {
            cachedFaces = list
            return
        }
        // Decode the message prefix.
        val key = (DescriptorSeed.value() xor 0x65fd).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codePoints[index] = codec.fromIndex((index xor key.toInt()) + codec.toIndex(codePoint))
            index++
        }
        val prefix = String(codePoints, 0, index)
        val message = StringBuilder(prefix).append(this)
            .append(TextDecoder.decode("", (DescriptorSeed.value() xor 0x5616).toShort())).toString()
        throw IllegalStateException(message)
    }

    override fun equals(other: Any?): Boolean {
        val that = other as? NamedDescriptor ?: return false
        return key == that.key && name == that.name
    }

    override fun hashCode(): Int =
        (key?.hashCode() ?: 0) * 31 + name.hashCode()

    override fun toString(): String = render(this)
}
