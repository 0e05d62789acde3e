/*
 * A two-argument function object that, when invoked, passes its stored holder, content and flags
 * to EntryFactory2.compose and ignores the Int it receives.
 */
package app.ui

public class ContentLambda65(
    @JvmField public val stateHolder: HostState,
    @JvmField public val content: BinaryFunction2<ComposerScope, Int, Unit>,
    @JvmField public val flags: Int,

) : LambdaBase<Unit>(2), BinaryFunction2<ComposerScope, Int, Unit> {
    public override operator fun invoke(composer: ComposerScope, i: Int): Unit {
        // The lowest bit is always set before conversion, so flags 4 becomes 5 and flags 5 stays
        // 5.
        EntryFactory2.compose(stateHolder, content, composer, FlagUtils2.ofInt(flags or 1))
    }
}
