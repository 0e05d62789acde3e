/*
 * Turns a false flag or a two-element list into a DimenProvider outcome.
 */
package app.ui

internal object FloatPairMapper : Function1<Any?, Outcome<DimenProvider>> {

    override fun invoke(any: Any?): Outcome<DimenProvider> {
        if (any == false) return Outcome.success(Outcome.empty())

        // Any other input, or a null element, throws here instead of returning a failure.
        val list = any as List<*>
        val width = (list[0] as Float?)!!
        val height = (list[1] as Spacing?)!!

        return Outcome.success(DimenProvider.create(width, height.amount))
    }
}
