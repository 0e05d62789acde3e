/*
 * Adapts a PageSource callback so that each value it delivers is written as a float into the held
 * AnimationRunner2.
 */
package app.ui

internal class FloatSetterLambda2(
    val slot: AnimationRunner2,
) : LambdaBase(1), Function1<PageSource<Float, Vector2>, Unit> {
    override operator fun invoke(p1: PageSource<Float, Vector2>) = setValue(pageSource = p1)

    /**
     * Reads the current value from the source on every call and passes it to the static setter
     * together with the slot.
     */
    fun setValue(pageSource: PageSource<Float, Vector2>) =
        AnimationRunner2.setFloat(
            anim = slot,
            value = pageSource.value(),
        )
}
