/*
 * Holds every argument of one RichText call, so the composer can restart that group by invoking
 * this lambda, which repeats the call with the same values.
 */
package app.ui

/**
 * Restart lambda that calls [RichText] again with the captured arguments.
 */
internal class PainterDrawer(
  @JvmField val text: AnnotatedString,
  @JvmField val modifier: Modifier,
  @JvmField val style: TextStyleSpec,
  @JvmField val onTextLayout: Function1<TextLayoutInfo, Unit>,
  @JvmField val overflow: Int,
  @JvmField val softWrap: Boolean,
  @JvmField val maxLines: Int,
  @JvmField val minLines: Int,
  @JvmField val inlineContent: Map<String, InlineContent>,
  @JvmField val color: ColorSource,
  @JvmField val autoSize: AutoSizeSpec,
  @JvmField val changed: Int,
  @JvmField val changed1: Int,
  @JvmField val defaults: Int
) : LambdaBase(
  2
),
  Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    // Setting bit 1 on changed forces the restarted call to recompose rather than skip. changed1
    // goes through ChangedFlags.update without that bit, and defaults is passed unchanged.
    RichText(
      text,
      modifier,
      style,
      onTextLayout,
      overflow,
      softWrap,
      maxLines,
      minLines,
      inlineContent,
      color,
      autoSize,
      p0,
      ChangedFlags.update(changed or 1),
      ChangedFlags.update(changed1),
      defaults
    )
  }
}
