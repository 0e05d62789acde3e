/*
 * Describes a serializable class built from a ClassSerialDescriptorBuilder: its name, kind,
 * element names, descriptors, annotations and optional flags. At construction the builder's lists
 * are copied into arrays, and the per-element lookups index those arrays by position, so indices
 * follow the builder's element order. A name-to-index map backs getElementIndex. Equality compares
 * structure rather than element names, and dispatch maps numeric codes onto these members.
 */
package app.ui

internal class SerialDescriptorImpl(
        public override val serialName: String,
        public override val kind: SerialKind,
        public override val elementsCount: Int,
        typeParameters: List<SerialDescriptor>,
        builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, CachedNames {
    /**
     * Lazy because typeParameterDescriptors is declared further down and is not yet set when this
     * line runs; hashCodeImpl computes the hash once, on first use.
     */
    private val hashCodeValue: Int by lazy { hashCodeImpl(typeParameterDescriptors) }

    override val annotations: List<Annotation> = builder.annotations
    override val cachedSerialNames: Set<String> = builder.elementNames.toHashSet()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray<String>()
    private val elementDescriptors = builder.elementDescriptors.compactArray()
    private val elementAnnotations = builder.elementAnnotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.elementOptionality.toBooleanArray()
    /**
     * Maps each element name to its position; when names repeat, toMap keeps the last index.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()

    private val typeParameterDescriptors = typeParameters.compactArray()

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return elementDescriptors[index]
    }

    /**
     * An unknown name gives -3 instead of throwing.
     */
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    /**
     * Indices outside 0 until the number of builder names throw ArrayIndexOutOfBoundsException.
     */
    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return elementAnnotations[index]
    }

    override fun isElementOptional(index: Int): Boolean {
        return elementOptional[index]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Elements match on their descriptors' serialName and kind only; element names,
        // annotations and optionality are not compared.
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeValue

    override fun toString(): String {
        val range = 0 until elementsCount
        // Each element prints as its name, a fixed separator and its descriptor's serialName, and
        // the entries are joined after this prefix.
        val prefix = "$serialName("
        val separatorKey = (CipherSeed.value() xor 0x78d4).toShort()
        val separatorSeed = CipherSeed.value()
        val separator = StringCipher.decode("", separatorKey,
                ((separatorSeed or 0x6ef2) and (separatorSeed.inv() or 28402.inv())).toShort())
        val postfixFirst = CipherKey.value()
        val postfixSecond = CipherKey.value()
        return range.joinToString(
                separator,
                prefix,
                TextCipher.decode("5",
                        ((postfixFirst or 0xffffc1f0.toInt()) and (postfixFirst.inv() or (-15888).inv())).toShort(),
                        ((postfixSecond or 0xffff9119.toInt()) and (postfixSecond.inv() or (-28391).inv())).toShort())
        ) { index ->
            getElementName(index) + ShortCipher.decode("", (DispatchKey.value() xor 0x794).toShort()) +
                    getElementDescriptor(index).serialName
        }
    }

    // Resolves a member by its numeric code.
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        // Codes outside the table return null instead of reaching a superclass, and codes 5 and
        // 1175 both return the cached hash.
        return when (code % (0x866613cd.toInt() xor DispatchKey.value())) {
            5 -> hashCodeValue
            642 -> equals(args[0])
            1175 -> hashCodeValue
            2353 -> toString()
            2796 -> getElementIndex(args[0] as String)
            3004 -> kind
            3878 -> getElementDescriptor(args[0] as Int)
            4230 -> serialName
            4495 -> isNullable
            4655 -> isElementOptional(args[0] as Int)
            4732 -> getElementName(args[0] as Int)
            5585 -> isInline
            6050 -> elementsCount
            6400 -> cachedSerialNames
            else -> null
        }
    }
}
