/*
 * Cancels the held token source whenever an error arrives; the error value itself is ignored.
 */
package app.ui

import com.google.android.gms.tasks.CancellationTokenSource

class CancelOnError2(

  private val source: CancellationTokenSource,
) : SingleArgFunction {

  override fun invoke(error: Any?): Any? {
    onError(error as Throwable)
    return Unit
  }

  fun onError(error: Throwable) {
    source.cancel()
  }
}
