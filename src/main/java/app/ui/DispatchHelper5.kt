/*
 * Routes both entry points through dispatch, which picks a case from the key's remainder against a
 * divisor mixed with SlotStore.slot31(). Which fixed key reaches which case is therefore decided
 * at run time.
 */
package app.ui

object DispatchHelper5 {

    @JvmStatic
    fun first(settings: ValueStore): ValueStore? = dispatch(352081, settings) as ValueStore?

    @JvmStatic
    fun second(settings: ValueStore): ValueStore? = dispatch(338794, settings) as ValueStore?

    @JvmStatic
    fun dispatch(key: Int, vararg args: Any?): Any? {
        // Any remainder other than 1 or 2 returns null. Case 1 calls first(), which calls dispatch
        // again with its own key.
        return when (key % 0x866613CD.toInt().xor(SlotStore.slot31())) {
            1 -> {
                first(args[0] as ValueStore)
            }
            2 -> {
                val settings = args[0] as ValueStore
                val cachedValue = settings.getOwner()
                if (cachedValue != null) {
                    // Check if key is valid and matches the target key
                    if (!StringValidator.isAllowed(settings.getKey())) {
                        val key = settings.getKey()
                        val seed1 = SeedGenerator2.next()
                        val shift = ((seed1 or 0x59ba) and (seed1.inv() or 22970.inv())).toShort()
                        val seed2 = SeedGenerator2.next()
                        val step = ((8406.inv() and seed2) or (seed2.inv() and 0x20d6)).toShort()
                        val codePoints = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val cp = reader.next()
                            val glyph = GlyphMapper.of(cp)
                            val shifted = glyph.toIndex(cp) - ((shift.toInt() and index) + (shift.toInt() or index))
                            codePoints[index] = glyph.fromIndex((shifted and step.toInt()) + (shifted or step.toInt()))
                            index = (index and 1) + (index or 1)
                        }
                        val targetKey = String(codePoints, 0, index)
                        // A key that is neither allowed nor equal to the decoded target leaves
                        // settings unchanged.
                        if (!Objects2.equals(key, targetKey)) return settings
                    }
                    // With an owner present and a passing key, the cache is cleared and rebuilt,
                    // and the chain's result is returned instead of settings.
                    return settings.clearCache().prepare().lookupAll(cachedValue).putResult(null).lookupAll2()
                }

                // If there is no owner, settings is returned untouched.
                settings
            }
            else -> null
        }
    }
}
