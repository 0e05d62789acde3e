package app.ui

internal data class TextToken3(
    val text: String,
) : ContextElement4(TextToken3) {
    override fun toString(): String =
        TextBuilders.appendClosed(
            StringBuilder(TextDecoder.decode("", (NameSeeds.seed() xor 0xffff90c5.toInt()).toShort())),
            text,
            ')',
        )

    // Key under which this element is stored in a context.
    companion object : CoroutineContext2
}
