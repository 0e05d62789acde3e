/*
 * Captures every argument of one Content.render call so that the call can be repeated later with a
 * new Composer. invoke casts its two untyped arguments to a Composer and an Int and forwards them
 * to renderContent.
 */
package app.ui

class ContentRenderer23(
    val scope: ValueProducer<Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val stateHolder: ArrangementSpec,
    val layout: CornerRadii,
    val padding: EdgeInsets5,
    val border: BorderStroke2,
    val scrollState: Density2,
    val callback: ChunkSource,
    val content: Function3<BindingHolder, Composer, Int, Unit>,
    val flags: Int,
    val changed: Int
) : LambdaBase(2),
    BinaryFunction2 {

	override fun invoke(p1: Any?, p2: Any?): Any {
        return this.renderContent(p1 as Composer, (p2 as Number).toInt())
    }

	/**
	 * The n argument is not used. flags gets bit 0x1 set and is passed through
	 * FlagUtils2.updateChanged, while changed is forwarded as it was stored.
	 */
	fun renderContent(composer: Composer, n: Int) {
        Content.render(this.scope, this.modifier, this.enabled, this.stateHolder, this.layout, this.padding, this.border, this.scrollState, this.callback, this.content, composer, FlagUtils2.updateChanged(flags or 0x1), changed)
    }
}
