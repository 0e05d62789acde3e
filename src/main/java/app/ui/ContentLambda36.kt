/*
 * Captures the twelve arguments of a card container call so it can be run again later as a
 * function of a Composer and an Int. The constructor only stores the arguments. invoke hands them
 * back to UsableCardContainer together with the composer it receives.
 */
package app.ui

public class ContentLambda36 : LambdaBase, Function2<Composer, Int, Unit> {
    public val slot: ValueProducer<Unit>
    public val decoration: Modifier
    public val enabled: Boolean
    public val modifier: ArrangementSpec
    public val scope: CornerRadii
    public val padding: EdgeInsets5
    public val border: BorderStroke2
    public val content: Density2
    public val source: ChunkSource
    public val text: Function3<BindingHolder, Composer, Int, Unit>
    public val fieldCount: Int
    public val classCount: Int

    /**
     * super(2) matches the two parameters that invoke takes.
     */
    public constructor(slot: ValueProducer<Unit>, decoration: Modifier, enabled: Boolean, modifier: ArrangementSpec, scope: CornerRadii, padding: EdgeInsets5, border: BorderStroke2, content: Density2, source: ChunkSource, text: Function3<BindingHolder, Composer, Int, Unit>, fieldCount: Int, classCount: Int) : super(2) {
        this.slot = slot
        this.decoration = decoration
        this.enabled = enabled
        this.modifier = modifier
        this.scope = scope
        this.padding = padding
        this.border = border
        this.content = content
        this.source = source
        this.text = text
        this.fieldCount = fieldCount
        this.classCount = classCount
    }

    // Re-runs the card container with the captured arguments.
    public override fun invoke(composer: Composer, Integer: Int) {
        // fieldCount is ORed with 1 so its lowest bit is always set before skip sees it: 4 becomes
        // 5, while 5 stays 5. classCount is passed through unchanged.
        return UsableCardContainer(this.slot, this.decoration, this.enabled, this.modifier, this.scope, this.padding, this.border, this.content, this.source, this.text, composer, RandomArrayAccess.skip(this.fieldCount or 1), this.classCount)
    }

}
