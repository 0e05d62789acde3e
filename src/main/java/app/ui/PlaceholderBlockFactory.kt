/*
 * Three-argument factory that builds a PlaceholderBlock with Policies.create, bracketed by two
 * calls on c.
 */
package app.ui

object PlaceholderBlockFactory: kotlin.jvm.internal.Lambda<PlaceholderBlock>(3), kotlin.jvm.functions.Function3<u867u1acd_, u865u870u1acf, Int, PlaceholderBlock> {
    override fun invoke (r: u867u1acd_, c: u865u870u1acf, i: Int): PlaceholderBlock {
        c.`_᫕᫗᫃`(-1953479610)
        if (__u1aca_20.`_᫔᫊`()) {
            __u1aca_20.`_᫊᫊`(-1953479610, i, -1, CryptoUtils.decodeString("", (Constants.next() xor 0xffffc1e4.toInt()).toShort(), (Constants.next() xor 0xffffdbaa.toInt()).toShort()))
        }
        // Both halves of the packed value are 1
        val l = 1L
        // Packing l into both 32-bit halves gives 0x0000000100000001 for l = 1.
        val t = Policies.create(0f, 0f, _u1ad0u1ad7u861.`_᫃`(_u1ad0u1ad7u861.`ࡩ`(l and 0xffffffffL or (l shl 32))), 3, null)
        if (__u1aca_20.`_᫔᫊`()) {
            __u1aca_20.___49()
        }
        // Closes the bracket opened on c; an exception from Policies.create skips this call.
        c.`_᫏ࡡ_`()
        return t
    }
}
