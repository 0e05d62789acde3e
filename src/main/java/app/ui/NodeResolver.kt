package app.ui

class NodeResolver : ResolverHolder2 {
    override fun resolve(
        value : FloatAnimatedValue,
        bounds : ItemBounds,
        direction : LayoutDirection2,
        scale: ScaleInfo
    ) : Job3? = value.parent()?.node()
}
