package app.ui

/**
 * Combines two [LayoutInfo] values into one result.
 */
interface PairCombiner2 {
    fun combine(first: LayoutInfo, second: LayoutInfo): PendingResult<LayoutInfo>
}
