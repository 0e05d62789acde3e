/*
 * Resolves a lookup key to Flags for an ItemCollector. It asks the primary client first, asks the
 * fallback client only when the primary returns null, and throws when both return null.
 */
package app.ui

class ResolveOrThrow(private val owner: ItemCollector) :
    LambdaBase<Flags>(1), Callback1<LookupKey, Flags> {

    override fun invoke(lookupKey: LookupKey): Flags {
        val primary = ItemCollector.getClient(owner)
            .fetchItem(lookupKey, owner.getConfig(), PrimaryLookup, ItemCollector.getScope(owner))
        // Both lookups share the owner's config and scope and differ only in client and lookup
        // kind. A non-null primary result is returned at once, without querying the fallback.
        if (primary == null) {
            val fallback = ItemCollector.getFallbackClient(owner)
                .fetchItem(lookupKey, owner.getConfig(), FallbackLookup, ItemCollector.getScope(owner))
            if (fallback != null) {
                return fallback
            }
            val first = (MaskKeys.current() xor 0xffffb762.toInt()).toShort()
            val second = (MaskKeys.current() xor 0xffffd733.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val shift = GlyphShift.forCode(ch)
                codes[count] = shift.fromCode(first + count + shift.toCode(ch) - second)
                count++
            }
            val message = String(codes, 0, count)
            throw IllegalStateException(message)
        }
        return primary
    }
}
