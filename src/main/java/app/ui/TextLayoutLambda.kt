/*
 * Function object that captures every argument of a Text call and replays them unchanged each time
 * it is invoked with a composer. Only the two changed-flag words are recomputed through
 * ChangedFlags.update on each call. The composer may be null and is passed through as given.
 */
package app.ui

class TextLayoutLambda(
    @JvmField val spans: List<AbstractFlags>,
    @JvmField val maxLines: Int,
    @JvmField val text: String,
    @JvmField val baseStyle: BaseStyle,
    @JvmField val fontSize: Float,
    @JvmField val style: BaseStyle,
    @JvmField val letterSpacing: Float,
    @JvmField val lineHeight: Float,
    @JvmField val overflow: Int,
    @JvmField val softWrap: Int,
    @JvmField val minWidth: Float,
    @JvmField val maxWidth: Float,
    @JvmField val maxHeight: Float,
    @JvmField val elevation: Float,
    @JvmField val flags: Int,
    @JvmField val flagsMask: Int,
    @JvmField val extraFlags: Int,
) : Lambda(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Text(
            spans,
            maxLines,
            text,
            baseStyle,
            fontSize,
            style,
            letterSpacing,
            lineHeight,
            overflow,
            softWrap,
            minWidth,
            maxWidth,
            maxHeight,
            elevation,
            p1,
            ChangedFlags.update(flags or 1),
            ChangedFlags.update(flagsMask),
            extraFlags
        )
    }
}
