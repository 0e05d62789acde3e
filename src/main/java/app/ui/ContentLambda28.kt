/*
 * Holds captured arguments and forwards them, with the composer, to ComposeSupport.content when
 * invoked.
 */
package app.ui

/** Lambda adapter: composable invocation of [ComposeSupport.content]. */
class ContentLambda28(
    val modifier: Any?,
    val shape: Modifier,
    val container: ValueSource9<Float>,
    val border: String,
    val contentColor: Function3<Any?, Composer, Int, Unit>,
    val tonalElevation: Int,
    val shadowElevation: Int
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        invokeComposer(p1 as Composer, (p2 as Number).toInt())
        return
    }

    fun invokeComposer(composer: Composer, changed: Int) {
        // tonalElevation gets its lowest bit forced on before FlagUtils2.mask, e.g. 4 becomes 5.
        ComposeSupport.content(
            modifier, shape, container, border, contentColor, composer, FlagUtils2.mask(tonalElevation or 1),
            shadowElevation
        )
    }
}
