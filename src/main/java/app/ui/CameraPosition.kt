package app.ui

internal data class CameraPosition(
    val target: ArrangementSpec,
    val durationMs: PackedLong,
    val endMs: PackedLong,
    val style: BaseStyle?,
    val scale: Float,
    val easing: SyntheticBase
        ) : DisplaySpec {
    override fun toString(): String {
        return buildString {
            append(IndirectInvoker.decode("", (Seeds.key() xor 0xfffff025.toInt()).toShort())).append(target)
            append(
                ZipEntryVerifier.decode("", (SeededRandom.key() xor 0xffffe9fa.toInt()).toShort())
            )
            append(durationMs)
            val s = (RandomSource2.key() xor 0x5a6d).toShort()
            val s1 = (RandomSource2.key() xor 0xb55).toShort()
            run {
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var i = 0
                while (reader.hasNext()) {
                    val code = reader.nextCode()
                    val mapper = CodeMapper.forCode(code)
                    codes[i] = mapper.fromValue(s + i + mapper.toValue(code) + s1)
                    i++
                }
                append(String(codes, 0, i))
            }
            append(endMs)
            append(CacheUtils.decode("", (Seeds.key() xor 0xffff9493.toInt()).toShort()))
            append(style)
            val s2 = (PcgRandom.key() xor 0xffffdc1f.toInt()).toShort()
            val s3 = (PcgRandom.key() xor 0xffffa84a.toInt()).toShort()
            run {
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var i = 0
                while (reader.hasNext()) {
                    val code = reader.nextCode()
                    val mapper = CodeMapper.forCode(code)
                    codes[i] = mapper.fromValue(
                        mapper.toValue(code) - (StringCrypt.keys[i % StringCrypt.keys.size].toInt() xor (i * s3 + s2))
                    )
                    i++
                }
                append(String(codes, 0, i))
            }
            append(scale)
            append(RuntimeChecks.decode("", (SlotStore.key() xor 0x7292).toShort()))
            append(easing)
            append(')')
        }
    }
}
