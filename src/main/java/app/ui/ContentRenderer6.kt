/*
 * Captures every argument of a SpanRenderer.render call so the call can be repeated later as a
 * function that takes a composer and a changed value. All values are fixed at construction, so
 * each invocation renders the same span with the same settings and the same content.
 */
package app.ui

internal class ContentRenderer6(
	private val span: AnnotatedSpan,
	private val onSpan: Function1<AnnotatedSpan, Unit>,
	private val modifier: ElementModifier,
	private val selected: Boolean,
	private val enabled: Boolean,
	private val config: LineBreaker,
	private val timeout: Timeout,
	private val flow: FlowConfig2,
	private val wrap: Boolean,
	private val width: Int,
	private val height: Int,
	private val icons: IconFactory17,
	private val onClick: Function1<Event2, Unit>,
	private val interactionSource: ChunkSource,
	private val indication: BaseStyle,
	private val content: Function3<Function2<ComposeContext, Int, Unit>, ComposeContext, Int, Unit>,
	private val changedFlags: Int,
	private val changedFlags2: Int,
	private val defaults: Int
) : Function2<ComposeContext, Int, Unit> {

	override fun invoke(composer: ComposeContext, changed: Int) {
		// The incoming changed argument is not used: the first stored flag word gets its low bit
		// set before ChangedFlags.update, and the second is passed through unchanged.
		SpanRenderer.render(span, onSpan, modifier, selected, enabled, config, timeout, flow, wrap, width, height, icons, onClick, interactionSource, indication, content, composer, ChangedFlags.update(changedFlags or 1), ChangedFlags.update(changedFlags2), defaults)
	}
}
