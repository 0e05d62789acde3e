package app.ui

internal class StateUpdateLambda(
    @JvmField val state: ComposeState,
    @JvmField val offset: Int
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The flags argument is ignored; the offset with its lowest bit set is used instead, so offset
     * 4 becomes 5 and offset 5 stays 5.
     */
    override fun invoke(composer: Composer, flags: Int) {
        val flag = offset or 1

        val mask = FlagUtils2.of(flag)
        Recomposer.update(state, composer, mask)
    }
}
