/*
 * Wraps a ValueProvider3<Int> and reads provider.value again on each intValue call or value
 * access, keeping no copy; toString joins two built strings with the provider and this object's
 * hash code.
 */
package app.ui

class ValueHolder13(
    @JvmField val provider: ValueProvider3<Int>,
) : HoldersToAvoid {
    override fun toString() =
        StringDecoder3.decrypt("", (SeedSource2.next() xor 0x5bcb).toShort(), (SeedSource2.next() xor 0x7bc2).toShort()) + provider + DigestHelper.digest("", (SeedSource.next() xor 0xffffe714.toInt()).toShort(), (SeedSource.next() xor 0xfffff532.toInt()).toShort()) + hashCode()

    override fun intValue(): Int {
        return provider.value
    }

    override val value: Int
        get() = provider.value
}
