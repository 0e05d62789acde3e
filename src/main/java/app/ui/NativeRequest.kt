package app.ui

import com.weltatro.cava.NativeObject

/** A request of the native library, over its native object. */
open class NativeRequest(@JvmField val nativeObject: NativeObject)
