package app.ui

/**
 * Single-argument function returning 0 for any Number argument; non-Number input fails the cast.
 */
object ZeroIntFunction2 : LambdaBase<Any?>(arity = 1), SingleArgFunction<Any?, Any?> {
  fun zeroFor(i: Int) = 0

  override fun invoke(p1: Any?): Any? {
    return zeroFor((p1 as Number).toInt())
  }
}
