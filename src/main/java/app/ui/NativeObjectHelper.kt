/*
 * Each public function takes the helper itself as its receiver and forwards to a private static
 * twin. That twin hands the native object to NativeStepWrapper2, either to resolve it or to read
 * its type index.
 */
package app.ui

import com.weltatro.cava.NativeObject

internal object NativeObjectHelper {
    fun getNativeObject(receiver: NativeObjectHelper, nativeObject: NativeObject) : NativeObject = receiver.getNativeObjectInternal(nativeObject)

    @JvmStatic
    private fun getNativeObjectInternal(nativeObject: NativeObject): NativeObject {
        return NativeStepWrapper2.resolveObject(nativeObject)
    }

    fun readTypeIndex(receiver: NativeObjectHelper, nativeObject: NativeObject) : Int = receiver.readTypeIndexInternal(nativeObject)

    @JvmStatic
    private fun readTypeIndexInternal(nativeObject: NativeObject): Int {
        return NativeStepWrapper2.typeIndex(nativeObject)
    }
}
