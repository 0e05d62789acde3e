/*
 * Builds a ValueEntry for normal, bold or italic style at the given size, each with its own
 * decoded string.
 */
package app.ui

class TextStyleFactory {
    fun createNormal(size: Float): ValueEntry = ValueEntry(StyleKind.NORMAL, size, decodeString(
        ""
    ))

    fun createBold(size: Float): ValueEntry = ValueEntry(StyleKind.BOLD, size, decodeString(
        ""
    ))

    fun createItalic(size: Float): ValueEntry = ValueEntry(StyleKind.ITALIC, size, decodeString(
        ""
    ))
}
