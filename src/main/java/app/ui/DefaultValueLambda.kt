package app.ui

/**
 * Returns the value looked up for [c]; when there is none, the fallback of [c], converted by its
 * fraction unless that fraction is NaN.
 */
internal fun makeLambda(c: ChannelSource): () -> Any? = {
    var v: Any? = ChannelSource.lookup(c)
    if (v == null) {
        var f = c.getFraction()
        v = if (f.isNaN()) c.fallback else ChannelSource.convert(c, f, c.fallback)
    }
    v
}
