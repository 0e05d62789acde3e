/*
 * Keeps a read request's id, extras bundle, cookie and cancellation signal in private read-only
 * fields and exposes them through getters. The signal and extras getters are declared nullable
 * even though the constructor requires non-null values.
 */
package app.ui

import android.os.Bundle
import android.os.CancellationSignal

class ReadRequest(
    private val id: Int,
    private val extras: Bundle,
    private val cookie: String,
    private val signal: CancellationSignal,
) {
    fun getSignal(): CancellationSignal? {
        return this.signal
    }

    fun getExtras(): Bundle? {
        return this.extras
    }

    fun getCookie(): String {
        return this.cookie
    }

    fun getId(): Int {
        return this.id
    }
}
