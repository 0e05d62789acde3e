/*
 * Binds a handler and value into a Request2 receiver lambda calling action.
 */
package app.ui

public fun SuspendBuilderCoroutine.suspendingAction2(receiver: Handler4, value: Any?):
  suspend Request2.() -> Unit = {
  action(receiver, value)
}
