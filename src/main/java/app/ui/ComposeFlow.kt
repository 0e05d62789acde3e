package app.ui

/** Appends an [ActorConfig] element built from [block] to this modifier. */
public fun UiModifier.flowWithDensity(
    block: (ColorSpace) -> TransformResult,
): UiModifier = this.then(ActorConfig(
    ColorSpaceSource.current,
    block,
))

/** Appends a [LayoutActorConfig] element built from [block] and [inner] to this modifier. */
public fun UiModifier.flowWithLayout(
    block: (LayoutSnapshot) -> Unit,
    inner: (ColorSpace) -> TransformResult,
): UiModifier = this.then(LayoutActorConfig(
    block,
    ColorSpaceSource.current,
    inner,
))
