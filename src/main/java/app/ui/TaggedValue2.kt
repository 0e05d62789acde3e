/*
 * Pairs a value with a tag; toString joins two decoded labels, the value, the tag and ')'.
 */
package app.ui

data class TaggedValue2(val value: Any, val tag: TagInfo) {
    override fun toString(): String = TextDecoder.decode("", (Seeds.nextSeed() xor 0x4ecd).toShort()) + value + ZipEntryVerifier.decryptLabel("", (RandomSource2.nextValue() xor 0xffffdb0c.toInt()).toShort()) + tag + ')'
}
