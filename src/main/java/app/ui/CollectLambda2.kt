/*
 * Suspend block that wraps the held settings in a SettingsElement and emits it through the
 * source's emitter, doing nothing when that emitter is null.
 */
package app.ui

class CollectLambda2(
  private val source: SettingsSource,
  private val settings: VibrationSettings,
) : SuspendLambda<CoroutineScope3>(2), SuspendFunction1<CoroutineScope3, Unit> {
  override suspend fun invoke(p1: CoroutineScope3): Unit {
    val emitter = source.emitter
    emitter?.emit(SettingsElement(settings))
  }
}
