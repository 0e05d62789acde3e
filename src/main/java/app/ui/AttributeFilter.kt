/*
 * Merges two key-value lists into one built through HeaderBuilder. A key is eligible for
 * replacement when isAllowedKey accepts it and isExcludedKey does not. An eligible key from the
 * first list is kept only when the second list lacks it, and every eligible entry of the second
 * list is added. Both checks compare the key, ignoring case, with names computed from seed values
 * at call time. incrementOrAdd advances both loop counters.
 */
package app.ui

class AttributeFilter {
    /**
     * Returns false as soon as the key matches one of seven names computed below, and true
     * otherwise; after a match the later names are never built.
     */
    private fun isAllowedKey(key: String): Boolean {
        val firstKey = (SeedTable.seedValue() xor -2086).toShort()
        val firstCodePoints = IntArray("".length)
        val firstCursor = StringCursor("")
        var firstIndex = 0
        while (firstCursor.hasNext()) {
            val ch = firstCursor.nextCodePoint()
            val decoder = CharDecoder.of(ch)
            // Each code point is shifted by twice the key plus its index, so with key 5 at index 2
            // it rises by 12.
            firstCodePoints[firstIndex] = decoder.encode(firstKey + firstKey + firstIndex + decoder.decode(ch))
            firstIndex++
        }
        if (String(firstCodePoints, 0, firstIndex).equals(key, ignoreCase = true)) {
            return false
        }
        val holderSeed = SeedHolder.seedValue()
        val holderSeed2 = SeedHolder.seedValue()
        if (ValueDecoder.decode("", (holderSeed xor -31893).toShort(), (holderSeed2 xor -6628).toShort())
                .equals(key, ignoreCase = true)
        ) {
            return false
        }
        if (TextDecoder.decode("", (SeedStore.seedValue() xor -12536).toShort()).equals(key, ignoreCase = true)) {
            return false
        }
        val poolSeed = SeedPool.seedValue()
        val poolSeed2 = SeedPool.seedValue()
        if (StringDecoder.decode("", (poolSeed xor -16966).toShort(), (poolSeed2 xor -1867).toShort())
                .equals(key, ignoreCase = true)
        ) {
            return false
        }
        val thirdKey = (SeedTable.seedValue() xor -9469).toShort()
        val secondCodePoints = IntArray("".length)
        val secondCursor = StringCursor("")
        var secondIndex = 0
        while (secondCursor.hasNext()) {
            val ch = secondCursor.nextCodePoint()
            val decoder = CharDecoder.of(ch)
            secondCodePoints[secondIndex] =
                decoder.encode(thirdKey + thirdKey + thirdKey + secondIndex + decoder.decode(ch))
            secondIndex++
        }
        if (String(secondCodePoints, 0, secondIndex).equals(key, ignoreCase = true)) {
            return false
        }
        val fifthKey = (SeedPool.seedValue() xor -10547).toShort()
        val fourthKey = (SeedPool.seedValue() xor -2183).toShort()
        val thirdCodePoints = IntArray("".length)
        val thirdCursor = StringCursor("")
        var thirdIndex = 0
        while (thirdCursor.hasNext()) {
            val ch = thirdCursor.nextCodePoint()
            val decoder = CharDecoder.of(ch)
            thirdCodePoints[thirdIndex] =
                decoder.encode(((thirdIndex * fourthKey) xor fifthKey.toInt()) + decoder.decode(ch))
            thirdIndex++
        }
        if (String(thirdCodePoints, 0, thirdIndex).equals(key, ignoreCase = true)) {
            return false
        }
        val storeSeed = SeedStore.seedValue()
        val storeSeed2 = SeedStore.seedValue()
        if (FieldDecoder.decode("", (storeSeed xor -14047).toShort(), (storeSeed2 xor -15683).toShort())
                .equals(key, ignoreCase = true)
        ) {
            return false
        }
        // The last test is inverted, so true comes back only when none of the seven names matched.
        return !LabelDecoder.decode("", (SeedBank.seedValue() xor -24213).toShort()).equals(key, ignoreCase = true)
    }

    /**
     * Returns true when the key matches any of three names, ignoring case, and stops at the first
     * match.
     */
    private fun isExcludedKey(key: String): Boolean {
        val tableSeed = SeedTable.seedValue()
        if (LabelDecoder.decode("", (tableSeed xor -32686).toShort(), (SeedTable.seedValue() xor -31443).toShort())
                .equals(key, ignoreCase = true)
        ) {
            return true
        }
        val sourceSeed = SeedSource.seedValue()
        if (NameDecoder.decode("", (sourceSeed xor 0x7254).toShort()).equals(key, ignoreCase = true)) {
            return true
        }
        val storeKey = (SeedStore.seedValue() xor -32466).toShort()
        val codePoints = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.nextCodePoint()
            val decoder = CharDecoder.of(ch)
            // Subtracts storeKey XOR index from each code point, so storeKey 4 at index 1 lowers
            // it by 5.
            codePoints[index] = decoder.encode(decoder.decode(ch) - (storeKey.toInt() xor index))
            index++
        }
        return String(codePoints, 0, index).equals(key, ignoreCase = true)
    }

    private fun mergeAttributes(keyValueList: KeyValueList, keyValueList2: KeyValueList): KeyValueList {
        val headerBuilder = HeaderBuilder()
        val size = keyValueList.size()
        var i = 0
        while (i < size) {
            val key = keyValueList.key(i)
            val value = keyValueList.value(i)
            // Entries of the first list with this key and value prefix are dropped
            val skip = if (StringDecoder.decode("", (DispatchSeed.seedValue() xor 0x2c7e).toShort())
                    .equals(key, ignoreCase = true)
            ) {
                val seed = SeedSource.seedValue()
                // Only the key comparison ignores case; startsWith matches the value's prefix
                // exactly.
                value.startsWith(
                    TextDecoder.decode("", (seed xor 0x452).toShort(), (SeedSource.seedValue() xor 0x37e0).toShort())
                )
            } else {
                false
            }
            // A first-list entry stays when the second list cannot replace it: its key is
            // excluded, not allowed, or missing from keyValueList2. So an eligible key found in
            // both lists keeps only the second list's value.
            if (!skip && (isExcludedKey(key) || !isAllowedKey(key) || keyValueList2[key] == null)) {
                headerBuilder.put(key, value)
            }
            i = incrementOrAdd(i)
        }
        var i2 = 0
        val size2 = keyValueList2.size()
        while (i2 < size2) {
            val key2 = keyValueList2.key(i2)
            // Second-list entries with ineligible keys are dropped even when the first list has no
            // such key.
            if (!isExcludedKey(key2) && isAllowedKey(key2)) {
                headerBuilder.put(key2, keyValueList2.value(i2))
            }
            i2 = incrementOrAdd(i2)
        }
        return headerBuilder.build()
    }
}

/**
 * Adds one without using +. XOR gives the sum bits without carries, AND shifted left gives the
 * carries, and this repeats until no carry remains. For 3 the pairs go (3,1), (2,2), (0,4), (4,0),
 * returning 4.
 */
private fun incrementOrAdd(i: Int): Int {
    var i2 = i
    var i3 = 1
    while (i3 != 0) {
        val i4 = i2 xor i3
        i3 = (i2 and i3) shl 1
        i2 = i4
    }
    return i2
}
