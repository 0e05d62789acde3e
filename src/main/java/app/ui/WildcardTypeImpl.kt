/*
 * Implements reflection's WildcardType with at most one upper and one lower bound, and either may
 * be null. The public members and dispatch all route a fixed key through handle. handle takes the
 * key modulo a value derived from SlotStore and picks a branch. Equality and hashing read
 * getUpperBounds and getLowerBounds, so a missing upper bound counts as Object and a missing lower
 * bound counts as an empty array. The companion keeps one shared instance with neither bound and
 * returns it through handleStatic.
 */
package app.ui

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

class WildcardTypeImpl(
    private val upperBound: Type?,
    private val lowerBound: Type?
) : WildcardType, Dispatchable {

    companion object {
        val STAR: TypeHolder = TypeHolder()

        // Resolves the member selected by the key.
        fun handleStatic(i: Int, vararg os: Any?): Any? {
            // Uses the same key reduction as the instance handle. Only a remainder of 3 returns
            // the shared instance, and every other remainder returns null.
            when (i % (0x866613cd.toInt() xor SlotStore.value())) {
                3 -> return EMPTY_UNBOUNDED
            }
            return null
        }


        fun unbounded(): WildcardTypeImpl {
            return handleStatic(425155) as WildcardTypeImpl
        }


        /**
         * Neither bound is set, so this instance reports Object as its upper bound and no lower
         * bounds.
         */
        val EMPTY_UNBOUNDED: WildcardTypeImpl = WildcardTypeImpl(null, null)
    }

    // Resolves the member selected by the key.
    private fun handle(i: Int, vararg os: Any?): Any? {
        when (i % (0x866613cd.toInt() xor SlotStore.value())) {
            1120 -> {
                val type = upperBound
                // A null upper bound reports Object, which matches how Java presents the bounds of
                // an unbounded wildcard.
                return arrayOf<Type?>(type ?: Any::class.java)
            }
            642 -> {
                val other = os[0]
                // Any WildcardType counts as equal when both of its bound arrays match element by
                // element, whatever class implements it.
                return other is WildcardType
                        && Arrays.equals(upperBounds, other.upperBounds)
                        && Arrays.equals(lowerBounds, other.lowerBounds)
            }
            945 -> {
                val type = lowerBound
                // With no lower bound this returns a zero-length array, never null.
                return if (type == null) arrayOf<Type?>(*arrayOfNulls(0)) else arrayOf<Type?>(type)
            }
            2353 -> return typeName
            1175 -> {
                val hashCode: Int = Arrays.hashCode(upperBounds)
                val hashCode2: Int = Arrays.hashCode(lowerBounds)
                // (a or b) and (not a or not b) equals a xor b. For example, a=1100 and b=1010
                // give 1110 and 0111, which is 0110.
                return (hashCode or hashCode2) and (hashCode.inv() or hashCode2.inv())
            }
            1114 -> {
                // A lower bound takes precedence and is written after a decoded prefix.
                if (lowerBound != null) {
                    return (StringDecoder.decode(
                        "",
                        (SeedGenerator.value() xor 0xffffe5d0.toInt()).toShort(),
                        (SeedGenerator.value() xor 0xffffa270.toInt()).toShort()
                    ) + ByteCodec.typeToString(lowerBound))
                }
                // An upper bound other than Object gets its own decoded prefix. A null or Object
                // upper bound falls through to the last decoded text.
                if ((upperBound != null) && (!Objects2.areEqual(
                        upperBound,
                        Any::class.java
                    ))
                ) {
                    val seed1 = SeedGenerator.value()
                    val seed2 = SeedGenerator.value()
                    return StringDecoder4.decode(
                        "",
                        (((-9346).inv() and seed1) or (seed1.inv() and 0x2481.inv())).toShort(),
                        ((seed2 or 0xffff89b0.toInt()) and (seed2.inv() or (-30288).inv())).toShort()
                    ) + ByteCodec.typeToString(upperBound)
                }
                return StringDecoderC.decode(
                    "",
                    (SeedGenerator.value() xor 0xffffdd6c.toInt()).toShort()
                )
            }
        }
        // A remainder that matches no branch returns null, and the non-null casts in the public
        // members then throw.
        return null
    }


    override fun getLowerBounds(): Array<Type?> {
        return handle(346381) as Array<Type?>
    }


    override fun getUpperBounds(): Array<Type?> {
        return handle(266840) as Array<Type?>
    }


    override fun getTypeName(): String {
        return handle(47615) as String
    }


    override fun hashCode(): Int {
        return handle(419684) as Int
    }


    override fun equals(other: Any?): Boolean {
        return handle(140145, other) as Boolean
    }


    override fun toString(): String {
        return handle(354432) as String
    }


    /**
     * Passes the key and arguments unchanged to handle, so outside callers use the same key
     * reduction.
     */
    override fun dispatch(i: Int, vararg os: Any?): Any? {
        return handle(i, *os)
    }

}
