/*
 * Serial descriptor key that always reports itself nullable. Two keys count as equal when they
 * have the same serial name, type parameters and element count. Each element's descriptor must
 * also match in serial name and kind.
 */
package app.ui

private class SignatureKey(s: String, codec: GeneratedSerializer<*>) :
    BaseDescriptor(s, codec, elementsCount = 1) {

    override val isNullable: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignatureKey) return false
        if (serialName != other.serialName) return false
        if (!other.isNullable || !typeParameters.contentEquals(other.typeParameters)) return false
        if (elementsCount != other.elementsCount) return false
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
            if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    /**
     * The hash is the base descriptor hash times 31. For example, a base hash of 2 gives 62.
     */
    override fun hashCode(): Int =  super.hashCode() * 31
}
