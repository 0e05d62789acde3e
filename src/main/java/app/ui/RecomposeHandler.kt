package app.ui

public class RecomposeHandler(
    public val owner: RenderSession2,
) {

    /**
     * Content taken from [owner] when this handler was created.
     */
    public var handler: Function2<u865u870u1acf, Int, Unit> = owner.content

    public fun invalidate(): Unit = owner.setCertificateOverrideUrl(handler)

    /**
     * Recomposes an active [owner] with the content from [Taggeds] instead of [handler].
     */
    public fun recomposeWithTag() {
        if (owner.isActive) {
            owner.recompose(Taggeds.get2())
        }
    }

    /**
     * Recomposes an active [owner] with [handler].
     */
    public fun recomposeWithHandler() {
        if (owner.isActive) {
            owner.recompose(handler)
        }
    }
}
