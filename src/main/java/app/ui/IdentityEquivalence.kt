/*
 * Provides an equivalence over any values, including null, that holds only for the same reference.
 */
package app.ui

object IdentityEquivalence : Supplier2<Any?> {
    /**
     * Two distinct equal-valued objects give false; two nulls give true.
     */
    override fun equivalent(x: Any?, y: Any?): Boolean = (x === y)

    override fun toString(): String =
        StringDecryptor.decryptString(
            "",
            (SeededRandom.seed() xor 0xffffccf4.toInt()).toShort(),
            (SeededRandom.seed() xor 0xffffe765.toInt()).toShort()
        )
}
