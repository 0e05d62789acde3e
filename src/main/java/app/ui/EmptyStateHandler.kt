/*
 * Suspend handler that ignores its argument and returns Unit.
 */
package app.ui

object EmptyStateHandler : SuspendActionDoNothing {

  override suspend fun invoke(value: FlowSource?): Unit = Unit
}
