package app.ui

object FlagUtils {
    fun StyledCue3.weight(): FontWeight = weight

    fun flagsFor(
        fontWeight: FontWeight,
        fontStyle: FontStyle
    ): Int = combine(fontWeight >= FontWeight.weight(), fontStyle == FontStyle.defaultFlags())

    // 3 for bold and italic, 1 for bold, 2 for italic, 0 for neither
    fun combine(boldText: Boolean, italicText: Boolean): Int = when {
        boldText && italicText -> 3
        boldText -> 1
        italicText -> 2
        else -> 0
    }
}
