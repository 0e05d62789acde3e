package app.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * With a null account there is no session, so statusText and canLoadMore are empty LiveData with
 * no value and showEmptyState stays false.
 */
class PagingViewModel(account: Account?) : ViewModel() {
    private val session: LocationSession? = account?.referrerSession()
    private val statusCodeLive = MutableLiveData(TransferStatus.idleCode())
    val statusCode: LiveData<Int> = statusCodeLive
    private val busyLive = MutableLiveData(false)
    val busy: LiveData<Boolean> = busyLive

    val statusText: LiveData<String> =
        session?.statusTextLive() ?: MutableLiveData()
    val canLoadMore: LiveData<Boolean> =
        session?.observeActive() ?: MutableLiveData()
    private val dismissed = MutableLiveData(false)
    val isDismissed: LiveData<Boolean> = dismissed

    val showEmptyState: LiveData<Boolean> =
        LiveDataUtils.combine(statusCode, busy) { code, isLoading -> isShowingEmpty(code, isLoading) }

    /**
     * This is atomic, but the LiveData setters below assign .value, which LiveData only allows on
     * the main thread.
     */
    private val started = AtomicBoolean(false)

    /**
     * Empty only with a session whose referrerOrEmpty() is non-null, a non-matching code, and no
     * loading; a null loading value counts as not loading.
     */
    private fun isShowingEmpty(code: Int?, isLoading: Boolean?): Boolean =
        session?.readCharacteristic() != null &&
                !TransferStatus.matchesCode(code) &&
                isLoading != true

    val refreshing = MutableLiveData(false)
    val refreshingState: LiveData<Boolean> =
        LiveDataUtils.derive(refreshing)

    /**
     * This is a var, so currentMessage() uses whatever key was last assigned.
     */
    var key: String = RuntimeChecks["RFLS:KK7@DHHEG4D8=;?", (StringKeySource.value() xor 0xffffb6f5.toInt()).toShort()]

    private var retryCount = 0

    /** The transfer's session that the QR screen works on; null once the screen stopped it. */
    var current: LocationSession? = session

    /** Whether the transfer has started (the QR screen logs the time it took, and starts it once only). */
    private val startedLive = MutableLiveData(false)
    fun transferStarted(): LiveData<Boolean> = startedLive

    /** True when the transfer waits for the device's location: the QR screen then asks for it. */
    private val locationRequested = MutableLiveData(false)
    fun locationRequests(): LiveData<Boolean> = locationRequested
    fun requestLocation() {
        locationRequested.value = true
    }

    /** A location reached the session. */
    var locationReceived = false

    /** The start waits until the screen is back from the location settings. */
    var startPending = false

    /** Whether the transfer is being started ([busy]). */
    var isLoading: Boolean
        get() = busyLive.value == true
        set(value) {
            busyLive.value = value
        }

    fun setStarted(value: Boolean) {
        started.set(value)
        startedLive.value = value
    }
    fun markBusy() {
        busyLive.value = true
    }
    fun setRefreshing(value: Boolean) {
        refreshing.value = value
    }
    fun setDismissed(value: Boolean) {
        dismissed.value = value
    }

    fun setStatusCode(code: Int) {
        statusCodeLive.value = code
    }
    fun isStarted(): Boolean = started.get()

    // Counts a retry; once the limit is passed the model is marked busy.
    fun registerRetry() {
        // The count stops at RETRY_LIMIT + 1 (6). The sixth call and every later one mark the
        // model busy again.
        val attempts = retryCount
        if (attempts <= RETRY_LIMIT) {
            retryCount = attempts + 1
        }
        if (retryCount > RETRY_LIMIT) {
            markBusy()
        }
    }

    fun currentMessage(): String = buildMessage(key)

    // Both text fragments are decoded at runtime; the second one is left out while more pages can load.
    fun buildMessage(text: String): String {
        val suffix: String
        // A null canLoadMore value counts as false, so the suffix is added.
        if (canLoadMore.value == true) {
            suffix = ""
        } else {
            val xorKey = (XorKeySource.value() xor 0x1c4d).toShort()
            val stepKey = (XorKeySource.value() xor 0x6d5b).toShort()
            val encoded = "+u, f\u0004OM"
            // Sized by UTF-16 length, which is never less than the code-point count; only the
            // first index entries are used.
            val decoded = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                decoded[index] = codec.fromValue(((index * stepKey) xor xorKey.toInt()) + value)
                index++
            }
            suffix = String(decoded, 0, index)
        }
        val baseKey = (OffsetKeySource.value() xor 0xffffcf16.toInt()).toShort()
        val shiftKey = (OffsetKeySource.value() xor 0xffffc47e.toInt()).toShort()
        val encoded = "fkS^ZV"
        val decoded = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            decoded[index] = codec.fromValue(value - (baseKey + index) - shiftKey)
            index++
        }
        val prefix = String(decoded, 0, index)
        // The prefix comes first, then the suffix (possibly empty), then the caller's text.
        return MessageText.format(StringBuilder(prefix).append(suffix).append(text).toString())
    }

    /** Logs a transfer event (its name a hidden string) with the analytics events. */
    fun trackEvent(name: String) {
        Log.i(FutureHandle.TAG, name)
    }

    companion object {
        const val RETRY_LIMIT = 5
    }
}
