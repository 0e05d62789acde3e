/*
 * Renders a sized text input as a composable lambda. The content method pads the given modifier
 * using dark and a resolved string resource, then sizes it to the field defaults. It hands that
 * modifier, together with the captured text, callbacks and flags, to TextInput.render. The nested
 * content is a ContentLambda310 built from the icon, placeholder, suffix and frame slots and
 * passed through LambdaFactory.rememberLambda under a fixed key. Trace start and end events
 * bracket the work whenever tracing is active.
 */
package app.ui

class StepUpContentLambda(
    val context: Modifier,
    val dark: Boolean,
    val state: LayoutState3,
    val currentStateText: AnnotatedSpan,
    val onStateChange: SingleArgFunction<AnnotatedSpan, Unit>,
    val showCurrentStateFrame: Boolean,
    val useLegacyTextLayout: Boolean,
    val snapshotState: LineBreaker,
    val onStateDone: Timeout,
    val onRetry: FlowConfig2,
    val windowInfo: Boolean,
    val vibrateOnPopupCommands: Int,
    val persianBin: Int,
    val iconFactory: IconFactory17,
    val posAppendable: ChunkSource,
    val iconStateBottom: BinaryFunction2<Composer, Int, Unit>,
    val iconStateEnd: BinaryFunction2<Composer, Int, Unit>,
    val iconStateStart: BinaryFunction2<Composer, Int, Unit>,
    val iconStateTop: BinaryFunction2<Composer, Int, Unit>,
    val placeHolderState: BinaryFunction2<Composer, Int, Unit>,
    val suffixState: BinaryFunction2<Composer, Int, Unit>,
    val frameState: BinaryFunction2<Composer, Int, Unit>,
    val state2: ArrangementSpec,
) : BinaryFunction2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) = content(p1, p2)

    fun content(composer: Composer, changed: Int) {
        ComposerSupport.sourceInformation(composer, "")
        // Skipping happens only when the low two bits of changed equal 2 and the composer also
        // reports skipping. For example, changed = 6 gives 6 and 3 = 2, so the body is bypassed
        // and control jumps to the group end.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerSupport.isTraceInProgress()) {
            ComposerSupport.traceEventStart(
                -1163788208, changed, -1,
                StringCipher.decode("", (CipherKey.value() xor 0xffffc752.toInt()).toShort()),
            )
        }
        // The padded modifier depends on the dark flag and on a string resource resolved through
        // the current composer.
        val wrapped = StepUpPadding.withPadding(
            context, dark, StringResources.resolve(IntValue3.of(StringResIds.resStringA02), composer, 0),
        )
        val defaults = FieldDefaults.instance
        // Width and height both come from the shared FieldDefaults instance, not from any
        // constructor argument.
        val sized = Builder.sized(wrapped, defaults.width(), defaults.height())
        // The colour comes from state.colorFor(dark), so it follows the same dark flag used for
        // padding. The remembered content lambda captures state and state2 alongside the slot
        // functions.
        TextInput.render(
            currentStateText,
            onStateChange,
            sized,
            showCurrentStateFrame,
            useLegacyTextLayout,
            snapshotState,
            onStateDone,
            onRetry,
            windowInfo,
            vibrateOnPopupCommands,
            persianBin,
            iconFactory,
            null,
            posAppendable,
            InlineColor(state.colorFor(dark), null),
            LambdaFactory.rememberLambda(
                1751957978,
                true,
                ContentLambda310(
                    currentStateText,
                    showCurrentStateFrame,
                    windowInfo,
                    iconFactory,
                    posAppendable,
                    dark,
                    iconStateBottom,
                    iconStateEnd,
                    iconStateStart,
                    iconStateTop,
                    placeHolderState,
                    suffixState,
                    frameState,
                    state2,
                    state,
                ),
                composer,
                54,
            ),
            composer,
            0,
            196608,
            4096,
        )
        // This check is made again rather than reusing the earlier result, so an end event is
        // emitted only if tracing is active at this point.
        if (ComposerSupport.isTraceInProgress()) {
            ComposerSupport.traceEventEnd()
        }
    }
}
