/*
 * Wraps a Payload, rendering it between a decoded prefix and a decoded suffix.
 */
package app.ui

data class WrappedPayload(val value: Payload) : ContinuationBase {
    override fun toString(): String {
        // Keys come from seeds read on each call, so both strings are decoded anew every toString.
        val seed = ProcessUtils.seedValue()
        val head = ReceiverHolder.decode(
                "\u001EIKPHLVE\u00145I=M7MAZX3MXZfbH\nJVYU[%",
                ((-19995).inv() and seed or (seed.inv() and 0x4e1a.inv())).toShort(),
        ) + value
        val tail = Seeds.seed14()
        return head + CryptoUtils.decode("C", ((tail or 0xffffdff0.toInt()) and (tail.inv() or (-8208).inv())).toShort())
    }
}
