/*
 * Captures every argument for Launcher2.render and replays them when invoked as a two-argument
 * function. The untyped invoke casts the composer and int and delegates to invokeComposer, which
 * appends the composer and three flag values after the captured values.
 */
package app.ui

/** Lambda adapter: composable invocation of [Launcher2.render]. */
class FrameLambda2(
    val renderer: RangeOption,
    val owner: Modifier,
    val contentPadding: Long,
    val contentArrangement: Long,
    val bottomContent: FontStyle,
    val emptyContent: FontWeight,
    val appConstants: AppConstants,
    val pollIntervalSeconds: Long,
    val onResult: MediaCodecInfo2,
    val hasResult: ModeValue2,
    val isNetworkTestEnabled: Long,
    val warningTemplateRes: Int,
    val disableNetworkTests: Boolean,
    val networkBaseUrl: Int,
    val disabledTestLabel: Int,
    val networkTestDurationSeconds: Map<String, RenderPair>,
    val onSpeedTest: SingleArgFunction<Event2, Unit>,
    val onRefresh: LineBreaker,
    val changed1: Int,
    val changed: Int,
    val changed2: Int
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // A wrong argument type throws ClassCastException here.
        invokeComposer(p1 as Composer, (p2 as Number).toInt())
        return
    }

    fun invokeComposer(composer: Composer, changed: Int) {
        // changed1 has bit 0 forced on before masking, this.changed reads the field rather than
        // the parameter and is masked as is, and changed2 passes through unchanged.
        Launcher2.render(
            renderer, owner, contentPadding, contentArrangement, bottomContent, emptyContent, appConstants,
            pollIntervalSeconds, onResult, hasResult, isNetworkTestEnabled, warningTemplateRes,
            disableNetworkTests, networkBaseUrl, disabledTestLabel, networkTestDurationSeconds, onSpeedTest,
            onRefresh, composer, FlagUtils2.mask(changed1 or 1), FlagUtils2.mask(this.changed), changed2
        )
    }
}
