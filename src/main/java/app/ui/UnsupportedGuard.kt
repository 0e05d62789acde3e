/*
 * Throws UnsupportedOperationException with a message built at run time. descriptor is declared to
 * return a KType but only calls select with a fixed id. select takes the id modulo a value mixed
 * from DispatchKey. Remainder 1 builds the message from code points and throws, and any other
 * remainder returns null, so descriptor either returns null or throws.
 */
package app.ui

import kotlin.reflect.KType

object UnsupportedGuard {

    @JvmStatic
    fun <T> descriptor(): KType? {
        return select(398581) as KType?
    }

    @JvmStatic
    fun select(id: Int, vararg args: Any?): Any? {
        when (id % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> {
                val seed = (SeedGenerator.seedB() xor 0xffffe720.toInt()).toShort()
                val multiplier = (SeedGenerator.seedB() xor 0xffffef41.toInt()).toShort()
                val decoded = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val cp = reader.nextCodePoint()
                    val stage = CharDecoder.lookup(cp)
                    val stream = stage.offset(cp)
                    val keyChar = KeyTable.table[i % KeyTable.table.size]
                    val mask = (seed.toInt() and seed.toInt()) + (seed.toInt() or seed.toInt())
                    val step = i * multiplier.toInt()
                    // Each output character is the stage's stream value plus a key-table entry
                    // xored with a mix of mask and the position times multiplier.
                    decoded[i] = stage.decode((keyChar.toInt() xor ((mask and step) + (mask or step))) + stream)
                    i++
                }
                val message = String(decoded, 0, i)
                throw UnsupportedOperationException(message)
            }
            else -> return null
        }
    }
}
