package app.ui

/**
 * A lambda that looks up the [ItemProviderConfig] in [source] and returns its value,
 * falling back to the default.
 *
 * @property source The [ObserverNode] to look the value up in.
 */
private class LazyDisplayFeatureHolder(
    private val source: ObserverNode,
) : Function0<SizeModifiers>, Lambda<SizeModifiers>(0) {
    /**
     * Returns the found value, or the default one if none is present.
     */
    override fun invoke(): SizeModifiers =
        source.find<ItemProviderConfig?>(ConfigDefaults.state)?.value ?: ThemeDefaults5.Default.DefaultInsets()
}
