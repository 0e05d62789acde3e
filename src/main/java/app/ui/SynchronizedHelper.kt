/*
 * Runs a block under the lock object's monitor and returns its result.
 */
package app.ui

import kotlin.IgnorableReturnValue

// Synchronized block helper
public open class SynchronizedHelper : SequenceUtilsKt2() {

  public companion object {

    @JvmStatic
    @IgnorableReturnValue
    inline fun <R> runLocked(lock: Any, block: () -> R): R {
      synchronized(lock) {
        return block()
      }
    }
  }
}
