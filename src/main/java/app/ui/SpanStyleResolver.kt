/*
 * Merges a link's layered styles into one and writes the result back for that link. The base style
 * comes first, then a start and an end style when the selection flags ask for them, then an
 * alternate style. Each layer is combined with TextFieldState.resolveStart over the previous
 * result.
 */
package app.ui

class SpanStyleResolver(
    @JvmField val styleSource: TextFieldState,
    @JvmField val links: TypedSpan<LinkSpec>,
    @JvmField val selection: BitFlags,
) : LambdaBase(1), Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any =
        resolve(p0 as StringDecoder4)

    fun resolve(
        target: StringDecoder4,
    ) {
        val style = styleSource
        val linkStyles = links.item().styles()
        var alternateStyle: StyleSpec? = null
        // Null when the link has no styles, which leaves the base layer empty.
        val baseStyle = linkStyles?.baseStyle()
        val startStyle =
            if (selection.isStartFlag()) {
                links.item().styles()?.startStyle()
            } else {
                null
            }
        val startMerged =
            TextFieldState.resolveStart(
                style,
                baseStyle,
                startStyle,
            )
        val endStyle =
            if (selection.isEndFlag()) {
                links.item().styles()?.endStyle()
            } else {
                null
            }
        val endMerged =
            TextFieldState.resolveStart(
                style,
                startMerged,
                endStyle,
            )
        // The alternate layer stays null unless the flag is set and styles exist.
        if (selection.isAlternate()) {
            val alternateStyles = links.item().styles()
            if (alternateStyles != null) {
                alternateStyle = alternateStyles.alternateStyle()
            }
        }
        val merged =
            TextFieldState.resolveStart(
                style,
                endMerged,
                alternateStyle,
            )
        // Replaces the style stored for this link on the target with the merged result.
        target.replaceStyle(links, merged)
    }
}
