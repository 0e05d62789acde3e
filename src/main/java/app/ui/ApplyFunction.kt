/*
 * Binds a session state to a measure policy by storing the given policy on the state.
 */
package app.ui

object ApplyFunction : BinaryFunction2<MrtdSessionState, MeasurePolicy2, Unit> {
  override fun invoke(p1: MrtdSessionState, p2: MeasurePolicy2): Unit = apply(p1, p2)

  fun `apply`(receiver: MrtdSessionState, m: MeasurePolicy2): Unit {
     receiver.setMeasurePolicy(m)
  }
}
