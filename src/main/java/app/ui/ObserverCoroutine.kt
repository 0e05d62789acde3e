/*
 * Waits three seconds, then resets the observer to NONE only if it still holds the given kind.
 */
package app.ui

import kotlinx.coroutines.delay

@Metadata2
class ObserverCoroutine(
  val observer: KindObserver,
  val kind: EnumKind2,
  continuation: Continuation2<in ObserverCoroutine>?,
) : SuspendLambdaBase2(2, continuation) {
  override suspend fun run() {
    delay(3000L)
    if (observer.hasKind(kind)) {
      observer.setKind(EnumKind2.NONE)
    }
  }
}
