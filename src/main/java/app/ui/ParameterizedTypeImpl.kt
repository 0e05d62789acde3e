/*
 * Implements java.lang.reflect.ParameterizedType from a raw class, an optional owner type and a
 * list of type arguments, which is copied into an array at construction. Each public method sends
 * an id to route, which reduces it modulo a value derived from DispatchSeed. The chosen branch
 * computes equality, the hash, the text form or one of the stored parts, and unmatched ids give
 * null.
 */
package app.ui

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

class ParameterizedTypeImpl(
    @JvmField val rawType: Class<*>,
    @JvmField val ownerType: Type?,
    typeArguments: List<Type>,
) : ParameterizedType, TypedDispatch {
    @JvmField
    val typeArguments: Array<Type> = typeArguments.toTypedArray()

    // Resolves a call id to the member it stands for.
    private fun route(id: Int, vararg args: Any?): Any? {
        val result: Any?
        when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
            642 -> {
                val other = args[0]
                val equal: Boolean
                if (other is ParameterizedType) {
                    // Equal only to another ParameterizedType whose raw type and owner type are
                    // equal and whose argument arrays are equal element by element, whatever class
                    // implements it.
                    equal = rawType == other.rawType && ownerType == other.ownerType &&
                        Arrays.equals(getActualTypeArguments(), other.actualTypeArguments)
                } else {
                    equal = false
                }
                result = equal
            }
            // Returns the stored array itself, so a caller that writes into it also changes later
            // equals and hashCode results.
            715 -> result = typeArguments
            987 -> result = ownerType
            1022 -> result = rawType
            1114 -> {
                // With an owner, the text is the owner's name, then a decoded separator, then the
                // raw class's simple name. Without an owner it is the raw type's full name. Any
                // type arguments are then joined on through TypeNameTransform.
                val builder = StringBuilder()
                val type = ownerType
                if (type != null) {
                    builder.append(TypeNames.typeToString(type))
                    // Decodes a text piece code point by code point.
                    val seed = (TypeNameSeed.value() xor 0x7014).toShort()
                    val mask = (TypeNameSeed.value() xor 0x44ee).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val code = reader.next()
                        val codec = CharCodec.of(code)
                        codes[index] = codec.fromValue(seed + index + codec.toValue(code) - mask)
                        index++
                    }
                    builder.append(String(codes, 0, index))
                    builder.append(rawType.simpleName)
                } else {
                    builder.append(TypeNames.typeToString(rawType))
                }
                val types = typeArguments
                if (types.size != 0) {
                    ArrayJoins.joinTo(types, builder, TypeNameTransform.INSTANCE)
                }
                result = builder.toString()
            }
            1175 -> {
                val ownerHash = ownerType?.hashCode() ?: 0
                // A null owner contributes 0, so instances with equal raw types and arguments and
                // no owner hash alike.
                result = rawType.hashCode() xor ownerHash xor Arrays.hashCode(getActualTypeArguments())
            }
            2353 -> result = getTypeName()
            else -> return null
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        return route(279648, other) as Boolean
    }

    override fun getActualTypeArguments(): Array<Type>? {
        return route(173433) as Array<Type>?
    }

    override fun getOwnerType(): Type? {
        return route(133847) as Type?
    }

    override fun getRawType(): Type? {
        return route(439460) as Type?
    }

    override fun getTypeName(): String? {
        return route(127331) as String?
    }

    override fun hashCode(): Int {
        return route(120749) as Int
    }

    override fun toString(): String {
        return route(447434) as String
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return route(id, *args)
    }
}
