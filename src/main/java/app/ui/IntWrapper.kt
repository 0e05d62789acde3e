/*
 * Wraps an Int with two named constants; toString fails for any other value.
 */
package app.ui

@JvmInline
value class IntWrapper(val raw: Int) {
    companion object {
        val NONE = IntWrapper(0)

        val SOME = IntWrapper(1)
    }

    override fun toString(): String = when (this) {
        NONE -> ""
        SOME -> ""
        else -> error("" + raw)
    }
}
