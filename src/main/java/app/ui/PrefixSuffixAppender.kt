/*
 * Sets the store's direction to Default, then appends the prefix, a decoded string and the suffix.
 */
package app.ui

class PrefixSuffixAppender(val prefix: String, val suffix: String) : (ValueStore) -> Unit {
    override fun invoke(store: ValueStore) {
        with(store) {
            setDirection(Direction.Default)
            append("$prefix${decryptString("", (SlotStore.slot() xor 0x667c).toShort(), (SlotStore.slot() xor 0x672b).toShort())}$suffix")
        }
    }
}
