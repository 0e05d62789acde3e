/*
 * Calling invoke runs noOp, whose empty body leaves all state unchanged.
 */
package app.ui

/**
 * No-op callback.
 */
object NoOpAction7 : Function0<Unit> {
  override fun invoke() {
    noOp()
  }

  fun noOp() {}
}
