/*
 * Handles each clip text by launching a copy block on the given scope with immediate start.
 */
package app.ui

public class ClipboardCopyAction(
  private val scope: CoroutineScope3,
  private val report: ClipboardBridge,
) : (ClipText) -> Unit {
  public override operator fun invoke(text: ClipText) {
    CoroutineLauncher.launch(this.scope, start = LaunchStart.IMMEDIATE, block = CopyLambda(this.report, text))
  }
}
