/*
 * Composable lambda object that calls FlowBaseInfo with its captured arguments and the given
 * composer; the incoming changed argument goes unused, and kArray with its lowest bit set is
 * passed through Flag.updateChangedFlags instead.
 */
package app.ui

internal class SliderRangeDispatcher(
    private val modifier: Modifier3,
    private val modelKClass: Boolean,
    private val weightTemp: Long,
    private val values: FloatArray,
    private val args: Function1<SurfaceContentSetter, Unit>,
    private val kArray: Int,
    private val requestMethod: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        FlowSliderParam(p1, p2)
    }

    private fun FlowSliderParam(kClass: Composer, changed: Int) {
        FlowBaseInfo(
            modifier,
            modelKClass,
            weightTemp,
            values,
            args,
            kClass,
            Flag.updateChangedFlags(kArray or 1),
            requestMethod
        )
    }
}
