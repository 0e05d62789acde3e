/*
 * Keeps every argument of a SliderBody call so the call can be run later as a function of a
 * Composer and an Int.
 */
package app.ui

class ComposableInvoker(
    private val density: ValueSource2,
    private val layout: ValueSource2,
    private val version: ValueSpec,
    private val group: Float,
    private val active: Environment2,
    private val flags: Int,
    private val first: Boolean,
    private val body: Boolean,
    private val layoutEnabled: Boolean,
    private val modifier: Modifier3,
    private val callback: Callback3<kotlin.Unit>,
    private val holder: ValueSource5<HolderValue>,
    private val options: LayoutOptions,
    private val action: kotlin.Function3<ContextKey, Composer, Int, kotlin.Unit>,
    private val composerFlags: Int,
    private val inputFlags: Int
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.Function2<Composer, Int, kotlin.Unit> {

    /**
     * The Int passed in is ignored. composerFlags goes through Flag.toInt with its lowest bit set,
     * and inputFlags goes through unchanged, while the stored fields fill all other parameters.
     */
    override operator fun invoke(composer: Composer, value: Int) {
        SliderBody(density, layout, version, group, active, flags, first, body, layoutEnabled, modifier, callback, holder, options, action, composer, Flag.toInt(composerFlags or 1), Flag.toInt(inputFlags))
    }
}
