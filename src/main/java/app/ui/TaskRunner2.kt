/*
 * Stores every argument for one Dispatcher.run call and replays them when invoked with a Composer,
 * so it can be passed as a two-argument lambda.
 */
package app.ui

class TaskRunner2(
    val content: ChunkSource<Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val arrangement: ArrangementSpec,
    val cornerRadii: CornerRadii,
    val edgeInsets: EdgeInsets5,
    val borderStroke: BorderStroke2,
    val binding: Density2,
    val chunkSource: ChunkSource2,
    val action: Function3<BindingHolder, Composer, Int, Unit>,
    val width: Int,
    val height: Int
) : LambdaBase(2), BinaryFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, i: Int) {
        // width is ORed with 1 before FlagUtils2.changed, so its lowest bit is always set; the
        // incoming i is not used.
        Dispatcher.run(
            content,
            modifier,
            enabled,
            arrangement,
            cornerRadii,
            edgeInsets,
            borderStroke,
            binding,
            chunkSource,
            action,
            composer,
            FlagUtils2.changed(width or 1),
            height
        )
    }
}
