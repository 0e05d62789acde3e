/*
 * Collects the upstream flow through a DistinctCollector2, which is given this flow, a
 * previous-key holder and the downstream collector.
 */
package app.ui

class DistinctFlow2<T>(
  private val upstream: CollectableFlow<T>,
  private val keySelector: SingleArgFunction<T, Any?>,
  private val areEquivalent: BinaryFunction2<Any?, Any?, Boolean>
) : CollectableFlow<T> {

  override suspend fun collect(collector: Handler4<in T>) {

    // Each collect call gets its own holder, so separate collections never share a previous key.
    val previousKey = Holder2<Any?>();
    // Seeded with the Empty2.UNSET marker, not null, before any upstream value arrives.
    previousKey.value = Empty2.UNSET
    upstream.collect(DistinctCollector2(this,previousKey,collector))
  }
}
