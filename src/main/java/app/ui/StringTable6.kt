/*
 * In branch 1, run rebuilds a string code point by code point, prints it through Objects2.print
 * and returns an empty array; any other branch returns null. emptyTable calls run with a fixed
 * number and casts the result, so the non-null cast fails whenever the reduced number is not 1.
 */
package app.ui

object StringTable6 {
    @JvmStatic
    fun run(i: Int, vararg os: Any?): Any? = when (i % (0x866613cd.toInt() xor SlotStore.slot10())) {
        1 -> {
            // Decodes the marker string, reports it and returns an empty array.
            val seed = SeededRandom.next()
            // Since (-6078).inv() is 0x17bd, k is the bitwise complement of seed xor 0x17bd,
            // truncated to a short.
            val k: Short = ((((-6078).inv() and seed) or (seed.inv() and 0x17bd.inv())).toShort())
            val result = IntArray("=\'".length); var count = 0
            val cursor = StringCursor ("=\'")
            while (cursor.hasNext ()) {
                val cp = cursor.next ()
                val codec = CharDecoder.entryFor(cp)
                var v2 = codec.decode(cp)
                var result2 = k.toInt()
                var k3b = k.toInt()
                // These loops add using xor for the sum and a shifted and for the carry, so each
                // output is k + k + k + count + the decoded value; for 5 + 3, the passes go 6
                // carry 2, 4 carry 4, 0 carry 8, and end at 8.
                while (k3b != 0) {
                    val temp = result2 xor k3b
                    k3b = (result2 and k3b) shl 1
                    result2 = temp
                }
                var result3 = result2 + k
                var int4 = count
                while (int4 != 0) {
                    val temp2 = result3 xor int4
                    int4 = (result3 and int4) shl 1
                    result3 = temp2
                }
                while (v2 != 0) {
                    val temp3 = result3 xor v2
                    v2 = (result3 and v2) shl 1
                    result3 = temp3
                }
                result[count] = codec.encode(result3)
                // Same as count + 1, by the identity (a and b) + (a or b) = a + b.
                count = (count and 1) + (count or 1)
            }
            Objects2.print (0, String (result, 0, count))
            kotlin.arrayOf<Any> ()
        }
        else -> null
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> emptyTable(): Array<T> = run(39859) as Array<T>
}
