/*
 * Pairs two AcePrefix keys, given directly or made from strings with AcePrefix.keyOf, and derives
 * a size-based hash from them. toString joins the two keys' utf8 forms.
 */
package app.ui

/**
 * hash is declared in the body, so it is left out of the generated equals, hashCode and copy
 * parameters; for parts of sizes 3 and 5 it holds 3 + 32 + 5 = 40.
 */
data class Bounds(
    @JvmField val start: AcePrefix,
    @JvmField val end: AcePrefix,
) {
    companion object {
        @JvmField
        val primaryKey = AcePrefix.keyOf("")
        @JvmField
        val tertiaryKey = AcePrefix.keyOf("")
        @JvmField
        val quaternaryKey = AcePrefix.keyOf("")
        @JvmField
        val quinaryKey = AcePrefix.keyOf("")
        @JvmField
        val senaryKey = AcePrefix.keyOf("")
        @JvmField
        val septenaryKey = AcePrefix.keyOf("")

        const val primaryName = ""
        const val secondaryName = ""
        const val tertiaryName = ""
        const val quaternaryName = ""
        const val quinaryName = ""
    }

    // Size of both parts plus a fixed overhead of 32.
    @JvmField
    val hash: Int = start.size + 32 + end.size

    /**
     * Both strings are converted with keyOf before reaching the primary constructor, so hash is
     * taken from the converted keys.
     */
    constructor(start: String, end: String) : this(
        AcePrefix.keyOf(start),
        AcePrefix.keyOf(end)
    )

    constructor(start: AcePrefix, text: String) : this(
        start,
        AcePrefix.keyOf(text)
    )

    /**
     * No separator is inserted, so where start ends and end begins can't be read back from the
     * result.
     */
    override fun toString(): String =
        "${this.start.utf8()}${end.utf8()}"

}
