/*
 * Callback with no arguments that always calls the wrapped block with false.
 */
package app.ui

class ToggleAction6(private val block: SingleArgFunction<Boolean, Unit>) : LambdaBase(0), ValueProducer<Unit> {
  public override fun invoke(): Unit = block.invoke(false)
}
