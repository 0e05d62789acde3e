/*
 * Immutable serializable triple; toString joins the components with a separator decoded from a
 * runtime seed, ending with ')'.
 */
package app.ui

import java.io.Serializable
import kotlin.js.JsImplicitExport

@JsImplicitExport(true)
data class TripleValue<out A, out B, out C>(val first: A, val second: B, val third: C) : Serializable {
    override fun toString(): String {
        // The seed is read again on every toString call.
        val seed = DecoderSeed.value()
        // separator placed between the components
        val separator = StringDecoder.decode("", (((-20101).inv() and seed) or (seed.inv() and 0x4e84.inv())).toShort())
        return "" + first + separator + second + separator + third + ')'
    }
}
