/*
 * Wraps a native handle taken from an Android Message and forwards each session call to a JNI
 * function, passing that handle every time. requestMoreTransactions awaits the native future and
 * maps its integer code to a SessionResult; the other calls return without waiting on any result.
 */
package app.ui

import android.os.Message
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import kotlinx.coroutines.future.await
import java.util.concurrent.CompletableFuture

/**
 * A thin wrapper around the native [NativeObject] handle for the transactions list session.
 */
class TransactionSession(message: Message) : SessionHandle {

    /**
     * Null when message.obj is not a NativeObject; that null is still passed on to every native
     * call.
     */
    private val nativeObject: NativeObject? = message.obj as? NativeObject

    override suspend fun requestMoreTransactions(geolocation: Geolocation): SessionResult {
        val result = requestMoreTransactions(nativeObject, geolocation)
        val code = result?.await()
        // The code is used as an ordinal, so 0 gives the first SessionResult constant; a null
        // future, a null code or an out-of-range index yields UNKNOWN.
        return code?.let { SessionResult.values().getOrNull(it) } ?: SessionResult.UNKNOWN
    }

    override fun updateTransactions(list: ArrayList<VectorElement>) {
        ___43(nativeObject, list)
    }

    override fun closeSession(geolocation: Geolocation) {
        closeSession(nativeObject, geolocation)
    }

    override fun release() {
        Companion.`_᫊`(nativeObject)
    }

    companion object {

        @JvmStatic
        external fun requestMoreTransactions(
            nativeObject: NativeObject?,
            geolocation: Geolocation?,
        ): CompletableFuture<Int?>?

        @JvmStatic
        private external fun ___43(
            nativeObject: NativeObject?,
            transactions: ArrayList<VectorElement>,
        )

        @JvmStatic
        external fun closeSession(
            nativeObject: NativeObject?,
            geolocation: Geolocation?,
        ): CompletableFuture<Int?>?

        @JvmStatic
        private external fun `_᫊`(`object`: NativeObject?): Int
    }
}
