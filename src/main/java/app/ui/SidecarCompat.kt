/*
 * Reads and writes posture and display features on sidecar window objects. Each method first uses
 * direct field access. When the running library lacks that field and raises NoSuchFieldError, it
 * calls a reflective method whose name is decoded at call time. Reflection failures are absorbed:
 * getters fall back to 0 or an empty list, and setters do nothing. validPosture adds a range check
 * on top of readPosture.
 */
package app.ui

import androidx.window.sidecar.SidecarDeviceState
import androidx.window.sidecar.SidecarDisplayFeature
import androidx.window.sidecar.SidecarWindowLayoutInfo

import java.lang.reflect.InvocationTargetException

class SidecarCompat {
    fun validPosture(state: SidecarDeviceState): Int {
        val posture = readPosture(state)
        // Anything outside 0 to 4, such as a posture of 7 or -1, is reported as 0.
        return if (posture in 0..4) posture else 0
    }

    // Falls back to the accessor method when the field is not present
    fun readPosture(state: SidecarDeviceState): Int {
        return try {
            state.posture
        } catch (e: NoSuchFieldError) {
            // The accessor name is built from two pepper-derived keys and kept only in a local, so
            // every missing-field call decodes it again.
            val methodName = PairedKeyDecoder.decode(
                "",
                (StringPepper.value() xor 0x7f72).toShort(),
                (StringPepper.value() xor 0x1b7c).toShort()
            )
            try {
                SidecarDeviceState::class.java.getMethod(methodName).invoke(state) as Int
            } catch (e: NoSuchMethodException) {
                0
            } catch (e: IllegalAccessException) {
                0
            } catch (e: InvocationTargetException) {
                0
            }
        }
    }

    fun setDisplayFeatures(info: SidecarWindowLayoutInfo, displayFeatures: List<SidecarDisplayFeature>) {
        try {
            info.displayFeatures = displayFeatures
        } catch (e: NoSuchFieldError) {
            val methodName = TableDecoder.decode("", (StringNonce.value() xor 0x5505).toShort())
            try {
                // The setter is looked up with a raw List parameter type; any lookup or invocation
                // failure leaves info unchanged.
                SidecarWindowLayoutInfo::class.java.getMethod(methodName, List::class.java).invoke(info, displayFeatures)
            } catch (e: NoSuchMethodException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }
    }

    fun setPosture(state: SidecarDeviceState, posture: Int) {
        try {
            state.posture = posture
        } catch (e: NoSuchFieldError) {
            val methodName = TwinKeyDecoder.unmask(
                "",
                (StringOffset.value() xor 0xffffea41.toInt()).toShort(),
                (StringOffset.value() xor 0xffffdc4e.toInt()).toShort()
            )
            try {
                // Int::class.javaPrimitiveType matches only a setter taking primitive int, not
                // Integer.
                SidecarDeviceState::class.java.getMethod(methodName, Int::class.javaPrimitiveType).invoke(state, posture)
            } catch (e: NoSuchMethodException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getDisplayFeatures(info: SidecarWindowLayoutInfo): List<SidecarDisplayFeature> {
        return try {
            // A null field value becomes an empty list, so this path never hands null to callers.
            info.displayFeatures ?: emptyList()
        } catch (e: NoSuchFieldError) {
            val key = (StringPepper.value() xor 0x69f4).toShort()
            val codePoints = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasMore()) {
                val codePoint = cursor.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each value is reduced by three times the key plus the index, so at index 2 the
                // shift is 3 × key + 2.
                codePoints[i] = codec.codePointOf(codec.valueOf(codePoint) - (key + key + key + i))
                i++
            }
            val methodName = String(codePoints, 0, i)
            try {
                SidecarWindowLayoutInfo::class.java.getMethod(methodName).invoke(info) as List<SidecarDisplayFeature>
            } catch (e: NoSuchMethodException) {
                emptyList()
            } catch (e: IllegalAccessException) {
                emptyList()
            } catch (e: InvocationTargetException) {
                emptyList()
            }
        }
    }
}
