/*
 * Bit helpers for Byte and Short values: counting leading zeros, trailing zeros and set bits
 * within 8 or 16 bits, rotating within that width, and isolating the highest or lowest set bit.
 * Each public method passes a fixed key and its arguments to dispatch and casts the returned Any?
 * to its own type. dispatch picks a branch from the key modulo a divisor built from a constant
 * xored with SlotStore.selector(), so the branch a key reaches depends on that selector. A
 * remainder with no branch yields null, and the caller's cast then throws.
 */
package app.ui

object BitOps2 : BitMath() {
    fun lowestOneBit(s: Short): Short {
        val key = 644487
        val result = dispatch(key, s) as Short
        return result
    }

    fun rotateLeft(b: Byte, i: Int): Byte {
        val key = 26681
        val result = dispatch(key, b, i) as Byte
        return result
    }

    fun numberOfLeadingZeros(s: Short): Int {
        val key = 411972
        val result = dispatch(key, s) as Int
        return result
    }

    fun bitCount(b: Byte): Int {
        val key = 398687
        val result = dispatch(key, b) as Int
        return result
    }

    fun highestOneBit(s: Short): Short {
        val key = 265834
        val result = dispatch(key, s) as Short
        return result
    }

    fun numberOfTrailingZeros(s: Short): Int {
        val key = 272467
        val result = dispatch(key, s) as Int
        return result
    }

    fun rotateLeftShort(s: Short, i: Int): Short {
        val key = 372118
        val result = dispatch(key, s, i) as Short
        return result
    }

    fun numberOfLeadingZerosByte(b: Byte): Int {
        val key = 538188
        val result = dispatch(key, b) as Int
        return result
    }

    fun lowestOneBitByte(b: Byte): Byte {
        val key = 465123
        val result = dispatch(key, b) as Byte
        return result
    }

    fun rotateRightByte(b: Byte, i: Int): Byte {
        val key = 245902
        val result = dispatch(key, b, i) as Byte
        return result
    }

    fun bitCountShort(s: Short): Int {
        val key = 86467
        val result = dispatch(key, s) as Int
        return result
    }

    fun numberOfTrailingZerosByte(b: Byte): Int {
        val key = 6746
        val result = dispatch(key, b) as Int
        return result
    }

    fun highestOneBitByte(b: Byte): Byte {
        val key = 591342
        val result = dispatch(key, b) as Byte
        return result
    }

    fun rotateRightShort(s: Short, i: Int): Short {
        val key = 73185
        val result = dispatch(key, s, i) as Short
        return result
    }

    fun dispatch(key: Int, vararg args: Any?): Any? {
        // Kotlin % keeps the key's sign, so these positive keys give non-negative remainders, and
        // only 103 to 116 match a branch; a zero divisor throws ArithmeticException.
        when (key % (0x866613cd.toInt() xor SlotStore.selector())) {
            103 -> {
                val b: Byte = args[0] as Byte
                // -1 - x is the bitwise inverse of x, so this is numberOfLeadingZeros(b and 0xff),
                // between 24 and 32.
                val leading: Int = Integer.numberOfLeadingZeros(-1 - ((-1 - b) or (-1 - 255)))
                // Adds the masked halves of leading and -24, giving leading - 24; for b = 1, 31
                // becomes 8 + (-1) = 7, and b = 0 gives 8.
                return (leading and 0x17.inv()) + (leading or 0xffffffe8.toInt())
            }
            
            104 -> {
                val s: Short = args[0] as Short
                val input: Int = s.toInt()
                val count: Int = input and 0xffff
                var result: Int = Integer.numberOfLeadingZeros(count)
                var mask: Int = -16
                // Carry-propagating addition of -16: each pass xors in the carry and shifts shared
                // bits left until no carry remains, so s = 1 gives 31 - 16 = 15.
                while (mask != 0) {
                    val temp: Int = (result and mask) shl 1
                    result = result xor mask
                    mask = temp
                }
                return result
            }
            
            105 -> {
                val b: Byte = args[0] as Byte
                return Integer.bitCount(b.toInt() and 0xff)
            }
            
            106 -> {
                val s: Short = args[0] as Short
                val value: Int = s.toInt()
                // x + y - (x or y) equals x and y, so only the low 16 bits are counted; s = -1
                // gives 16.
                return Integer.bitCount(value + 65535 - (value or 65535))
            }
            
            107 -> {
                val b: Byte = args[0] as Byte
                // Sets bit 8, so a zero byte reports 8 rather than 32; b = 4 gives 2.
                return Integer.numberOfTrailingZeros(-1 - ((-1 - b) and (-1 - 256)))
            }
            
            108 -> {
                val s: Short = args[0] as Short
                // Bit 16 caps the result at 16 when s is zero.
                return Integer.numberOfTrailingZeros(-1 - ((-1 - s.toInt()) and (-1 - 65536)))
            }
            
            109 -> {
                val value: Byte = args[0] as Byte
                val degree: Int = args[1] as Int
                val mask: Int = 7
                val bitsInByte: Int = 8
                // Equals degree and 7 by the same identity, so any degree, negative included, maps
                // to 0..7; -1 rotates left by 7.
                val shift: Int = degree + mask - (degree or mask)
                val remainder: Int = bitsInByte - shift
                val part1: Int = value.toInt() shl shift
                // Masking keeps sign bits out; with shift 0 the remainder 8 empties part2 and
                // part1 alone remains.
                val part2: Int = (value.toInt() and 0xff) ushr remainder
                // part1 or part2, truncated; 0x81 rotated by 1 gives part1 0x...ff02 and part2 1,
                // hence 3.
                return (part1 + part2 - (part1 and part2)).toByte()
            }
            
            110 -> {
                val value: Short = args[0] as Short
                val degree: Int = args[1] as Int
                val mask: Int = 15
                val bitsInShort: Int = 16
                val shift: Int = degree + mask - (degree or mask)
                val remainder: Int = bitsInShort - shift
                val part1: Int = value.toInt() shl shift
                val part2: Int = (value.toInt() and 65535) ushr remainder
                return (part1 + part2 - (part1 and part2)).toShort()
            }
            
            111 -> {
                val value: Byte = args[0] as Byte
                val degree: Int = args[1] as Int
                val mask: Int = 7
                val bitsInByte: Int = 8
                val shift: Int = degree + mask - (degree or mask)
                val remainder: Int = bitsInByte - shift
                // Swaps shift and remainder for a right rotation; with shift 0, part1 sits above
                // bit 7 and toByte drops it.
                val part1: Int = value.toInt() shl remainder
                val part2: Int = (value.toInt() and 0xff) ushr shift
                return (part1 + part2 - (part1 and part2)).toByte()
            }
            
            112 -> {
                val value: Short = args[0] as Short
                val degree: Int = args[1] as Int
                val mask: Int = 15
                val bitsInShort: Int = 16
                val shift: Int = degree + mask - (degree or mask)
                val remainder: Int = bitsInShort - shift
                val temp: Int = value.toInt()
                val part1: Int = temp shl remainder
                val part2: Int = (temp + 65535 - (temp or 65535)) ushr shift
                // The inverse of (inverse and inverse) is part1 or part2; infix and binds looser
                // than minus.
                return (-1 - (-1 - part2 and -1 - part1)).toShort()
            }
            
            113 -> {
                val value: Byte = args[0] as Byte
                val highestBit: Int = Integer.highestOneBit(-1 - ((-1 - value) or (-1 - 255)))
                // For any negative byte the top bit is 128, which toByte turns into -128.
                return highestBit.toByte()
            }
            
            114 -> {
                val value: Short = args[0] as Short
                // s = -1 gives 0x8000, returned as -32768.
                val highestBit: Int = Integer.highestOneBit(value.toInt() and 65535)
                return highestBit.toShort()
            }
            
            115 -> {
                val value: Byte = args[0] as Byte
                // Sign extension only adds higher bits, so the lowest set bit matches the byte's;
                // zero yields zero.
                val lowestBit: Int = Integer.lowestOneBit(value.toInt())
                return lowestBit.toByte()
            }
            
            116 -> {
                val value: Short = args[0] as Short
                val lowestBit: Int = Integer.lowestOneBit(value.toInt())
                return lowestBit.toShort()
            }
            else -> return null
        }
    }
}
