/*
 * Composable lambda that captures a full set of text and styling arguments plus two flag words.
 * When invoked, it hands the arguments to renderer.render together with the supplied composer.
 */
package app.ui

class ForwardingComposableLambda(
    val renderer: Dispatcher3,
    val modifier: Any?,
    val tint: Any?,
    val color: Any?,
    val border: Any?,
    val elevation: Any?,
    val fontSize: Any?,
    val fontWeight: Any?,
    val text: Any?,
    val fontStyle: Any?,
    val maxLines: Any?,
    val overflow: Any?,
    val softWrap: Any?,
    val letterSpacing: Any?,
    val style: Any?,
    val changedA: Int,
    val changedB: Int,
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // p1 is changedA converted by FlagUtils2.toFlags with bit 0 forced on, so a conversion
        // result of 4 becomes 5; p2 is changedB converted with no bits added.
        renderer.render(
            modifier = modifier,
            tint = tint,
            color = color,
            border = border,
            elevation = elevation,
            fontSize = fontSize,
            fontWeight = fontWeight,
            text = text,
            fontStyle = fontStyle,
            maxLines = maxLines,
            overflow = overflow,
            softWrap = softWrap,
            letterSpacing = letterSpacing,
            style = style,
            p0 = composer,
            p1 = FlagUtils2.toFlags(changedA) or 1,
            p2 = FlagUtils2.toFlags(changedB),
        )
    }
}
