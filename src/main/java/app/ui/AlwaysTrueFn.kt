package app.ui

/**
 * Predicate that accepts every [PackedValue].
 */
object AlwaysTrueFn : LambdaBase(1), Function1<PackedValue, Boolean> {
  override fun invoke(p1: PackedValue): Boolean = true
}
