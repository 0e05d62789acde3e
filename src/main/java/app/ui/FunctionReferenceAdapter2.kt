/*
 * Wraps a bound receiver as a two-argument function value whose invoke forwards a Composer and an
 * Int to the receiver's render. The superclass gets the arity 2, the receiver, the ViewRenderer
 * class, the text from nameText, the text from signatureText and 8.
 */
package app.ui

class FunctionReferenceAdapter2(receiver: Any?) : FunctionReferenceBase(
    2,
    receiver,
    ViewRenderer::class.java,
    nameText(),
    signatureText(),
    8
),
    Function2<Composer, Int, Unit> {
    /**
     * Casts on every call, so a receiver that is not a ViewRenderer fails here with
     * ClassCastException, not at construction.
     */
    override fun invoke(p1: Composer, p2: Int) {
        (this.receiver as ViewRenderer).render(p1, p2)
    }

    private companion object {
        // decodes the referenced method's signature
        fun signatureText(): String {
            val s = (Flags.nextKey() xor 0xffffff95.toInt()).toShort().toInt()
            val s1 = (Flags.nextKey() xor 0xffffbe1b.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.forCode(code)
                // Each output value is the input value minus the running offset s + n, minus s1,
                // mapped back through the same codec.
                codes[n] = codec.fromValue(codec.toValue(code) - (s + n) - s1)
                n++
            }
            return String(codes, 0, n)
        }

        // decodes the referenced method's name
        fun nameText(): String {
            val s3 = (HashSeed.nextKey() xor 0xffffd915.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.forCode(code)
                // Here the offset is added: input value plus s3 plus the index.
                codes[n] = codec.fromValue(s3 + n + codec.toValue(code))
                n++
            }
            return String(codes, 0, n)
        }
    }
}
