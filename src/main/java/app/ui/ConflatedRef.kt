package app.ui

class ConflatedRef<T> {
  @JvmField
  val asFlow: StateHolder20<CoroutineScope2<T>>

  init {
    val listener = Handle.empty
    Checks.requireNonNull(
      listener,
      KeyTable.decode("", (MaskSeed.seed() xor 0xffffd7ea.toInt()).toShort())
    )
    asFlow = StateHolders.stateFlow<CoroutineScope2<T>>(listener)
  }

  // Atomically replaces the current state with the given one unless the current state takes precedence
  fun combine(state: CoroutineScope2<T>): CoroutineScope2<T> {
    val dr = asFlow
    var ts: CoroutineScope2<T>
    var parentRef: CoroutineScope2<T>

    do {
      ts = dr.value
      parentRef = ts

      if (if (parentRef is ContentState) false else !Checks.areEqual(parentRef, Handle.empty)) {
        if (parentRef !is HashedValue) {
          if (parentRef !is Deferred2) {
            throw IllegalKindException()
          }
          continue
        }

        if (state.size <= parentRef.size) {
          continue
        }
      }

      parentRef = state
    } while (!dr.compareAndSet(ts, parentRef))

    return parentRef
  }

  fun asFlow(): ReadOnlyState<CoroutineScope2<T>> = asFlow

  fun get(): CoroutineScope2<T> = asFlow.value
}
