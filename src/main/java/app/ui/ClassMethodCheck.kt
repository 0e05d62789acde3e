/*
 * Checks by reflection that the class MethodChecker loads from the ClassLoader has a public method
 * with a decoded name whose signature matches the return type MethodChecker reports.
 */
package app.ui

class ClassMethodCheck(val methodName: ClassLoader): Function0<Boolean> {
    override fun invoke(): Boolean = MethodChecker
        .run {
            val clazz = loadClass(methodName)
            // Decode the embedded string.
            val key = (KeyProvider.key() xor 0x38a4).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val ch = reader.nextChar()
                val codec = CharCodec.forChar(ch)
                codePoints[index] = codec.fromOffset(codec.toOffset(ch) - (key + key + index))
                index++
            }
            // Class.getMethod finds only public methods and throws NoSuchMethodException when the
            // name is absent instead of yielding false.
            val method = clazz.getMethod(String(codePoints, 0, index))
            val returnClazz = returnTypeOf(methodName)

            method.isPublic() && method.matchesSignature(returnClazz)
        }

}
