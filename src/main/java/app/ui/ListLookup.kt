/*
 * Maps an int to a FlagUtils2 entry with index 17 left out: 0..16 map directly and 18..30 shift
 * down by one, so 18 returns entries[17].
 */
package app.ui

internal class ListLookup {
    operator fun get(index: Int): FlagUtils2 =
        if (index in 0..16) {
            FlagUtils2.entries[index]
        } else if (index in 18..30) {
            FlagUtils2.entries[index - 1]
        } else {
            // Index 17, negatives and anything above 30 end here in an IllegalArgumentException
            // whose message MessageText.build makes from the index and two strings from
            // StringDecoderB and StringDecoderC.
            throw IllegalArgumentException(MessageText.build(index,
                StringDecoderB.decodeWithOffset("",
                    Seeds.seed4().let { seed ->
                        (((-15751).inv() and seed) or (seed.inv() and 0x3d86.inv())).toShort()
                    },
                    (Seeds.seed4() xor -3407).toShort()
                ),
                StringDecoderC.decryptString("",
                    SeedSource3.seed2().let { seed ->
                        ((seed or 0x421e) and (seed.inv() or 16926.inv())).toShort()
                    },
                    (SeedSource3.seed2() xor 16631).toShort()
                )))
        }
}
