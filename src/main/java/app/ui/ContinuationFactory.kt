/*
 * Wraps a continuation in a Callback2 that resumes it at most once.
 */
package app.ui

import kotlin.coroutines.Continuation

public object ContinuationFactory {
  @JvmStatic
  public fun <T> createOnce(continuation: Continuation<T>): Callback2<T> =
      OnceResumer(continuation)
}
