package app.ui

/**
 * Creates the shared [TextRanges] instance on first use and returns it.
 */
class InstanceHolder3 {
    fun resolve(): TextRanges {
        if (TextRanges.getInstance() == null) {
            TextRanges.setInstance(TextRanges())
        }
        return TextRanges.getInstance() as TextRanges
    }
}
