/*
 * Converts amounts in a DispatchConfig unit to milliseconds, using a per-unit factor and a
 * multiplication that caps results rather than overflowing.
 */
package app.ui

object DurationMath {
    fun formatUnit(unit: DispatchConfig): String {
        return when (unit) {
            DispatchConfig.DAYS -> ""
            DispatchConfig.HOURS -> ""
            DispatchConfig.MINUTES -> ""
            DispatchConfig.SECONDS -> ""
            DispatchConfig.MILLIS -> ""
            DispatchConfig.MICROS -> ""
            DispatchConfig.NANOS -> ""
            else -> throw IllegalStateException("" + unit)
        }
    }

    /**
     * Only DAYS through MILLIS have a factor. MICROS, NANOS and anything else throw.
     */
    fun getMillisPerUnit(unit: DispatchConfig): Long {
        return when (unit) {
            DispatchConfig.DAYS -> 86400000
            DispatchConfig.HOURS -> 3600000
            DispatchConfig.MINUTES -> 60000
            DispatchConfig.SECONDS -> 1000
            DispatchConfig.MILLIS -> 1
            else -> throw IllegalStateException("" + unit)
        }
    }

    fun multiply(a: Long, b: Long): Long {
        if (a == 0L) return 0

        // Saturates at Long.MAX_VALUE / 2
        var r = 4611686018427387903L
        if (a == 1L) {
            r = b.clamp(r)
        } else if (b == 1L) {
            r = a.clamp(r)
        } else {
            // These are the operands' bit lengths, whose sum bounds the product's. For example,
            // 1000 (10 bits) times 86400000 (27 bits) sums to 37, so the exact 86400000000 is
            // kept.
            val na = 64 - java.lang.Long.numberOfLeadingZeros(a)
            val nb = 64 - java.lang.Long.numberOfLeadingZeros(b)
            if (na + nb < 63) {
                r = a * b
            } else if (na + nb <= 63) {
                r = (a * b).clamp(r)
            }
        }
        return r
    }

    fun multiplyUnit(value: Long, unit: DispatchConfig): Long {
        return multiply(value, getMillisPerUnit(unit))
    }
}
