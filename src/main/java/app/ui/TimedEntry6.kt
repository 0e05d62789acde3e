/*
 * Probe entry pairing a string key with a UnitValue. It always reports valid and converts to
 * pixels by scaling the value with the density.
 */
package app.ui

public class TimedEntry6(
    override val key: String,
    public val time: UnitValue,
) : Probe {
    override val valid: Boolean = true

    // Scales the packed unit value by the density factor.
    override fun Density.toPixels(): Float {
        return scale * time.value
    }

    /**
     * Equality requires the same class, key and time. hashCode uses the same two fields, so equal
     * entries hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TimedEntry6) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (time != other.time) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, a key hash of 2 and a time hash of 5 give 2 * 31 + 5 = 67.
        return key.hashCode() * 31 + time.hashCode()
    }

    override fun toString(): String = buildString {
        append("")
        append(key)
        append("")
        append(time.toString())
        append(')')
    }
}
