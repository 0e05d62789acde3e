/*
 * Wraps an Android Message and, when its obj is a NativeObject, reads fields from that object
 * through the JNI methods in the companion; for any other obj every getter returns null. The id
 * and flag are read once at construction, the byte data on the first bytes() call, and name,
 * string value, text and code on every call.
 */
package app.ui

import android.os.Message
import com.weltatro.cava.NativeObject

/** Reads values of a [NativeObject] carried in a [Message]. */
internal class NativeMessageHolder(message: Message) {
    /**
     * Any obj that is not a NativeObject, including null, leaves this null.
     */
    private val nativeObject = when (val obj = message.obj) {
        is NativeObject -> obj
        else -> null
    }

    private val nativeId = nativeObject?.let { readId(it) }
    /**
     * Only a non-null result is cached, so a null from the native read is retried on the next
     * bytes() call.
     */
    private var nativeData: ByteArray? = null
    private val nativeFlag = nativeObject?.let { readFlag(it) }

    fun id() = nativeId

    /** Reads the data on first use and keeps it afterwards. */
    fun bytes(): ByteArray? {
        if (nativeData == null) {
            nativeData = nativeObject?.let { readData(it) }
        }
        return nativeData
    }

    fun flag() = nativeFlag

    fun name(): String? = nativeObject?.let { readName(it) }

    fun stringValue(): String? = nativeObject?.let { readString(it) }

    fun text(): String? = nativeObject?.let { readText(it) }

    /**
     * The native read returns a plain Int, so null comes only from a missing NativeObject.
     */
    fun code(): Int? = nativeObject?.let { readCode(it) }

    companion object {
        private fun readName(nativeObject: NativeObject) = `_᫅`(nativeObject)
        private fun readId(nativeObject: NativeObject) = `_᫋`(nativeObject)
        private fun readString(nativeObject: NativeObject) = `ࡩ`(nativeObject)
        private fun readText(nativeObject: NativeObject) = `_᫁`(nativeObject)
        private fun readFlag(nativeObject: NativeObject) = ___43(nativeObject)
        private fun readData(nativeObject: NativeObject) = `ࡠ`(nativeObject)
        private fun readCode(nativeObject: NativeObject) = `_᫊`(nativeObject)

        @JvmStatic
        private external fun `_᫅`(nativeObject: NativeObject): String?

        @JvmStatic
        private external fun `_᫋`(nativeObject: NativeObject): Int?

        @JvmStatic
        private external fun `ࡩ`(nativeObject: NativeObject): String?

        @JvmStatic
        private external fun `_᫁`(nativeObject: NativeObject): String?

        @JvmStatic
        private external fun ___43(nativeObject: NativeObject): Boolean?

        @JvmStatic
        private external fun `ࡠ`(nativeObject: NativeObject): ByteArray?

        @JvmStatic
        private external fun `_᫊`(nativeObject: NativeObject): Int
    }
}
