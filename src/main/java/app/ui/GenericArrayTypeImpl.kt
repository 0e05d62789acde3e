/*
 * Implements reflection's GenericArrayType around a component type that may be null. Each public
 * member calls handle with a fixed key. handle takes the key modulo a value derived from SlotStore
 * and branches on the remainder, so the branch a key reaches depends on what SlotStore returns.
 * dispatch gives callers that hold only Dispatchable the same routing.
 */
package app.ui

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(private val componentType: Type?) : GenericArrayType, Dispatchable {

    // Resolves the member selected by the key.
    private fun handle(i: Int, vararg os: Any?): Any? {
        when (i % (0x866613cd.toInt() xor SlotStore.value())) {
            1114 -> {
                val typeString = ByteCodec.typeToString(componentType)
                val seed1 = SeedGenerator.value()
                val seed2 = SeedGenerator.value()
                // The component's type string is followed by a decoded suffix. Its two keys mix
                // fresh SeedGenerator values with constants.
                return typeString + StringDecoder3.decode(
                    "",
                    (((-20553).inv() and seed1) or (seed1.inv() and 0x5048.inv())).toShort(),
                    (((-23949).inv() and seed2) or (seed2.inv() and 0x5d8c.inv())).toShort()
                )
            }
            2353 -> return typeName
            // If the component type is null, the non-null cast in getGenericComponentType throws,
            // so hashing and equality throw too.
            1175 -> return genericComponentType.hashCode()
            642 -> {
                val other = os[0]
                // Any GenericArrayType whose component type matches under Objects2.areEqual counts
                // as equal, not only instances of this class.
                return other is GenericArrayType && Objects2.areEqual(
                    genericComponentType,
                    other.genericComponentType
                )
            }
            868 -> return componentType
        }
        // A remainder that matches no branch yields null, and the public members' non-null casts
        // then throw.
        return null
    }


    override fun getGenericComponentType(): Type {
        return handle(399448) as Type
    }


    override fun getTypeName(): String {
        return handle(499339) as String
    }


    override fun equals(other: Any?): Boolean {
        return handle(352721, other) as Boolean
    }


    override fun hashCode(): Int {
        return handle(585759) as Int
    }


    override fun toString(): String {
        return handle(387647) as String
    }


    override fun dispatch(i: Int, vararg os: Any?): Any? {
        return handle(i, *os)
    }

}
