/*
 * Hidden suspend extension that returns the iterator's next element, or throws NoSuchLineException
 * with a message decoded at runtime when hasNext reports none left.
 */
package app.ui

/** @suppress */
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.3.0, binary compatibility with versions <= 1.2.x")
suspend fun SparseIterator.nextValue(): Any? {
    return if (hasNext()) next() else throw NoSuchLineException(TextDecoder.decode("",
        run { val seed = SeedTable.current(); ((seed or 0x75f9) and (seed.inv() or 30201.inv())).toShort() },
        run { val seed = SeedTable.current(); ((seed or 0x47f5) and (seed.inv() or 18421.inv())).toShort() }))
}
