package app.ui

/**
 * Ignores the [Matcher2] and passes the width and height of the [SizeF2]
 * to [EmptyGroups.fromArray].
 */
object SizeCombiner : Function2<Matcher2, SizeF2, Any> {

    /**
     * The array always holds width first, then height.
     */
    override fun invoke(matcher: Matcher2, sizeF: SizeF2): Any =
        EmptyGroups.fromArray(arrayOf<Float>(sizeF.width, sizeF.height))
}
