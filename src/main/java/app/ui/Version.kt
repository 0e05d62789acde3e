package app.ui

import java.math.BigInteger
import java.util.regex.Matcher
import java.util.regex.Pattern

class Version(val major: Int, val minor: Int, val patch: Int, val preRelease: String) : Comparable<Version> {
    private val bigValue: Lazy<BigInteger> = lazy {
        major.toBigInteger().shiftLeft(32) +
                minor.toBigInteger().shiftLeft(16) +
                patch.toBigInteger()
    } // just to make it comparable correctly

    private fun bigInteger(): BigInteger = bigValue.value

    companion object {
        @JvmField
        val VERSION_PATTERN: String = TextUnscrambler.unscramble("",
            (OffsetStore.current() xor 0xffffbb6e.toInt()).toShort(),
            (OffsetStore.current() xor 0xffffbe4a.toInt()).toShort())

        val ZERO = Version(0, 0, 0, "")
        val MINOR_ONE = Version(0, 1, 0, "")
        val MAJOR_ONE = Version(1, 0, 0, "")

        val DEFAULT = MAJOR_ONE

        @JvmStatic
        fun parse(string: String): Version {

            val matchResult = Pattern.compile(VERSION_PATTERN).matcher(string)
            if (!matchResult.matches()) return ZERO

            val major: Int = matchResult.rInt(1)
            val minor: Int = matchResult.rInt(2)
            val patch: Int = matchResult.rInt(3)

            val preRelease = matchResult.rString(4)

            return Version(major, minor, patch, preRelease)
        }

        private fun Matcher.rInt(index: Int) = if (index <= this.groupCount()) this.group(index)?.toIntOrNull() ?: 0 else 0
        private fun Matcher.rString(index: Int) = if (index <= this.groupCount()) this.group(index) ?: "" else ""
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Version) return false

        return other.major == major && other.minor == minor && other.patch == patch
    }

    override fun hashCode(): Int {
        val hash = (527 + this.major).times(31).plus(this.minor).times(31).plus(this.patch)

        return hash
    }

    override fun toString(): String {
        val prerelease = if (preRelease.isNotBlank()) {
            val shift = (SlotStore.currentSlot() xor 0x16eb).toShort()
            val offset = (SlotStore.currentSlot() xor 0x468e).toShort()
            val decoded = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            // decodes the separator placed before the pre-release text
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                decoded[index] = codec.fromIndex(codec.toIndex(codePoint) - (shift + index) + offset)
                index++
            }
            String(decoded, 0, index) + preRelease
        } else ""

        return StringBuilder()
            .append(this.major)
            .append('.')
            .append(this.minor)
            .append('.')
            .append(this.patch)
            .append(prerelease)
            .toString()
    }

    override fun compareTo(other: Version): Int {
        return bigInteger().compareTo(other.bigInteger())
    }
}
