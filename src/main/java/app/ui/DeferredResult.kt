package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds nothing, a pending request ([PENDING]), a consumed request ([EMPTY]) or the continuation
 * suspended in [await].
 */
internal class DeferredResult {
  private var state: Any? = null

  /** Resets the state, which is expected to be [EMPTY]. */
  fun clearState() {
    if (state != EMPTY) {
      throwIllegalStateException("")
    }
    state = null
  }

  /**
   * Marks a request as pending, or takes the continuation waiting in [await] if there is one.
   */
  fun awaitState(): Continuation<Unit>? {
    when (val state = state) {
      is Continuation<*> -> {
        this.state = EMPTY
        // this cast is safe: we already dynamically checked `is Continuation<*>` above; it can only
        // contain a `Continuation<Unit>`.
        @Suppress("UNCHECKED_CAST")
        return state as Continuation<Unit>
      }
      PENDING, EMPTY -> {
        return null
      }
      null -> {
        this.state = PENDING
        return null
      }
      else ->
        throw IllegalStateException(
          "" + state
        )
    }
  }

  /**
   * Suspends until [awaitState] is called, unless a request is already pending.
   */
  suspend fun await(lock: Any) {
    synchronized(lock) {
      if (state == PENDING) {
        state = EMPTY
        return
      }
    }
    suspendCancellableCoroutine<Unit> { aborted ->
      // Resume at once if a request came in meanwhile, otherwise leave the continuation
      // for awaitState to take.
      val next = synchronized(lock) {
        if (state == PENDING) {
          state = EMPTY
          aborted
        } else {
          state = aborted
          null
        }
      }
      next?.resumeWith(kotlin.Result.success(Unit))
    }
  }
}
