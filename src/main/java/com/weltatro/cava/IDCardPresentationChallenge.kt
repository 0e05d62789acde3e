/*
 * Wraps a native handle carried in an Android Message and exposes its data and actions to Kotlin
 * and Java callers through JNI. The constructor casts message.obj to NativeObject. When that cast
 * fails, every property yields null or an empty LiveData, and every action returns null without
 * reaching native code. Instance members call the static companion wrappers, and those call the
 * external functions. Some values are snapshotted at construction, while others are re-read on
 * each access.
 */
package com.weltatro.cava

import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.location.Geolocation
import java.util.ArrayList
import java.util.concurrent.CompletableFuture

@OpenForTesting
class IDCardPresentationChallenge internal constructor(message: Message) {
    /**
     * The as? cast yields null rather than throwing when obj is absent or of another type, and
     * that null drives every fallback below.
     */
    private val nativeObject: NativeObject? = message.obj as? NativeObject
    /**
     * These values are read once when the object is built and never refreshed, so later changes on
     * the native side are not reflected in them.
     */
    val statusCode: Int? = nativeObject?.let { getStatusCode(it) }
    val retryCount: Int? = nativeObject?.let { getRetryCount(it) }
    /**
     * Without a native object, the fallback is a MutableLiveData created with no value, so
     * observers receive nothing and value stays null.
     */
    val state: LiveData<Int> = nativeObject?.let { observeState(it) } ?: MutableLiveData()
    val progress: Int? = nativeObject?.let { getProgress(it) }
    val label: LiveData<String> = nativeObject?.let { getLabel(it) } ?: MutableLiveData()
    val ready: Boolean? = nativeObject?.let { isReady(it) }

    /**
     * Unlike the fields above, this getter calls into native code on every access, so two reads
     * can return different results.
     */
    val title: String?
        get() = nativeObject?.let { getTitle(it) }

    val message: String?
        get() = nativeObject?.let { getMessage(it) }

    val description: String?
        get() = nativeObject?.let { getDescription(it) }

    /**
     * getCurrentStep returns a non-null Int, so the nullable type only covers the case of a
     * missing native object.
     */
    val currentStep: Int?
        get() = nativeObject?.let { getCurrentStep(it) }

    /**
     * Returns null when there is no native object, otherwise the future produced by the native
     * call. A null location is passed through unchanged.
     */
    fun closeAndNotifyServer(location: Geolocation?): CompletableFuture<Int>? {
        val nObject = nativeObject ?: return null
        return closeAndNotifyServer(nObject, location)
    }

    /**
     * Returning Unit? lets a caller tell a call that reached native code (Unit) from one skipped
     * for lack of a native object (null). The methods below follow the same rule.
     */
    fun close(): Unit? {
        val nObject = nativeObject ?: return null
        close(nObject)
        return Unit
    }

    fun placeBallsOn(buddies: ArrayList<Ball>, viewWidth: Int, viewHeight: Int): Unit? {
        val nObject = nativeObject ?: return null
        placeBalls(nObject, buddies, viewWidth, viewHeight)
        return Unit
    }

    fun sendLocationTo(location: Geolocation): Unit? {
        val nObject = nativeObject ?: return null
        sendLocation(nObject, location)
        return Unit
    }

    fun reportLocationTo(location: Geolocation): Unit? {
        val nObject = nativeObject ?: return null
        reportLocation(nObject, location)
        return Unit
    }

    // Read from the native object on first access and kept afterwards.
    private var cachedBytes: ByteArray? = null
    /**
     * If getBytes returns null, cachedBytes stays null and the next access calls native code
     * again, so only a non-null result is kept.
     */
    val bytes: ByteArray?
        get() {
            if (cachedBytes == null) {
                val nObject = nativeObject
                cachedBytes = nObject?.let{ getBytes(nObject) }
            }
            return cachedBytes
        }
    /**
     * The element type of the ArrayList handed to nativePlaceBalls together with the view width
     * and height.
     */
    data class Ball(
            val x: Double,
            val y: Double,
            val z: Double,
            val row: Int,
            val column: Int,
            val index: Int
    )

    companion object {
        @JvmStatic
        fun getStatusCode(nativeObject: NativeObject): Int? {
            return fetchStatusCode(nativeObject)
        }

        @JvmStatic
        fun getRetryCount(nativeObject: NativeObject): Int? {
            return fetchRetryCount(nativeObject)
        }

        @JvmStatic
        fun getMessage(nativeObject: NativeObject): String? {
            return fetchMessage(nativeObject)
        }

        @JvmStatic
        fun getTitle(nativeObject: NativeObject): String? {
            return fetchTitle(nativeObject)
        }

        @JvmStatic
        fun getDescription(nativeObject: NativeObject): String? {
            return fetchDescription(nativeObject)
        }

        @JvmStatic
        fun getCurrentStep(nativeObject: NativeObject): Int {
            return fetchCurrentStep(nativeObject)
        }

        @JvmStatic
        fun isReady(nativeObject: NativeObject): Boolean? {
            return fetchReady(nativeObject)
        }

        @JvmStatic
        fun getBytes(nativeObject: NativeObject): ByteArray? {
            return fetchBytes(nativeObject)
        }

        @JvmStatic
        fun observeState(nativeObject: NativeObject): LiveData<Int> {
            return fetchState(nativeObject)
        }

        @JvmStatic
        fun getProgress(nativeObject: NativeObject): Int {
            return fetchProgress(nativeObject)
        }

        @JvmStatic
        fun getLabel(nativeObject: NativeObject): LiveData<String> {
            return fetchLabel(nativeObject)
        }

        @JvmStatic
        fun close(nativeObject: NativeObject) {
            nativeClose(nativeObject)
        }

        @JvmStatic
        fun placeBalls(
            nativeObject: NativeObject,
            buddies: ArrayList<Ball>,
            viewWidth: Int,
            viewHeight: Int
        ) {
            nativePlaceBalls(nativeObject, buddies, viewWidth, viewHeight)
        }

        @JvmStatic
        fun sendLocation(nativeObject: NativeObject, location: Geolocation) {
            nativeSendLocation(nativeObject, location)
        }

        @JvmStatic
        fun reportLocation(nativeObject: NativeObject, location: Geolocation) {
            nativeReportLocation(nativeObject, location)
        }

        /**
         * This external has no wrapper and is called directly by the instance method, while the
         * other externals here are reached only through the wrappers above.
         */
        @JvmStatic
        external fun closeAndNotifyServer(nativeObject: NativeObject, location: Geolocation?): CompletableFuture<Int>
        @JvmStatic
        external fun fetchStatusCode(nativeObject: NativeObject): Int?
        @JvmStatic
        external fun fetchRetryCount(nativeObject: NativeObject): Int?
        @JvmStatic
        external fun fetchMessage(nativeObject: NativeObject): String?
        @JvmStatic
        external fun fetchTitle(nativeObject: NativeObject): String?
        @JvmStatic
        external fun fetchDescription(nativeObject: NativeObject): String?
        @JvmStatic
        external fun fetchCurrentStep(nativeObject: NativeObject): Int
        @JvmStatic
        external fun fetchReady(nativeObject: NativeObject): Boolean?
        @JvmStatic
        external fun fetchBytes(nativeObject: NativeObject): ByteArray?
        @JvmStatic
        external fun fetchState(nativeObject: NativeObject): LiveData<Int>
        @JvmStatic
        external fun fetchProgress(nativeObject: NativeObject): Int
        @JvmStatic
        external fun fetchLabel(nativeObject: NativeObject): LiveData<String>
        @JvmStatic
        external fun nativeClose(nativeObject: NativeObject)
        @JvmStatic
        external fun nativePlaceBalls(nativeObject: NativeObject, buddies: ArrayList<Ball>, viewWidth: Int, viewHeight: Int)
        @JvmStatic
        external fun nativeSendLocation(nativeObject: NativeObject, location: Geolocation)
        @JvmStatic
        external fun nativeReportLocation(nativeObject: NativeObject, location: Geolocation)
    }
}
