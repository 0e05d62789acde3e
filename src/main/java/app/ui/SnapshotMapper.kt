/*
 * Returns the state cache's contents as they are, and the matcher argument is never read.
 */
package app.ui

internal object SnapshotMapper : Function2<Matcher2, StateCache, Map<Any, Map<String, List<Any>>>> {
    override fun invoke(p1: Matcher2, p2: StateCache) : Map<Any, Map<String, List<Any>>> {
        return p2.getCache()
    }
}
