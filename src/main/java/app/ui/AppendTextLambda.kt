/*
 * Callable that appends one piece of text to the given builder through ComposeDsl.appendTo: the
 * stored prefix, then a decoded middle part, then the stored suffix.
 */
package app.ui

class AppendTextLambda(
    private val prefix: String,
    private val suffix: String
) : (Event3) -> Unit {

    fun appendText(builder: Event3) {
        ComposeDsl.appendTo(
            builder,
            prefix + DecodeHelper.decrypt(
                "",
                (SeedSource.seed() xor 0xffffb90e.toInt()).toShort(),
                (SeedSource.seed() xor 0xffffab56.toInt()).toShort()
            ) + suffix
        )
    }

    override fun invoke(builder: Event3) {
        appendText(builder)
    }
}
