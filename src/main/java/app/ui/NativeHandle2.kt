/*
 * Wraps a NativeObject and keeps no state of its own. Apart from isValid, which builds on
 * getState, its SelectorSink methods hand the wrapped object, with any argument, to static
 * external functions. The state comes back from native code as an int and is mapped to HandleState
 * by position. Instances are made by createHandle from a NativeBridge5's object, and release
 * passes the object to nativeRelease.
 */
package app.ui

import com.weltatro.cava.NativeObject

internal class NativeHandle2(private val nativeObject: NativeObject) : SelectorSink {
    fun getNativeObject(): NativeObject = nativeObject

    override fun isValid(): Boolean = getState() == HandleState.OPEN

    /**
     * The native int is used as an index into HandleState.values(), so reordering that enum
     * changes the mapping, and a value outside its range throws ArrayIndexOutOfBoundsException.
     */
    override fun getState(): HandleState = HandleState.values()[`_᫊`(nativeObject)]

    override fun readData(): ByteArray = `_᫜`(nativeObject)

    override fun writeData(data: ByteArray) {
        // Exactly SIZE (8) bytes are accepted; any other length throws before native code is
        // reached.
        if (data.size != SIZE) throw IllegalArgumentException()
        ___45(nativeObject, data)
    }

    override fun reset() {
        `ࡩ`(nativeObject)
    }

    override fun release() {
        nativeRelease(nativeObject)
    }

    override fun setMode(mode: ChallengeType) {
        // Sends the enum ordinal, so reordering ChallengeType changes the value native code
        // receives.
        `_ᫌ`(nativeObject, mode.ordinal)
    }

    override fun setSize(length: Int) {
        `ࡧ`(nativeObject, length)
    }

    override fun setFlag(enabled: Boolean) {
        `_᫄`(nativeObject, enabled)
    }

    override fun checkSignature(clientData: ByteArray): Boolean {
        return `_᫉`(nativeObject, clientData)
    }

    companion object {
        const val SIZE = 8

        /**
         * Creates the native object from the bridge's own NativeObject and wraps it.
         */
        @JvmStatic
        fun createHandle(nativeBridge: NativeBridge5, flag: Boolean): NativeHandle2 =
            NativeHandle2(`_᫋`(nativeBridge.nativeObject, flag))

        private external fun nativeRelease(nativeObject: NativeObject)

        // Native names are kept as registered with the native library.
        @JvmStatic external fun `ࡧ`(nativeObject: NativeObject, value: Int)
        @JvmStatic external fun `ࡩ`(nativeObject: NativeObject)
        @JvmStatic external fun `_᫄`(nativeObject: NativeObject, enabled: Boolean)
        @JvmStatic external fun `_᫉`(nativeObject: NativeObject, data: ByteArray): Boolean
        @JvmStatic external fun `_᫊`(nativeObject: NativeObject): Int
        @JvmStatic external fun `_᫋`(nativeObject: NativeObject, flag: Boolean): NativeObject
        @JvmStatic external fun `_ᫌ`(nativeObject: NativeObject, value: Int)
        @JvmStatic external fun `_᫏`(nativeObject: NativeObject): Int
        @JvmStatic external fun `_᫜`(nativeObject: NativeObject): ByteArray
        @JvmStatic external fun ___45(nativeObject: NativeObject, data: ByteArray)
    }
}
