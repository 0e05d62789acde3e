/*
 * A two-argument callable that keeps the arguments it captured and, when called, forwards them
 * together with the given composer to runContent.
 */
package app.ui

class ContentLambda62(
    val combiner: ElementCombiner,
            val f2 : Boolean,
            val paint : ValueProducer<Unit>,
            val line : ArrangementSpec,
            val start : Modifier,
            val layout : Boolean,
            val alignment : ContentSpec,
            val textAlignment : BorderStroke2,
            val verticalAlignment : ChunkSource,
            val ellipsisPaint : BinaryFunction2<Composer, Int, Unit>,
            val f3: BinaryFunction2<Composer, Int, Unit>,

    val outerFlags: Int,
    val hasFlags2 : Int,
    val c : Int,
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Throws ClassCastException unless the first argument is a Composer and the second is a
        // Number.
        invokeInternal(composer as Composer, (changed as Number).toInt())
        return kotlin.Unit
    }
    fun invokeInternal(composer: Composer, changed: Int) {
        // The low bit is set on outerFlags before it passes through updatedChangedFlags, while
        // hasFlags2 passes through unchanged and c goes in as is.
        runContent(
            combiner,f2,paint,line,start,layout,alignment,textAlignment,verticalAlignment,ellipsisPaint,f3,composer,
            HarmonicSeriesProvider.updatedChangedFlags(outerFlags or 1), HarmonicSeriesProvider.updatedChangedFlags(hasFlags2),
            c,
        )
    }
}
