/*
 * Re-invokes render with the captured arguments and a supplied composer, setting bit 1 of the
 * stored change flags before updateChangedFlags adjusts them.
 */
package app.ui

class RenderAction5(
  val dataFactory: ValueProducer<Unit>,
  val modifier: Modifier,
  val placeholder: AnimationRunner<Float, OptionSet>,
  val content: Function2<Composer, Int, Unit>,
  val changed: Int
) : Lambda(2),
    Function2<Composer, Int, Unit> {

  override fun invoke(p1: Composer, p2: Int) {
    render(dataFactory, modifier, placeholder, content, p1, updateChangedFlags(changed or 1))
  }

}
