/*
 * Holds a static helper that reads an Int from a NativeObject through NativeCheckStep.
 */
package app.ui

import com.weltatro.cava.NativeObject

internal object NativeObjectHelper2 {
    @JvmStatic
    private fun readValue(obj: NativeObject): Int = NativeCheckStep.readNativeValue(obj)
}
