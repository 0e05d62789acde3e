/*
 * Function object that unpacks an Offset argument, updates the held layer and returns Unit.
 */
package app.ui

class UnitInvoker(val layer: IconClipPath) : LambdaBase(1), SingleArgFunction<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val offset = p1 as Offset?;
    onOffset(offset!!.packedValue);
    return Unit;
  }

  fun onOffset(offset: Long) {
    layer.update()
  }
}
