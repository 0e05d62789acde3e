/*
 * Thin layer over NativeHandle2's static operations on a NativeObject. Private one-line forwarders
 * make the calls, and companion @JvmStatic functions expose them by taking the bridge instance as
 * an explicit argument. openChild creates a child from a source's native object and wraps it in a
 * NativeHandle2, returning null when creation yields null. The class keeps no state of its own.
 */
package app.ui

import com.weltatro.cava.NativeObject

class NativeBridge3 {
    private fun writeCheck(obj: NativeObject, bs: ByteArray) = NativeHandle2.write(obj, bs)
    private fun clearObj(obj: NativeObject) = NativeHandle2.clear(obj)
    private fun writeInt(obj: NativeObject, value: Int) = NativeHandle2.setLimit(obj, value)
    private fun readBytes(obj: NativeObject): ByteArray = NativeHandle2.getFlags(obj)
    private fun readSize(obj: NativeObject): Int = NativeHandle2.readSizeOf(obj)
    private fun readCount(obj: NativeObject): Int = NativeHandle2.readCountOf(obj)
    private fun setFlag(obj: NativeObject, flag: Boolean) = NativeHandle2.setFlagOf(obj, flag)
    private fun setLimit(obj: NativeObject, limit: Int) = NativeHandle2.setIndex(obj, limit)
    private fun tryWrite(obj: NativeObject, bs: ByteArray): Boolean =
        NativeHandle2.checkSignature(obj, bs)
    private fun createObject(obj: NativeObject, enabled: Boolean): NativeObject? =
        NativeHandle2.create(obj, enabled)

    /**
     * enabled defaults to false and is passed straight to NativeHandle2.create; only a non-null
     * created object gets wrapped.
     */
    fun openChild(source: NativeSource, enabled: Boolean = false): NativeHandle2? {
        val child = createObject(source.nativeObject(), enabled)
        return if (child != null) NativeHandle2(child) else null
    }

    /**
     * Public names, forwarders and targets differ, so trace each by its call: setCursor reaches
     * NativeHandle2.setIndex, setIndex reaches NativeHandle2.setLimit, readAll reaches getFlags,
     * verifyData reaches checkSignature, getCount reaches readSizeOf and getLength reaches
     * readCountOf.
     */
    companion object {
        @JvmStatic
        fun readAll(bridge: NativeBridge3, obj: NativeObject): ByteArray = bridge.readBytes(obj)

        @JvmStatic
        fun getCount(bridge: NativeBridge3, obj: NativeObject): Int = bridge.readSize(obj)

        @JvmStatic
        fun reset(bridge: NativeBridge3, obj: NativeObject) = bridge.clearObj(obj)

        @JvmStatic
        fun writeData(bridge: NativeBridge3, obj: NativeObject, bs: ByteArray) = bridge.writeCheck(obj, bs)

        @JvmStatic
        fun setCursor(bridge: NativeBridge3, obj: NativeObject, index: Int) =
            bridge.setLimit(obj, index)

        @JvmStatic
        fun setEnabled(bridge: NativeBridge3, obj: NativeObject, mode: Boolean) = bridge.setFlag(obj, mode)

        @JvmStatic
        fun verifyData(bridge: NativeBridge3, obj: NativeObject, bs: ByteArray): Boolean =
            bridge.tryWrite(obj, bs)

        @JvmStatic
        fun getLength(bridge: NativeBridge3, obj: NativeObject): Int = bridge.readCount(obj)

        @JvmStatic
        fun setIndex(bridge: NativeBridge3, obj: NativeObject, index: Int) = bridge.writeInt(obj, index)
    }
}
