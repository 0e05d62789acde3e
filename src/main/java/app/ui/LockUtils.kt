/*
 * Runs a block while holding the monitor of the given lock and returns the block's result.
 */
package app.ui

object LockUtils {
  fun <T> lockedInvoke(lock: SyncLock, block: Function0<T>): T {
    return synchronized(lock) {
      block()
    }
  }
}
