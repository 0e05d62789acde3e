/*
 * Captures all the arguments of a text-rendering call and replays them as a composable lambda.
 * Invoking it passes the stored fields to render in constructor order, together with the composer.
 */
package app.ui

/**
 * Arguments are passed to render by position, so the field order must match render's parameter
 * order whatever the field names say.
 */
class RenderTask(
    @JvmField val text: String,
    @JvmField val modifier: Modifier3,
    @JvmField val fontSize: Long,
    @JvmField val color: Long,
    @JvmField val fontStyle: FontStyle,
    @JvmField val fontSynthesis: FontWeight,
    @JvmField val fontFamily: LocalDensity,
    @JvmField val fontFeatureSettings: Long,
    @JvmField val letterSpacing: TextDecor,
    @JvmField val textDecoration: ModeValue2,
    @JvmField val lineHeight: Long,
    @JvmField val textAlign: Int,
    @JvmField val lineHeightStyle: Boolean,
    @JvmField val lineBreak: Int,
    @JvmField val softWrap: Int,
    @JvmField val hyphens: Function1<Event2, Unit>,
    @JvmField val onTextLayout: LineBreaker,
    @JvmField val style: Int,
    @JvmField val onLayout: Int,
    @JvmField val maxLines: Int,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // style has its low bit forced on before get, so style 4 becomes 5. onLayout goes to get
        // unchanged, and maxLines is passed as is.
        render(text, modifier, fontSize, color, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, textDecoration, lineHeight, textAlign, lineHeightStyle, lineBreak, softWrap, hyphens, onTextLayout, composer, get(style or 0x1), get(onLayout), maxLines) }
}
