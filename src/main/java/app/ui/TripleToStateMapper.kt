/*
 * Builds a BaseState from a three-element list: the color space's size, the density, and the
 * flags, with null as the fourth argument.
 */
package app.ui

@Marker4 object TripleToStateMapper : Function1<Any?, BaseState> {
    override fun invoke(value: Any?): BaseState {
        // An element of the wrong type fails its cast, and a null element throws
        // NullPointerException.
        val `it` = value as List<*>
        val colorSpace = it.get(0) as ColorSpaceSource?

        val index = colorSpace!!.size()
        val densityLevel = it.get(1) as DensityLevel?

        val x = densityLevel!!.density()
        val flagsValue = it.get(2) as FlagsValue?

        val orientation = flagsValue!!.flags()
        return BaseState(index, x, orientation, null)
    }
}
