/*
 * Acts as a one-argument function reference bound to Placeholder14. Its name and signature are
 * computed at construction, the name from code points shifted by three times a key plus the index,
 * and the signature by DualKeyDecoder. Each call takes the float array from a MatrixOps and hands
 * it, with scope, to SeedSource2.update.
 */
package app.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class VertexUpdater(@JvmField val scope: ScopeProvider) :
    FunctionReferenceImpl(
        1,
        Placeholder14::class.java,
        run {
            val key = (OffsetSource.value() xor 0xffff9dc6.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[length] = codec.encode(key + key + key + length + codec.decode(codePoint))
                length++
            }
            String(codes, 0, length)
        },
        DualKeyDecoder.decode(
            "",
            (MaskSource.value() xor 0xffffc7ff.toInt()).toShort(),
            (MaskSource.value() xor 0xffff88f9.toInt()).toShort()
        ),
        0
    ),
    Function1<MatrixOps, Unit> {

    override fun invoke(matrix: MatrixOps) {
        updateVertices(matrix.floatArray())
    }

    fun updateVertices(values: FloatArray) {
        SeedSource2.update(scope, values)
    }
}
