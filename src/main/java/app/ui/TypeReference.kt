/*
 * Describes a named type that has no elements and carries a preview state as its kind. Its members
 * forward fixed codes to handle, which reduces each code modulo a divisor mixed from
 * SlotStore.next(). Element lookups end in fail, while nullability, annotations and the elements
 * key come from DescriptorDefaults. Equality and hashing use the serial name and the kind state.
 */
package app.ui

class TypeReference constructor(@JvmField val name: String, kind: AbstractPreviewState) : TypeDescriptor {
    @JvmField
    val kind: AbstractPreviewState

    // Routes a call code to its implementation.
    private fun handle(i: Int, vararg args: Any?): Any? = when (i % (0x866613cd.toInt() xor SlotStore.next())) {
        1 -> kind
        3 -> throw IllegalStateException(
            StringDecoder.decodeMasked(
                "",
                (SeedSource.next() xor 0xffffda04.toInt()).toShort(),
                (SeedSource.next() xor 0xffff9301.toInt()).toShort(),
            )
        )
        642 -> {
            val other = args[0]
            var equal = true
            // The same object is always equal to itself. Otherwise the other object must be a
            // TypeReference with an equal serial name and kind state.
            if (this !== other) {
                if (other !is TypeReference) {
                    equal = false
                } else {
                    if (!ValueUtils.areEqual(getSerialName(), other.getSerialName())
                        || !ValueUtils.areEqual(getKindState(), other.getKindState())
                    ) {
                        equal = false
                    }
                }
            }
            equal
        }
        1175 -> {
            val nameHash = getSerialName().hashCode()
            // The hash is the kind hash times 31 plus the name hash, so a kind hash of 2 and a
            // name hash of 5 give 67.
            getKindState().hashCode() * 31 + nameHash
        }
        // The text is a decoded prefix, then the serial name, then a closing parenthesis.
        2353 -> StringBuilder(KeyTable.decode("", (MaskSource.next() xor 0x183d).toShort()))
            .append(getSerialName())
            .append(')')
            .toString()
        2796 -> fail()
        3004 -> getKindState()
        3878 -> fail()
        4230 -> name
        4495 -> DescriptorDefaults.isNullable(this)
        4655 -> fail()
        4732 -> fail()
        5585 -> DescriptorDefaults.getElementsKey(this)
        // Reports zero elements, in line with the element lookups that fail.
        6050 -> 0
        else -> null
    }

    // Always throws; this descriptor has no elements.
    private fun fail(): Nothing = handle(139506) as Nothing

    override fun getElementIndex(name: String): Int = handle(627238, name) as Int
    override fun getKind(): TypeKind = handle(614160) as TypeKind
    fun getKindState(): AbstractPreviewState = handle(338794) as AbstractPreviewState
    override fun getElementsKey(): Boolean = handle(623384) as Boolean
    override fun getElementAnnotations(index: Int): List<Annotation> = fail()
    /**
     * Annotations come straight from DescriptorDefaults without going through handle.
     */
    override fun getAnnotations(): List<Annotation> = DescriptorDefaults.getAnnotations(this)
    override fun hashCode(): Int = handle(439613) as Int
    override fun getSerialName(): String = handle(475883) as String
    override fun isNullable(): Boolean = handle(389789) as Boolean
    override fun getElementName(index: Int): String = handle(44590, index) as String
    override fun toString(): String = handle(420862) as String
    override fun getElementsCount(): Int = handle(172125) as Int
    override fun getElementDescriptor(i: Int): TypeDescriptor = handle(415744, i) as TypeDescriptor
    override fun equals(other: Any?): Boolean = handle(160074, other) as Boolean

    override fun isElementOptional(i: Int): Boolean = handle(363377, i) as Boolean

    override fun dispatch(i: Int, vararg args: Any?): Any? = handle(i, *args)

    init {
        // The kind field is declared without an initializer, so this block gives it its only
        // value, taken from the constructor argument.
        this.kind = kind
    }
}
