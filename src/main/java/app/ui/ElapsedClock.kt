/*
 * Wraps SystemClock's boot-relative elapsed time, deep sleep included, as statics.
 */
package app.ui

import android.os.SystemClock

object ElapsedClock {
    @JvmStatic
    fun now(): Long = SystemClock.elapsedRealtime()

    @JvmStatic
    fun elapsedNanos(): Long = SystemClock.elapsedRealtimeNanos()
}
