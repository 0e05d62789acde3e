/*
 * Declares private JNI readers that each take a NativeObject and return one value: a byte array,
 * an Int, or a nullable String, Boolean or Int. Each needs its native implementation registered
 * before it is called, or the JVM throws UnsatisfiedLinkError.
 */
package app.ui

import com.weltatro.cava.NativeObject

class NativeBridge6 {
    companion object {
        @JvmStatic
        private external fun readBytes(obj: NativeObject): ByteArray

        @JvmStatic
        private external fun readName(obj: NativeObject): String?

        @JvmStatic
        private external fun readFlag(obj: NativeObject): Boolean?

        @JvmStatic
        private external fun readText(obj: NativeObject): String?

        @JvmStatic
        private external fun readTitle(obj: NativeObject): String?

        @JvmStatic
        private external fun readInt(obj: NativeObject): Int

        @JvmStatic
        private external fun readNumber(obj: NativeObject): Int?
    }
}
