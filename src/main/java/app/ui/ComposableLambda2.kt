/*
 * Holds the arguments of one ComposeContent.render call so it can be run later as a two-argument
 * function of a composer and flags.
 */
package app.ui

class ComposableLambda2(
    private val weightScope: WeightScope,
    private val slots: MutableStateValue2<Boolean>,
    private val modifier: Modifier,
    private val scope: Settings6,
    private val spec: Base64Variant,
    private val text: String,
    private val content: (Target2, Composer, Int) -> Unit,
    private val changed: Int,
    private val flags: Int,
) : LambdaBase(2), BinaryFunction2 {
    /**
     * The flags argument is unboxed from any Number, but render ignores it and passes the captured
     * values instead.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any = render(composerArg as Composer, (flagsArg as Number).toInt())

    fun render(composer: Composer, unused: Int) {
        // changed is passed through FlagUtils2.orOne with its lowest bit set, while flags is
        // passed unchanged.
        ComposeContent.render(
            weightScope,
            slots,
            modifier,
            scope,
            spec,
            text,
            content,
            composer,
            FlagUtils2.orOne(changed or 1),
            flags
        )
    }
}
