/*
 * Gives an enum type a descriptor that compares and hashes by serial name and element names, and
 * builds the per-entry descriptors only when first asked.
 */
package app.ui

// Describes an enum type; each entry is described as an object named "<serialName>.<entry>"
class EnumTypeDescriptor(
    name: String,
    elementsCount: Int
) : GeneratedDescriptor(name, elementsCount = elementsCount) {

    override val kind: DescriptorKind = EnumKind

    /**
     * Nothing is built at construction; an index outside 0 until elementsCount throws from the
     * array lookup.
     */
    private val elementDescriptors by lazy {
        Array(elementsCount) { index ->
            buildDescriptor(name + "." + getElementName(index), ObjectKind)
        }
    }

    override fun getElementDescriptor(index: Int): Descriptor = elementDescriptors[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is Descriptor) return false
        // Any descriptor whose kind is the EnumKind instance can match, not only this class.
        if (other.kind !== EnumKind) return false
        if (serialName != other.serialName) return false
        if (cachedNames(this) != cachedNames(other)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        var namesHash = 1
        for (elementName in elementNames(this)) {
            // Folds names with multiplier 31, starting from 1, and counts a null name as 0; names
            // "A","B" give (31+hash(A))*31+hash(B).
            namesHash = namesHash * 31 + (elementName?.hashCode() ?: 0)
        }
        result = result * 31 + namesHash
        return result
    }

    override fun toString(): String =
        elementNames(this).joinToString("", "$serialName(", "")
}
