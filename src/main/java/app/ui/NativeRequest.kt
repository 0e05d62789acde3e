package app.ui

import com.weltatro.cava.BisaIdentity
import com.weltatro.cava.IntegralRangeInt
import com.weltatro.cava.NativeObject

/** A request of the native library, over its native object. */
open class NativeRequest(@JvmField val nativeObject: NativeObject) {
    /** The lengths that the identity's security code may have (the request's identity, read by the native library). */
    fun getIntegralRange(): IntegralRangeInt = BisaIdentity(nativeObject).securityCodeValidLength
}
