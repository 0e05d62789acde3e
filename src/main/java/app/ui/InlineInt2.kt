/*
 * Wraps an Int as an inline value class with named constants for zero through four. toString
 * matches each constant, and any other value, through a when expression.
 */
package app.ui

@JvmInline
value class InlineInt2(val value: Int) {
    companion object {
        val NONE = InlineInt2(0)
        val SINGLE = InlineInt2(1)
        val DOUBLE = InlineInt2(2)
        val TRIPLE = InlineInt2(3)
        val QUAD = InlineInt2(4)
    }

    override fun toString(): String = when (this) {
        NONE -> ""
        SINGLE -> ""
        DOUBLE -> ""
        TRIPLE -> ""
        QUAD -> ""
        else -> ""
    }
}
