/*
 * Holds every argument of one TextComposables.Text call and replays it as a composable callback
 * that takes a composer. All stored values are passed through unchanged except two integers.
 * overflowMode has its lowest bit forced on and is normalized into Text's flags parameter.
 * maxLines is normalized into Text's overflowMode parameter, while minLines is passed as it is.
 */
package app.ui

private class TextDrawLambda
    (
    softWrap: Boolean,
    spans: ValueProducer<Unit>,
    modifier: Modifier,
    fontSize: Long,
    fontFamily: AnimationState3,
    textDecoration: DescriptorFlags,
    letterSpacing: ArrangementSpec,
    lineHeight: Long,
    shadowRadius: Float,
    shadowAlpha: Float,
    textAlign: BorderStroke2,
    drawBlock: Function3<WeightScope, Composer, Int, Unit>,
    overflowMode: Int,
    maxLines: Int,
    minLines: Int
) : Function2<Composer?, Int, Unit> {
    private val softWrap = softWrap
    private val spans = spans
    private val modifier = modifier
    private val fontSize = fontSize
    private val fontFamily = fontFamily
    private val textDecoration = textDecoration
    private val letterSpacing = letterSpacing
    private val lineHeight = lineHeight
    private val shadowRadius = shadowRadius
    private val shadowAlpha = shadowAlpha
    private val textAlign = textAlign
    private val drawBlock = drawBlock
    private val overflowMode = overflowMode
    private val maxLines = maxLines
    private val minLines = minLines
    // The OR with 1 only sets the lowest bit, so a stored overflowMode of 6 becomes 7 before
    // FlagUtils2.normalize, and a stored 7 stays 7.
    override fun invoke(p1: Composer?, p2: Int) {
        TextComposables.Text(
            softWrap = softWrap,
            spans = spans,
            modifier = modifier,
            fontSize = fontSize,
            fontFamily = fontFamily,
            textDecoration = textDecoration,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            shadowRadius = shadowRadius,
            shadowAlpha = shadowAlpha,
            textAlign = textAlign,
            drawBlock = drawBlock,
            composer = p1,
            flags = FlagUtils2.normalize(flagsStored = 1 or overflowMode),
            overflowMode = FlagUtils2.normalize(flagsStored = maxLines),
            minLines = minLines
        )
    }
}
