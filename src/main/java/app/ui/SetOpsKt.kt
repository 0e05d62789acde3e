/*
 * Scans a set's metadata words, eight slot bytes each, for any element also in another set, and
 * offers helpers that wrap a lambda as a flow and collect flows into Compose state.
 */
package app.ui

fun SetOps<Any>.containsAny(ks: Set<Any?>): Boolean {
  val elements = this.elements
  val metadata = this.metadata
  val lastIndex = metadata.size - 2
  // With fewer than two metadata words there is nothing to scan, so it returns false.
  if (lastIndex >= 0) {
    var i = 0
    // Loop through the metadata & objects
    while (true) {
      var slot = metadata[i]
      // Skip groups of eight slots that hold no element
      if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
        // Each group has eight slots except the final one: at i == lastIndex the shift yields 1,
        // giving 7.
        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
        for (j in 0 until slotCount) {
          // A used slot has the high bit of its metadata byte cleared
          if ((slot and 0xffL) < 0x80L && ks.contains(elements[(i shl 3) + j])) {
            return true
          }
          slot = slot shr 8
        }
        // Only the final group has seven slots, so finishing it ends the scan.
        if (slotCount != 8) {
          return false
        }
      }
      if (i == lastIndex) {
        return false
      }
      i++
    }
  }
  return false
}

fun <T> (() -> T).asStateFlow(): CollectableFlow<T> {
  return flow { emit(this@asStateFlow()) }
}

fun SetOps<Any>.containsAnyWrapped(ks: Set<Any?>): Boolean = containsAny(ks)

@Composable
fun <T> LiveDataOutput<T>.animatedState(context: AnimationTarget = Defaults): AnimatedState<T> {
  return collectAsAnimatedState(value, context)
}

@Composable
fun <T : R, R> CollectableFlow<T>.animatedStateFlow(
  initialValue: R,
  context: AnimationTarget = Defaults
): AnimatedState<R> {
  // The remember call is keyed on context and flow, so the producer is rebuilt only when either of
  // them changes.
  val producer: suspend StateProducerScope<R>.() -> Unit = remember(context, this) {
    {
      withContext(context) { this@animatedStateFlow.collect { value = it } }
    }
  }
  return produceState(initialValue, this, context, producer)
}
