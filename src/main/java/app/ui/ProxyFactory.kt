package app.ui

internal fun ProxyFactory(
    index: Int,
    count: () -> Int,
    composer: Composer,
    changed: Int,
    defaultsChanged: Int,
): StateHolder19 {
    Tracer.startGroup(composer, -217285684, "")
    var effectiveIndex = index
    effectiveIndex = if (defaultsChanged and 0x1 != 0) 0 else effectiveIndex
    if (Tracer.isTracing()) {
        Tracer.startEvent(
            -217285684,
            changed,
            -1,
            ""
        )
    }
    val tag = StateHolder19.DEFAULT
    val resolver = tag.converter()
    Tracer.startGroup(composer, -1536566770, "")
    // Rebuild the cached initializer when the index or the count provider changed
    val invalid = ((changed and 0xe xor 6) > 4 && composer.changed(effectiveIndex) || changed and 6 == 4) or
        ((changed and 0x70 xor 0x30) > 32 && composer.changedInstance(count) || changed and 0x30 == 32)
    var cached = composer.cachedValue()
    if (invalid || cached === Composer.empty) {
        cached = PageCell(effectiveIndex, count)
        composer.updateCachedValue(cached)
    }
    @Suppress("UNCHECKED_CAST")
    val address = cached as () -> StateHolder19
    Tracer.endGroup(composer)
    val cell: StateHolder19 = NodeFactory.create(
        args = emptyArray(),
        converter = resolver,
        factory = null,
        callback = address,
        composer = composer,
        version = 0,
        additionalFlags = 4,
    )
    cell.countState.value = count
    if (Tracer.isTracing()) {
        Tracer.stop()
    }
    Tracer.endGroup(composer)
    return cell
}
