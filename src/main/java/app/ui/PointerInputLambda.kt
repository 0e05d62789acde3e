/*
 * Stores the arguments for one pointerInput call and replays them when invoked with a Composer.
 * The lowest bit of flags1 is forced on before conversion, and parentId is ignored.
 */
package app.ui

class PointerInputLambda(
    val scope: PointerScope,
    val enabled: Boolean,
    val pressed: Boolean,
    val indication: PageProvider,
    val state: LayoutState3,
    val spec: ArrangementSpec,
    val flags1: Int,
    val flags2: Int
) : BinaryFunction2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, parentId: Int) {
        scope.pointerInput(
            enabled, pressed, indication, state, spec, composer,
            FlagUtils2.toFlags(flags1 or 1),
            flags2
        )
    }
}
