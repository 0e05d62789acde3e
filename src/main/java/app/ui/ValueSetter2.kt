/*
 * Callback that forwards each Position it receives to setAnimatedLength.
 */
package app.ui

class ValueSetter2(private val self: SliderState2) : LambdaBase(1), SingleArgFunction<Position, Unit> {
  public override fun invoke(value: Position) {
    self.setAnimatedLength(value)
  }
}
