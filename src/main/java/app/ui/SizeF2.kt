/*
 * An immutable float width and height pair with value equality, copy with defaults, and a
 * bracketed text form.
 */
package app.ui

class SizeF2(val width: Float = 1f, val height: Float = 0f) {

    fun copy(width: Float = this.width, height: Float = this.height): SizeF2 {
        return SizeF2(width, height)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SizeF2) {
            return false
        }
        // Uses Float equality, so -0f equals 0f and NaN never equals NaN.
        return this.width == other.width && this.height == other.height
    }

    override fun hashCode(): Int {
        return (this.width.hashCode() * 31) + this.height.hashCode()
    }

    override fun toString(): String {
        return TextBuilders.appendClose(
            StringBuilder(StringDecoderV.decode("", (StringKeyV.value() xor 0xfffff6d2.toInt()).toShort()))
                .append(this.width)
                .append(StringDecoderB.decode("", (StringKeyB.value() xor 0xffff8949.toInt()).toShort())),
            this.height,
            ')'
        )
    }

    companion object {
        /**
         * Holds the same values as the constructor defaults, width 1 and height 0.
         */
        val Default = SizeF2(1f, 0f)
    }
}
