/*
 * Predicate that hands its fixed target to EventSource.matchesCode.
 */
package app.ui

/** 判断事件是否匹配目标值 */
internal class IntMatchPredicate(private val target: Int) : (EventSource) -> Boolean {
    override fun invoke(event: EventSource): Boolean = event.matchesCode(target)
}
