/*
 * KeyWrapper3 lets a BundleParser act as both Matcher2 and Comparable2. matches forwards to the
 * parser's accepts, while equals and hashCode both go through key(), which builds a fresh
 * MethodRef bound to the held parser on every call.
 */
package app.ui

class KeyWrapper3(parser: BundleParser)
    : Matcher2, Comparable2 {

    @JvmField
    val parser : BundleParser

    init {
        this.parser = parser
    }

    override fun equals(other: Any?): Boolean {
        return when {
            // The other object must implement both interfaces. After that only the keys are
            // compared, so any such object with an equal key counts as equal.
            other !is Matcher2 || other !is Comparable2 -> false
            else -> key() == other.key()
        }
    }

    override fun hashCode(): Int {
        // Hashes the same key that equals compares, so objects that are equal also share a hash.
        return key().hashCode()
    }

    /**
     * Delegates to the contained parser.
     */
    override fun matches(o: Any?): Boolean {
        return parser.accepts(o)
    }

    // Describes the delegate as a one-argument reference bound to the parser;
    // its signature and name are decoded from encoded text.
    override fun key(): Value2<*> {
        val target = this.parser
        val signatureSeed = (ShortSeed.value() xor 0xffff9005.toInt()).toShort()
        val signatureChars = IntArray("".length)
        val signatureReader = SymbolReader("")
        var signatureLength = 0
        while (signatureReader.hasMore()) {
            val symbol = signatureReader.nextSymbol()
            val mapper = SymbolMapper.of(symbol)
            // Each symbol is shifted back by a KeyTable entry, cycling through the table by
            // position and XORed with the seed plus that position.
            signatureChars[signatureLength] = mapper.encode(mapper.decode(symbol) -
                    (KeyTable.keys[signatureLength % KeyTable.keys.size].toInt() xor (signatureSeed + signatureLength)))
            signatureLength++
        }
        val signature = String(signatureChars, 0, signatureLength)
        val nameBase = (OffsetSeed.value() xor 0xffff8be8.toInt()).toShort()
        val nameOffset = (OffsetSeed.value() xor 0xffff8a90.toInt()).toShort()
        val nameChars = IntArray("".length)
        val nameReader = SymbolReader("")
        var nameLength = 0
        while (nameReader.hasMore()) {
            val symbol = nameReader.nextSymbol()
            val mapper = SymbolMapper.of(symbol)
            nameChars[nameLength] = mapper.encode(nameBase + nameLength + mapper.decode(symbol) - nameOffset)
            nameLength++
        }
        val ownerClass = BundleParser::class.java
        val name = String(nameChars, 0, nameLength)
        // BundleParser is passed as the owner class, with the held parser as the bound target.
        return MethodRef(1, target, ownerClass, name, signature, 0)
    }
}
