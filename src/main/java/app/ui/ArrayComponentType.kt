/*
 * Provides one shared function reference of one argument that maps a Class to its array component
 * type, or null for a class that is not an array. Its name and signature strings are built from
 * rotating seed values when INSTANCE is created.
 */
package app.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class ArrayComponentType : FunctionReferenceImpl(1, Class::class.java, nameOf(), signatureOf(), 0),
    (Class<*>) -> Class<*>? {
    companion object {
        @JvmField
        val INSTANCE: ArrayComponentType = ArrayComponentType()

        // Decodes the referenced member name code point by code point.
        private fun nameOf(): String {
            val seedA = SeedGenerator.seedAndRotate()
            // Each key reduces to seed xor constant, because both numbers in each pair are equal:
            // 32592 is 0x7f50 and 16879 is 0x41ef.
            val keyA = ((32592.inv() and seedA) or (seedA.inv() and 0x7f50)).toShort()
            val seedB = SeedGenerator.seedAndRotate()
            val keyB = ((16879.inv() and seedB) or (seedB.inv() and 0x41ef)).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(code)
                codes[index] = codec.fromCode(keyA + index + codec.toCode(code) + keyB)
                index++
            }
            return String(codes, 0, index)
        }

        private fun signatureOf(): String {
            val salt = SeedGenerator.seedAndRotate()
            // The same xor form applies here: (salt or 65) and (salt.inv() or 65.inv()) equals
            // salt xor 0x41.
            return decodeXor("", ((salt or 0x41) and (salt.inv() or 65.inv())).toShort())
        }
    }

    override fun invoke(c: Class<*>): Class<*>? = c.componentType
}
