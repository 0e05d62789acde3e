package app.ui

import com.weltatro.cava.NativeObject

/** Values that the native library (not here, GUIDE rule 7) reads out of a [NativeObject] for [StringDecoder4]. */
object NativeValues {
    @JvmStatic external fun envMode(nativeObject: NativeObject): Int
    @JvmStatic external fun envBytes(nativeObject: NativeObject): ByteArray
    @JvmStatic external fun envInt(nativeObject: NativeObject): Int
    @JvmStatic external fun envSurent(nativeObject: NativeObject): Int
    @JvmStatic external fun envPos(nativeObject: NativeObject): Int
    @JvmStatic external fun envPrimary(nativeObject: NativeObject): IntArray
    @JvmStatic external fun envFlag(nativeObject: NativeObject): Boolean
    @JvmStatic external fun envSurrogate(nativeObject: NativeObject): Int
}
