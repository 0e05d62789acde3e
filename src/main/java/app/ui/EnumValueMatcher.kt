/*
 * A predicate that tests whether an EnumValue's mask, ANDed with value, equals its own value.
 */
package app.ui

class EnumValueMatcher(
    @JvmField val value: Int,
) : Function1<Enum<*>, Boolean> {
    override fun invoke(p1: Enum<*>): Boolean {
        val thisOrd = value
        val enumValue = p1 as EnumValue
        // E.g. value 6, mask 3: 6+3-7 = 2.
        val otherVal = enumValue.mask
        // Left side equals (thisOrd and otherVal)
        return thisOrd + otherVal - (thisOrd or otherVal) == enumValue.value
    }
}
