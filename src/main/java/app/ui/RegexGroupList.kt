/*
 * Size is the matcher's group count plus one, because index 0 is the whole match.
 */
package app.ui

/** Regex group access exposed as a read-only list without copying matches. */
private class RegexGroupList(private val result: RegexMatchResult) : AbstractPrimitiveList<String>() {
    override val size: Int get() = RegexMatchResult.matcher(result).groupCount() + 1

    /**
     * Groups that took no part in the match come back as null from the matcher and appear here as
     * an empty string.
     */
    override fun get(index: Int): String = RegexMatchResult.matcher(result).group(index).orEmpty()

    override fun contains(element: String): Boolean = super.contains(element)

    override fun indexOf(element: String): Int = super.indexOf(element)

    override fun lastIndexOf(element: String): Int = super.lastIndexOf(element)
}
