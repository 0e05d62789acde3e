package app.ui

// Every string is decoded code point by code point with keys mixed from runtime seed values.
@ConstantHolder
object StringTable7 {
    @JvmField
    val decodedText1: String

    @JvmField
    val decodedText2: String

    @JvmField
    val decodedText3: String

    @JvmField
    val decodedText4: String

    @JvmField
    val decodedText5: String

    @JvmField
    val decodedText6: String

    @JvmField
    val decodedText7: String

    @JvmField
    val decodedText8: String

    @JvmField
    val decodedText9: String

    @JvmField
    val decodedText10: String

    @JvmField
    val decodedText11: String

    @JvmField
    val decodedText12: String

    @JvmField
    val decodedText13: String

    @JvmField
    val decodedText14: String

    @JvmField
    val decodedText15: String

    init {
        decodedText1 = run {
            val decodedKey1 = SeedGenerator2.nextInt()
            val key1Mask = ((-82087438).inv() and 0x7412a398) or (1947378584.inv() and 0xfb1b71f2.toInt())
            val keyBase = (key1Mask.inv() and decodedKey1) or (decodedKey1.inv() and key1Mask)

            val key2Mask = (0x116c86f4 or 0xf45adbe) and (292325108.inv() or 256224702.inv())
            val keyVariant = (key2Mask or 0xe1d6da16.toInt()) and (key2Mask.inv() or (-506013162).inv())

            val seed1 = SeedGenerator.nextInt()
            val finalKey = ((seed1 or keyBase) and (seed1.inv() or keyBase.inv())).toShort()
            val seed2 = SeedGenerator.nextInt()
            val finalKey2 = ((seed2 or keyVariant) and (seed2.inv() or keyVariant.inv())).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                val step1 = decoder.decodeOffset(cp)
                val step2 = step1 - ((finalKey.toInt() and index) + (finalKey.toInt() or index))
                val step3 = step2 - finalKey2.toInt()
                characters[index] = decoder.encode(step3)

                var carry = 1
                while (carry != 0) {
                    val temp = index xor carry
                    carry = (index and carry) shl 1
                    index = temp
                }
            }

            String(characters, 0, index)
        }


        decodedText2 = run {
            val keyBase = SlotStore.nextInt() xor 0x7999e63c
            val seed = PcgRandom.nextInt()
            val finalKey1 = ((seed or keyBase) and (seed.inv() or keyBase.inv())).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                val step1 = decoder.decodeOffset(cp)

                val combinedKey = (finalKey1.toInt() and index) + (finalKey1.toInt() or index)
                val step2 = combinedKey and step1
                val step3 = combinedKey or step1

                characters[index] = decoder.encode(step2 + step3)

                index = (index and 1) + (index or 1)
            }

            String(characters, 0, index)
        }


        decodedText3 = run {
            val key1Mask = (0x40d19a55 or 0x507c8ab0) and (1087478357.inv() or 1350339248.inv())
            val key2Mask = (key1Mask or 0x10ad6631) and (key1Mask.inv() or 279799345.inv())

            val seed = SeedGenerator2.nextInt()
            val finalKey1 = ((key2Mask.inv() and seed) or (seed.inv() and key2Mask)).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                val step1 = decoder.decodeOffset(cp)

                var doubledKey = finalKey1.toInt()
                var carryA = finalKey1.toInt()
                while (carryA != 0) {
                    val temp = doubledKey xor carryA
                    carryA = (doubledKey and carryA) shl 1
                    doubledKey = temp
                }

                var offset = doubledKey + finalKey1.toInt()
                var carryB = index
                while (carryB != 0) {
                    val temp = offset xor carryB
                    carryB = (offset and carryB) shl 1
                    offset = temp
                }

                characters[index] = decoder.encode(step1 - offset)

                var carry = 1
                while (carry != 0) {
                    val temp = index xor carry
                    carry = (index and carry) shl 1
                    index = temp
                }
            }

            String(characters, 0, index)
        }


        decodedText4 = run {
            val key1Mask = SeedProvider.nextInt() xor 0x682c2312
            val key2Mask = (0x4837533 or 0xfb7cf9c4.toInt()) and (75724083.inv() or (-75695676).inv())

            val seed1 = KeyProvider.nextInt()
            val finalKey2 = ((seed1 or key1Mask) and (seed1.inv() or key1Mask.inv())).toShort()
            val seed2 = KeyProvider.nextInt()
            val finalKey1 = ((seed2 or key2Mask) and (seed2.inv() or key2Mask.inv())).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                val step1 = decoder.decodeOffset(cp)

                val multipliedIndex = index * finalKey1.toInt()
                val step2 = step1 - ((finalKey2.toInt().inv() and multipliedIndex) or (multipliedIndex.inv() and finalKey2.toInt()))
                characters[index] = decoder.encode(step2)

                index += 1
            }

            String(characters, 0, index)
        }


        decodedText5 = run {
            val seedA = SeedSource.nextInt()
            val key1Mask = (514495890.inv() and 0x3d0add5) or (64007637.inv() and 0x1eaa9592)
            val seedB = SeedGenerator.nextInt()
            val key2Mask = (seedB or 0x1785623f) and (seedB.inv() or 394617407.inv())

            val finalKey2 = (PcgRandom.nextInt() xor ((key1Mask.inv() and seedA) or (seedA.inv() and key1Mask))).toShort()
            val seedC = PcgRandom.nextInt()
            val finalKey1 = ((seedC or key2Mask) and (seedC.inv() or key2Mask.inv())).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                val step1 = decoder.decodeOffset(cp)
                val step2 = step1 - ((finalKey2.toInt() and index) + (finalKey2.toInt() or index))
                val step3 = step2 + finalKey1.toInt()
                characters[index] = decoder.encode(step3)

                index += 1
            }

            String(characters, 0, index)
        }


        decodedText6 = run {
            val seed = RandomSource2.nextInt()
            val partialKey1 = (0x1da7d7af or 0x40f25706) and (497538991.inv() or 1089623814.inv())

            val finalKey1 = (SeedSource.nextInt() xor ((partialKey1.inv() and seed) or (seed.inv() and partialKey1))).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                val step1 = decoder.decodeOffset(cp)
                val step2 = step1 - (finalKey1.toInt() + index)

                characters[index] = decoder.encode(step2)

                var carry = 1
                while (carry != 0) {
                    val temp = index xor carry
                    carry = (index and carry) shl 1
                    index = temp
                }
            }

            String(characters, 0, index)
        }


        decodedText7 = run {
            val seed1 = RandomSource2.nextInt()
            val partialKey1 = (668281210.inv() and 0x7a80c6e3) or (2055259875.inv() and 0x27d5297a)
            val keyBase = (partialKey1.inv() and seed1) or (seed1.inv() and partialKey1)
            val seed2 = SeedSource.nextInt()

            ProcessUtils.decrypt("", ((seed2 or keyBase) and (seed2.inv() or keyBase.inv())).toShort())
        }


        decodedText8 = run {
            val seed1 = SlotStore.nextInt()
            val partialKey1 = 0x7c658980 xor 0xfa03b571.toInt()
            val keyBase = (partialKey1.inv() and seed1) or (seed1.inv() and partialKey1)
            val seed2 = SeedGenerator2.nextInt()

            CryptoUtils.decode("", ((keyBase.inv() and seed2) or (seed2.inv() and keyBase)).toShort())
        }


        decodedText9 = run {
            val key1Mask = (0x6652f054 or 0x665295cb) and (1716711508.inv() or 1716688331.inv())
            val seed1 = KeyProvider.nextInt()
            val key2Base = 0x22dc1db xor 0xc92a07ab.toInt()
            val key2Mask = (key2Base.inv() and seed1) or (seed1.inv() and key2Base)

            val seed2 = SeedGenerator2.nextInt()
            val key1Part3 = ((key1Mask.inv() and seed2) or (seed2.inv() and key1Mask)).toShort()
            val seed3 = SeedGenerator2.nextInt()
            val key2Part3 = ((key2Mask.inv() and seed3) or (seed3.inv() and key2Mask)).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                val step1 = decoder.decodeOffset(cp)
                val combinedKey = (key1Part3.toInt() and index) + (key1Part3.toInt() or index)
                val step2 = (combinedKey and step1) + (combinedKey or step1) - key2Part3.toInt()
                characters[index] = decoder.encode(step2)

                index = (index and 1) + (index or 1)
            }

            String(characters, 0, index)
        }


        decodedText10 = run {
            val seed1 = PcgRandom.nextInt()
            val key1Base = 0x88f2fc xor 0xb70fb586.toInt()
            val key1Mask = (key1Base.inv() and seed1) or (seed1.inv() and key1Base)
            val seed2 = SlotStore.nextInt()
            val key2Mask = (2040107962.inv() and seed2) or (seed2.inv() and 0x799993ba)

            val seed3 = KeyProvider.nextInt()
            val finalKey1 = ((key1Mask.inv() and seed3) or (seed3.inv() and key1Mask)).toShort()
            val seed4 = KeyProvider.nextInt()
            val finalKey2 = ((seed4 or key2Mask) and (seed4.inv() or key2Mask.inv())).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                val step1 = decoder.decodeOffset(cp)
                val currentKey = KeyTable.keys[index % KeyTable.keys.size]

                var keyAdjusted = finalKey1.toInt()
                var carryA = finalKey1.toInt()
                while (carryA != 0) {
                    val temp = keyAdjusted xor carryA
                    carryA = (keyAdjusted and carryA) shl 1
                    keyAdjusted = temp
                }

                var multipliedIndex = index * finalKey2.toInt()
                while (multipliedIndex != 0) {
                    val temp = keyAdjusted xor multipliedIndex
                    multipliedIndex = (keyAdjusted and multipliedIndex) shl 1
                    keyAdjusted = temp
                }

                val finalValue = currentKey.toInt() xor keyAdjusted
                val step2 = (finalValue and step1) + (finalValue or step1)
                characters[index] = decoder.encode(step2)

                var carry = 1
                while (carry != 0) {
                    val temp = index xor carry
                    carry = (index and carry) shl 1
                    index = temp
                }
            }

            String(characters, 0, index)
        }


        decodedText11 = run {
            val key1Base = RandomSource2.nextInt() xor 0x5d55d128
            val finalKeyValue = (SeedSource.nextInt() xor key1Base).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                val step1 = decoder.decodeOffset(cp)
                val step2 = step1 - ((finalKeyValue.toInt() and finalKeyValue.toInt()) + (finalKeyValue.toInt() or finalKeyValue.toInt()) + index)
                characters[index] = decoder.encode(step2)
                index += 1
            }

            String(characters, 0, index)
        }


        decodedText12 = run {
            val key1TransformA = 0xd8aa995 xor 0xf2751af9.toInt()
            val seed = SeedSource.nextInt()
            val keyMask = ((key1TransformA.inv() and seed) or (seed.inv() and key1TransformA)).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                val step1 = decoder.decodeOffset(cp)
                val step2 = step1 - ((keyMask.toInt() or index) and (keyMask.toInt().inv() or index.inv()))
                characters[index] = decoder.encode(step2)

                index = (index and 1) + (index or 1)
            }

            String(characters, 0, index)
        }


        decodedText13 = run {
            val seed1 = SeedGenerator2.nextInt()
            val partialKey1 = (0x2b3eb08c or 0xa43718ab.toInt()) and (725528716.inv() or (-1539893077).inv())
            val baseKey = (partialKey1.inv() and seed1) or (seed1.inv() and partialKey1)
            val seed2 = SeedGenerator.nextInt()

            StringDecoder.decode("", ((seed2 or baseKey) and (seed2.inv() or baseKey.inv())).toShort())
        }


        decodedText14 = run {
            val key1Part1 = 0x1b52e436 xor 0x1b52e30f
            val key1Part2 = RandomSource2.nextInt() xor ((0xee05142 or 0xac4a17ae.toInt()) and (249581890.inv() or (-1404430418).inv()))

            val seed1 = SlotStore.nextInt()
            val key1Part3 = ((seed1 or key1Part1) and (seed1.inv() or key1Part1.inv())).toShort()
            val seed2 = SlotStore.nextInt()
            val finalKey1 = ((key1Part2.inv() and seed2) or (seed2.inv() and key1Part2)).toShort()

            val characters = IntArray("".length)
            val iteratorState = StringCursor("")
            var index = 0

            while (iteratorState.hasNextCodePoint()) {
                val cp = iteratorState.nextCodePoint()
                val decoder = CharDecoder.select(cp)
                var step1 = decoder.decodeOffset(cp)

                var combinedKey = key1Part3.toInt()
                var carryA = index
                while (carryA != 0) {
                    val temp = combinedKey xor carryA
                    carryA = (combinedKey and carryA) shl 1
                    combinedKey = temp
                }

                while (step1 != 0) {
                    val temp = combinedKey xor step1
                    step1 = (combinedKey and step1) shl 1
                    combinedKey = temp
                }

                val step2 = combinedKey + finalKey1.toInt()
                characters[index] = decoder.encode(step2)

                var carryB = 1
                while (carryB != 0) {
                    val temp = index xor carryB
                    carryB = (index and carryB) shl 1
                    index = temp
                }
            }

            String(characters, 0, index)
        }


        decodedText15 = run {
            val partialKey1 = (0x13bde097 or 0x13bd9724) and (331210903.inv() or 331192100.inv())
            val seed = SeedGenerator2.nextInt()

            CacheUtils.decodeString("", ((seed or partialKey1) and (seed.inv() or partialKey1.inv())).toShort())
        }


    }
}
