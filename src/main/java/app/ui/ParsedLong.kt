package app.ui

class ParsedLong(val raw: Long, val negative: Boolean) {
    val quotient: Long
    val remainder: Long

    init {
        // Compute only once.
        quotient = raw / 10L
        remainder = raw % 10L
    }

    /**
     * Parses the digits of [csq] from [start] and returns their value without the sign.
     * [invalidCharacterResult] receives the end position, the sign and whether the value
     * overflowed; on overflow [raw] is returned.
     */
    fun parse(
        csq: String,
        start: Int,
        invalidCharacterResult: (Int, Int, Boolean) -> Unit,
    ): Long {
        var pos = start
        var res: Long = 0
        var sign: Int = if (negative) {
            when (csq[pos]) {
                '-' -> {
                    pos++
                    -1
                }

                '+' -> {
                    pos++
                    1
                }

                else -> 1
            }
        } else {
            1
        }

        // Skip leading zeroes.
        while (pos < csq.length && csq[pos] == '0') {
            pos++
        }

        while (pos < csq.length) {
            val curCH = csq[pos].code - '0'.code
            if (curCH !in 0..9) {
                break
            }

            // 1. res > quotient means res * 10 + curCH > raw.
            // 2. res == quotient && curCH > remainder means res * 10 + curCH > raw since
            // quotient and remainder are calculated from raw and 10.
            // So either of them means overflow.
            if (res > quotient || res == quotient && curCH > remainder) {
                // Consume the remaining digits.
                while (pos < csq.length && csq[pos] in '0'..'9') {
                    pos++
                }

                invalidCharacterResult(pos, sign, true)
                return raw
            }

            res = res * 10 + curCH
            pos++
        }

        invalidCharacterResult(pos, sign, false)
        return res
    }

    companion object {
        val default = ParsedLong(4611686018427387903L, true)
        val max = ParsedLong(Long.MAX_VALUE, false)
    }
}
