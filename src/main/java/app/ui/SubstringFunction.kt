/*
 * Adapts decoding to a three-argument function that cuts text from start to end and decodes that
 * slice with the given table.
 */
package app.ui

internal class SubstringFunction(@JvmField val table: ImmutableItemList) : Function3<String, Int, Int, String> {


    override fun invoke(text: String, start: Int, end: Int): String = substringDecode(text, start, end)












    /**
     * The end index is exclusive; bad indices throw StringIndexOutOfBoundsException before
     * decoding.
     */
    fun substringDecode(text: String, start: Int, end: Int): String { return decodeText(text.substring(start, end), table) }

}
