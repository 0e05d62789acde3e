/*
 * When invoked with a composer, this calls ComposeHelpers.render again with the arguments captured
 * here, and it ignores the incoming flags.
 */
package app.ui

class ComposeRunner2(
  private val `value`: CoroutineScopeHolder2,
  private val count: Long,
  private val action: ValueProducer<Unit>,
  private val scope: DescriptorFlags,
  private val block: BinaryFunction2<RenderContext, Int, Unit>,
  private val additionalFields: Int,
  private val additionalFields2: Int,
) : LambdaBase(2), BinaryFunction2<RenderContext, Int, Unit> {
  public override fun invoke(composer: RenderContext, flags: Int): Unit {
    // Bit 0 is ORed in before updateChanged, so additionalFields 0b100 reaches it as 0b101.
    ComposeHelpers.render(`value`, count, action, scope, block, composer, FlagUtils2.updateChanged(this.additionalFields or 0b00000000000000000000000000000001), additionalFields2)
  }
}
