/*
 * Implements the DOM NodeList interface by sending both getLength and item through one private
 * selector switch, which call also exposes for any selector. The switch branches on the selector
 * modulo a value mixed with a runtime seed, so the branch taken depends on that seed as well as on
 * the selector. The two matching branches build a message and throw UnsupportedCallError, and any
 * other result returns null.
 */
package app.ui

import org.w3c.dom.Node
import org.w3c.dom.NodeList

open class NodeListWrapper : NodeList {

    // Both NodeList calls are routed through a selector; each one reports the call as unsupported.
    private fun dispatch(selector: Int, vararg args: Any?): Any? {
        // The divisor comes from SeedAlpha at each call, so one selector can reach different
        // branches under different seeds.
        return when (selector % (0x866613cd.toInt() xor SeedAlpha.value())) {
            927 -> {
                val seed = SeedBeta.value()
                val key = ((19026.inv() and seed) or (seed.inv() and 0x4a52)).toShort()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val codec = CharCodec.of(codePoint)
                    val value = codec.toValue(codePoint)
                    val mask = KeyTable.keys[i % KeyTable.keys.size]
                    // (key and i) + (key or i) equals key + i; for key 5 and i 2 that is 0 + 7 =
                    // 7.
                    val offset = (key.toInt() and i) + (key.toInt() or i)
                    // The mask expression reduces to mask xor offset, and the result is subtracted
                    // from the code point value.
                    codes[i] = codec.fromValue(
                        value - ((mask.toInt() or offset) and (mask.toInt().inv() or offset.inv()))
                    )
                    // This carry loop adds one to i without using +; for i = 3 the first pass
                    // gives sum 2 and carry 2, and the second pass gives 0 and 4, so i ends at 4
                    // once carry reaches 0.
                    var carry = 1
                    while (carry != 0) {
                        val sum = i xor carry
                        carry = (i and carry) shl 1
                        i = sum
                    }
                }
                val message = String(codes, 0, i)
                throw UnsupportedCallError(message)
            }
            1326 -> {
                // The first argument is cast to Int before anything is thrown, so an item call
                // without an Int index fails here with a cast error.
                args[0] as Int
                val key = (SeedGamma.value() xor 0xffff98f7.toInt()).toShort()
                val seed = SeedGamma.value()
                val message = CipherAlpha.decode(
                    "",
                    key,
                    (((-19196).inv() and seed) or (seed.inv() and 0x4afb.inv())).toShort()
                )
                throw UnsupportedCallError(message)
            }
            else -> null
        }
    }

    /**
     * If the selector falls to the else branch, dispatch returns null and the cast to Int fails.
     */
    override fun getLength(): Int = dispatch(299862) as Int

    override fun item(index: Int): Node? = dispatch(154115, index) as Node?

    fun call(selector: Int, vararg args: Any?): Any? = dispatch(selector, *args)
}
