/*
 * Fills three string keys once, on first use, each through a decoding call that takes an empty
 * string and shorts made by xoring source values with fixed masks. The order of the nextValue
 * calls decides which value feeds which argument.
 */
package app.ui

object ObfuscatedStrings {
    val FIRST_KEY: String
    val SECOND_KEY: String
    val THIRD_KEY: String

    init {
        val firstMask = 0x63B4B06F xor 0x63B4E6FD
        FIRST_KEY = ZipEntryVerifier.decryptString("", (RandomSource2.nextValue() xor firstMask).toShort())

        val secondMask = 0x207FE877 xor 0x207FCCCA
        SECOND_KEY = KeyTable.decodeLegacy("", (RandomSource2.nextValue() xor secondMask).toShort())

        val thirdSeed = RandomSource2.nextValue() xor 0x5D55D1D3
        val thirdMask = 0x5A5B7B4E xor 0x77E87E91 xor 0xD24CFF7C.toInt()
        val firstShift = (SeedSource2.nextValue() xor thirdSeed).toShort()
        THIRD_KEY = AppInitializer.injectContext("", firstShift, (SeedSource2.nextValue() xor thirdMask).toShort())
    }
}
