/*
 * Forwards each call to TransactionSession with the same native object handle and adds no logic of
 * its own. The two public calls also pass a geolocation along and return TransactionSession's
 * future of Int unchanged.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import java.util.ArrayList
import java.util.concurrent.CompletableFuture

class SessionApi {

    fun closeSession(nativeObject: NativeObject, geolocation: Geolocation): CompletableFuture<Int> {
        return TransactionSession.closeSession(nativeObject, geolocation)
    }

    fun requestMoreTransactions(nativeObject: NativeObject, geolocation: Geolocation): CompletableFuture<Int> {
        return TransactionSession.requestMoreTransactions(nativeObject, geolocation)
    }

    /**
     * The return type here is Unit, so loadTransactions' result is passed through as Unit.
     */
    private fun sendTransactions(nativeObject: NativeObject, fund: ArrayList<VectorElement>) {
        return TransactionSession.loadTransactions(nativeObject, fund)
    }

    private fun readState(nativeObject: NativeObject): Int {
        return TransactionSession.nativeState(nativeObject)
    }
}
