package app.ui

import com.weltatro.cava.NativeObject

/** Wraps a native object of the library, which a step hands back to it. */
class NativeWrapper(@JvmField val nativeObject: NativeObject?)
