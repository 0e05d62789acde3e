/*
 * A one-argument Event3 function that ignores its event; DISCARD is one shared instance.
 */
package app.ui

class DiscardUnitLambda : ArityFunction(1), ImmutableValue1<Event3, Unit> {

  fun discard(event3: Event3) {
  }

  override fun invoke(p1: Event3): Unit = discard(p1)

  companion object {
    @JvmField
    val DISCARD = DiscardUnitLambda()
  }
}
