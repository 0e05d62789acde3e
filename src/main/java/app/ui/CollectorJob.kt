/*
 * Waits for one primary-pass press, consuming it only for the Default kind, then calls onRelease
 * when the release wait returns non-null.
 */
package app.ui

class CollectorJob(
    val kind: InputKind,
    val onRelease: () -> Unit,
) : suspend (InputEventScope) -> Unit {

    override suspend fun invoke(scope: InputEventScope) {
        val press = scope.awaitPress(pass = EventPass.Primary)
        if (kind == InputKind.Default) {
            press.consume()
        }
        val release = scope.awaitRelease(EventPass.Primary)
        if (release != null) {
            onRelease()
        }
    }
}
