package app.ui

// Returns empty flags.
internal fun nextModifierFlags(): ModifierFlags      = ModifierFlags(0)
// ── Compound conditions ───────────────────────────────────────────────────────
internal fun hasBit0Or5(flags: Int): Boolean = (flags and 0x21) != 0
internal fun hasBit6Or1(flags: Int): Boolean = (flags and 0x42) != 0

// Always false.
internal fun isNeverSet(flags: Int): Boolean = false

// ── Scan helpers ──────────────────────────────────────────────────────────────
// Bits 5 and 6 are folded onto bits 0 and 1 before the bit index is taken.
internal fun isNonZero(flags: Int): Boolean = flags != 0
internal fun lowestBitIndex(flags: Int): Int = when (flags) { 0 -> -1; else -> Integer.numberOfTrailingZeros(flags and 0x60.inv() or ((flags and 0x60) ushr 5)) }
internal fun highestBitIndex(flags: Int): Int = Integer.SIZE - 1 - Integer.numberOfLeadingZeros(flags and 0x60.inv() or ((flags and 0x60) ushr 5))

// Kinds 0 and 1 check two bits each, kinds 2 to 4 their own bit,
// and higher kinds the bit two places above their number.
internal fun hasBitFor(flags: Int, comp: Int): Boolean = when (comp) {
    0          -> hasBit0Or5(flags)
    1          -> hasBit6Or1(flags)
    2, 3, 4    -> (flags and (1 shl comp)) != 0
    else       -> (flags and (1 shl (comp + 2))) != 0
}

internal fun hasBit22(flags: Int): Boolean  = (flags and 0x000400000) != 0
internal fun hasBit21(flags: Int): Boolean  = (flags and 0x000200000) != 0
internal fun hasBit20(flags: Int): Boolean  = (flags and 0x000100000) != 0
internal fun hasBit16(flags: Int): Boolean  = (flags and 0x000010000) != 0
internal fun hasBit12(flags: Int): Boolean  = (flags and 0x000001000) != 0
internal fun hasBit4(flags: Int): Boolean  = (flags and 0x000000010) != 0
internal fun hasBit3(flags: Int): Boolean  = (flags and 0x000000008) != 0
internal fun hasFlag8(flags: Int): Boolean  = (flags and 0x000000008) != 0
internal fun hasBit2(flags: Int): Boolean  = (flags and 0x000000004) != 0
internal fun hasFlag4(flags: Int): Boolean  = (flags and 0x000000004) != 0
internal fun hasBit1(flags: Int): Boolean  = (flags and 0x000000002) != 0
internal fun hasBit0(flags: Int): Boolean  = (flags and 0x000000001) != 0
