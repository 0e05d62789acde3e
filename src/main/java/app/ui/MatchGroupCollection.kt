/*
 * Exposes a regex match's groups as an indexed collection that can also resolve a group by name.
 * Each entry is built from the matcher on access.
 */
package app.ui

// Коллекция результатов найденных групп
private class MatchGroupCollection(private val matchResult: RegexMatchResult) : AbstractSafeCollection<KeyedValue3?>(), Resolver {

    /**
     * Index 0 is the whole match, so a matcher with 2 groups gives size 3.
     */
    override val size: Int get() = matchResult.matcher.groupCount() + 1

    override fun get(index: Int): KeyedValue3? {
        val range = matchResult.matcher.groupRange(index)
        //Опциональная группа
        if(range.endInclusive < 0) return null
        return KeyedValue3(matchResult.matcher.group(index),range)
    }
    override fun contains(element: KeyedValue3?): Boolean = super.contains(element)

    /**
     * Always false, because size is at least one, counting group 0.
     */
    override fun isEmpty(): Boolean = false
    override fun iterator(): Iterator<KeyedValue3?> = CollectionSizes.indices(this).asSequence().map { this[it] }.iterator()

    override fun get(name: String): KeyedValue3? = NamedGroupResolver.findGroup(matchResult.matcher, name)
}
