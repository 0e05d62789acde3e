package app.ui

/**
 * Combines a signature's qualifier and callbacks with the matcher.
 */
object PairCombiner : Lambda<Any?>(2), Function2<Matcher2, Signature2, Any?> {

    override fun invoke(matcher: Matcher2, signature: Signature2): Any? {
        return  DefaultIds.combine(
            Pairing.keyOf(signature.qualifier),
            Pairing.valueOf(signature.callbacks, Pairing.kind(), matcher)
        )
    }

}
