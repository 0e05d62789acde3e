package app.ui

/**
 * Passes on to [collector] only the values that are instances of [type].
 */
internal class SuspendContinuation5<T>(
  private val collector: ValueCollector<Any?>,
  private val type: ReflectedClass
) : ValueCollector<T> {
  override suspend fun emit(value: T) {
    if (type.isInstance(value)) {
      collector.emit(value)
    }
  }
}
