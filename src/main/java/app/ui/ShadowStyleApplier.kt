/*
 * Copies the layout's shadow styling onto graphics layer properties: the shadow elevation, clip,
 * shape, and ambient and spot colors.
 */
package app.ui

class ShadowStyleApplier(
    private val layout: Layout2,
) : LambdaBase(1), SingleArgFunction {
    override operator fun invoke(value: Any?) {
        applyTo(value as GraphicsLayerProperties)
    }

    fun applyTo(props: GraphicsLayerProperties) {
        // The elevation is converted with props.toPx before it is set.
        val pxElevation = props.toPx(layout.elevation())
        props.setShadowElevation(pxElevation)
        props.setClip(layout.clip())
        props.setShape(layout.shape())
        props.setAmbientShadowColor(layout.ambientColor())
        props.setSpotShadowColor(layout.spotColor())
    }
}
