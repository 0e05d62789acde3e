package app.ui

/**
 * Increments [Holder.value] when it equals [Holder.temp].
 */
private class CounterIncrement(private val state: Holder) : () -> Unit {
  override fun invoke() {
    if (state.value == state.temp) {
      state.value++
    }
  }
}
