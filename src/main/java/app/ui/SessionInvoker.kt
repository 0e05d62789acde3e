/*
 * Stores the arguments of one sessionAction call so it can be run later as a two-argument function
 * taking a composer and an Int.
 */
package app.ui

internal class SessionInvoker(
    private val handler: SessionView,
    private val action: SuspendStore,
    private val enabled: Boolean,
    private val modifier: Modifier3,
    private val nano: Long,
    private val nanoFraction: Long,

    private val nanoDecimal: Float,
    private val nanoDinner: Int,
    private val nanoLight: Int,
) : LambdaBase(2), Function2<UiComposer, Int, Unit> {

    fun callInner(
        composer: UiComposer,
        i: Int
    ) {
        // The lowest bit of nanoDinner is switched on before FlagUtils.set, so 4 becomes 5 and 5
        // stays 5.
        handler.sessionAction(
            action, enabled, modifier, nano, nanoFraction, nanoDecimal,
            composer,
            FlagUtils.set(nanoDinner or 1), nanoLight
        )
    }

    override fun invoke(
        composer: UiComposer,
        i: Int
    ) {
        callInner(composer, i)
    }
}
