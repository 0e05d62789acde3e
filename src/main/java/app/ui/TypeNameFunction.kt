/*
 * Exposes TypeNames.name as a one-argument function reference object. Its name and signature come
 * from the two private helpers when the object is initialised, and invoke casts its argument to
 * Type first.
 */
package app.ui

import java.lang.reflect.Type

object TypeNameFunction : FunctionReferenceImpl(
    1,
    TypeNames::class.java,
    referenceName(),
    referenceSignature(),
    1
), SingleArgFunction<Any?, Any?> {
    fun typeName(type: Type): String {
        return TypeNames.name(type)
    }

    override fun invoke(p1: Any?): Any? {
        return typeName(p1 as Type)
    }

    // Routes a member code to the matching member, falling back to the superclass.
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        // Codes 1 and 1225 both return TypeNames.name of the argument; other codes go to the
        // superclass.
        return when (code % (0x866613cd.toInt() xor DispatchKey.seed())) {
            1 -> TypeNames.name(args[0] as Type)
            1225 -> typeName(args[0] as Type)
            else -> super.dispatch(code, *args)
        }
    }
}

// Decodes the referenced function's name.
private fun referenceName(): String {
    val seed = PcgRandom.seed()
    // The and/or form is the bitwise complement of seed xor the constant, cut to a Short.
    return CryptoUtils.decode("", ((-3695).inv() and seed or (seed.inv() and 0xe6e.inv())).toShort())
}

// Decodes the referenced function's signature character by character.
private fun referenceSignature(): String {
    val seed = SeededRandom.seed()
    val key = ((-11520).inv() and seed or (seed.inv() and 0x2cff.inv())).toShort()
    val chars = IntArray("".length)
    val cursor = StringCursor("")
    var index = 0
    while (cursor.hasNext()) {
        val code = cursor.next()
        val decoder = CharDecoder.of(code)
        val value = decoder.codeOf(code)
        val mask = key.toInt() xor index
        // (mask and value) + (mask or value) equals mask + value, and the index step below adds 1.
        chars[index] = decoder.charOf((mask and value) + (mask or value))
        index = (index and 1) + (index or 1)
    }
    return String(chars, 0, index)
}
