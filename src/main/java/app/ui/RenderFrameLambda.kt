/*
 * Composable body that emits no content. It records source information and skips the group when
 * the composer allows it. Otherwise it only opens and closes a trace event while tracing is
 * active.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object RenderFrameLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changed: Int) {
    ComposerSupport.sourceInformation(composer, StringCipher.decode("", (SourceInfoKey.value() xor 0x71b6).toShort()))
    // Nothing to emit: skip the group when the composer allows it.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // Start and end sit back to back because the group draws nothing between them.
    if (ComposerSupport.isTraceInProgress()) {
      ComposerSupport.traceEventStart(
        836907051,
        changed,
        -1,
        TraceStringCipher.decode("", (TraceInfoKey.value() xor 0xffffc8cc.toInt()).toShort()),
      )
    }
    if (ComposerSupport.isTraceInProgress()) {
      ComposerSupport.traceEventEnd()
    }
  }
}
