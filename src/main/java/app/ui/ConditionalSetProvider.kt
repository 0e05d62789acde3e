/*
 * Picks one of two constant label-token sets, depending on whether a key lookup for the holder
 * finds anything.
 */
package app.ui

class ConditionalSetProvider(private val holder: ContextHolder8) : LambdaBase(0), () -> Set<LabelToken> {
    override fun invoke(): Set<LabelToken> {
        if (KeyLookup.find(holder) != null) {
            return ConstantSets.prepare()
        }
        return ConstantSets.initialize()
    }
}
