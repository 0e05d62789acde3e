/*
 * Holds every argument for one DefaultIds.layout call and replays that call with the stored values
 * each time it is invoked with a Composer.
 */
package app.ui

class ComposableLambda9(
    val modifier: Modifier,

        val content1: BinaryFunction2<Composer, Int, Unit>,

        val content2: Function3<Modifier, Composer, Int, Unit>,

        val content3: BinaryFunction2<Composer, Int, Unit>,

        val content4: BinaryFunction2<Composer, Int, Unit>,

        val content5: BinaryFunction2<Composer, Int, Unit>,

        val content6: BinaryFunction2<Composer, Int, Unit>,

        val content7: BinaryFunction2<Composer, Int, Unit>,

        val enabled: Boolean,

        val weight: Float,

        val onLayout: (FloatPair) -> Unit,

        val content8: BinaryFunction2<Composer, Int, Unit>,

        val content9: BinaryFunction2<Composer, Int, Unit>,
    val density: Density2,
    val changed: Int,
    val changedFlags1: Int,
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    /**
     * The incoming int is passed on but never used, so only the stored flags reach layout.
     */
    override fun invoke(composer: Composer, int: Int): Unit = invokeComposer(composer, int)
    fun invokeComposer(composer: Composer, int: Int) {
        // Before the changed value goes through FlagUtils2.updateChangedFlags, `or 1` sets its
        // lowest bit, so a stored 4 goes in as 5. changedFlags1 goes in as stored.
        DefaultIds.layout(
            modifier, 
            content1, 
            content2, 
            content3, 
            content4, 
            content5, 
            content6, 
            content7, 
            enabled, 
            weight, 
            onLayout, 
            content8, 
            content9,
            density, composer, 
            FlagUtils2.updateChangedFlags(changed or 1), 
            FlagUtils2.updateChangedFlags(changedFlags1)
        )
    }
}
