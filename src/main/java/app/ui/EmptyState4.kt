/*
 * Returns 0f from valueAt for every time and density. Its two text methods build their strings
 * through decoding helpers with seed values.
 */
package app.ui

private class EmptyState4 : FloatProvider4, Repository2 {
    override fun toString(): String = ZipEntryVerifier.decodeText("", (PcgRandom.seed() xor 0xFFFFFA3B.toInt()).toShort())

    override fun valueAt(time: Long, density: Density): Float = 0f

    override fun describe(): String = CryptoUtil.decodeLabel("", (SeedSource.seed() xor 0xFFFF91A5.toInt()).toShort())
}
