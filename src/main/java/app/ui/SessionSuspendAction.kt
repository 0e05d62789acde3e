/*
 * A SuspendAction that passes each emitted FlowSource to the held session's collect.
 */
package app.ui

private class SessionSuspendAction(val session: Session) : SuspendAction {
  override suspend fun emit(value: FlowSource) {
    session.collect(value)
  }
}
