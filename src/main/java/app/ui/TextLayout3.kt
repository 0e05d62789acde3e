/*
 * Builds and measures a styled paragraph entirely at construction. init settles the legacy flag
 * and maxLines, sets up the measurer's paint from the style and may prepend a span over the whole
 * text. It then builds the styled CharSequence and a TextLayoutMeasurer, which supplies width and
 * height.
 */
package app.ui

public class TextLayout3(
   public val text: String,
   public val style: TextUtilsKt2Mode,
   public val spans: List<DataBox<out Marker12>>,
   public val placeholders: List<DataBox<RangeKey>>,
   public val fontFamilyResolver: FontResolver,
   public val density: Density
) : SizedElement {
   /**
    * Stays null until assigned from outside; isEmptyOrNull reads its isReady.
    */
   public var typeface: FontEntry? = null

   /**
    * init applies the render mode and style to this measurer before its text size is passed to the
    * build step.
    */
   public val textMeasurer: BoundsFactory = BoundsFactory(1, this.density.getFontScale())
   private val useLegacy: Boolean
   public val maxLines: Int
   public val layoutText: CharSequence
   public val measure: TextLayoutMeasurer

   public override val height: Float
      get() {
         return this.measure.getHeight()
      }

   public override val width: Float
      get() {
         return this.measure.getWidth()
      }

   init {
      // Only styles with an unsupported locale take the shared enabled value, and it is read once
      // here; every other style gets false.
      if (LocaleHelper.hasUnsupportedLocale(this.style)) {
         this.useLegacy = AnimationSpecProvider.enabled.value
      } else {
         this.useLegacy = false
      }

      this.maxLines = LocaleHelper.createSession(this.style.getFlags(), this.style.getMode())
      val builder = AnimationScope(this)
      LineBreaker.applyRenderMode(this.textMeasurer, this.style.getRenderMode())
      val spanBuilder: Formatter2 = this.style.getFormatter()

      // Finds the first span whose label is a Formatter2; only whether such a span exists is
      // passed on, as the last argument.
      var match: DataBox<out Marker12>? = null
      for (index in 0 until this.spans.size) {
         val candidate = this.spans[index]
         if (candidate.label() is Formatter2) {
            match = candidate
            break
         }
      }

      // A style that could not be applied to the paint is prepended as a span over the whole text.
      val notApplied: Formatter2? = LineBreaker.getMinimumWidth(this.textMeasurer, spanBuilder, builder, this.density, match != null)
      // With two spans, count is 3 and the list becomes [notApplied over 0..text.length, spans[0],
      // spans[1]].
      val resolvedSpans: List<DataBox<out Marker12>>
      if (notApplied != null) {
         val count = this.spans.size + 1
         val list = ArrayList<DataBox<out Marker12>>(count)
         for (index in 0 until count) {
            list.add(if (index == 0) DataBox(notApplied, 0, this.text.length) else this.spans[index - 1])
         }
         resolvedSpans = list
      } else {
         resolvedSpans = this.spans
      }

      // Reads the text size that the measurer holds after the style step above, so that step must
      // run first.
      this.layoutText = SpannedTextKt.build(
         this.text,
         this.textMeasurer.getTextSize(),
         this.style,
         resolvedSpans,
         this.placeholders,
         this.density,
         builder,
         this.useLegacy
      )
      this.measure = TextLayoutMeasurer(this.layoutText, this.textMeasurer, this.maxLines)
   }

   /**
    * True when the typeface is ready, or when useLegacy was false at construction but, for an
    * unsupported-locale style, the enabled value now reads true.
    */
   public override fun isEmptyOrNull(): Boolean {
      val current: FontEntry? = this.typeface
      val result: Boolean
      if (if (current != null) current.isReady else false) {
         result = true
      } else if (!this.useLegacy
         && LocaleHelper.hasUnsupportedLocale(this.style)
         && AnimationSpecProvider.enabled.value) {
         result = true
      } else {
         result = false
      }

      return result
   }
}
