/*
 * A float-array vector whose toString returns a string decoded from a seed-derived key, not a view
 * of its values.
 */
package app.ui

class FloatVector2(value: FloatArray) : FloatVectorBase(value) {

    override fun toString(): String {
        return CryptoUtils.decode("", (SecondarySeed.value() xor 0xffffe760.toInt()).toShort())
    }
}
